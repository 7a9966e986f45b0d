/*
 * Realm-stored record with seventeen free-form string slots, a local id, an updatedAt long and a
 * list of MedicationEntity tags. Callers write through the assign methods, each a thin wrapper
 * over the matching set method. They read through getters that call the realmGet$ accessors
 * instead of touching fields. A second set of getters gives other names to the same slots, so
 * every slot except the id has two public readers, and writing one slot changes what both of them
 * return. Eight string slots start empty from the constructor, and the rest, plus tags, start
 * null.
 */
package com.brimero.adi.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Listing extends RealmObject {

	/**
	 * Read by getId and written by setId, both through the realmGet$id and realmSet$id pair.
	 */
	long localId;

	String title;
	String subtitle;
	String owner;

	String description;
	String label;
	String code;

	String type;
	String status;

	String startDate;
	String endDate;

	String reference;
	String remarks;

	String address;
	String city;
	String region;

	String notes;
	String photoUrl;

	/**
	 * Also returned by getDoctorId. It is 0 until assignUpdatedAt or setUpdatedAt runs, because
	 * the constructor leaves it unset.
	 */
	long updatedAt;

	/**
	 * Starts null. getTags and getMedications both return this same list reference, so a change
	 * made through one shows in the other.
	 */
	RealmList<MedicationEntity> tags;

	/**
	 * Pre-fills label, code, owner, startDate, endDate, notes, reference and remarks with empty
	 * strings. Their getters, including the aliases getAppointmentId, getUserId,
	 * getProvisionalDiagnosis, getGeneralInstructions, getRecommendedDiagnosis, getFinalDiagnosis,
	 * getClinicalHistory and getKnownAllergies, therefore return "" rather than null before any
	 * assign call.
	 */
	public Listing() {
		setLabel("");
		setCode("");
		setOwner("");
		setStartDate("");
		setEndDate("");
		setNotes("");
		setReference("");
		setRemarks("");
	}

	/**
	 * Public getters read through the realmGet$ accessors rather than the fields, so an override
	 * of an accessor changes what both the plain getter and its alias return.
	 */
	public String getType() {
		return realmGet$type();
	}

	/**
	 * Assign methods only forward to the public set methods, so either entry point writes the same
	 * field.
	 */
	public void assignCode(String code) {
		setCode(code);
	}

	public String getAddress() {
		return realmGet$address();
	}

	public long getUpdatedAt() {
		return realmGet$updatedAt();
	}

	public String getCity() {
		return realmGet$city();
	}

	public String getSubtitle() {
		return realmGet$subtitle();
	}

	public String getNotes() {
		return realmGet$notes();
	}

	public String getStartDate() {
		return realmGet$startDate();
	}

	public String getTitle() {
		return realmGet$title();
	}

	public String getRemarks() {
		return realmGet$remarks();
	}

	public RealmList<MedicationEntity> getTags() {
		return realmGet$tags();
	}

	public String getOwner() {
		return realmGet$owner();
	}

	public String getEndDate() {
		return realmGet$endDate();
	}

	public String getDescription() {
		return realmGet$description();
	}

	public String getPhotoUrl() {
		return realmGet$photoUrl();
	}

	public String getCode() {
		return realmGet$code();
	}

	public long getId() {
		return realmGet$id();
	}

	public void assignLabel(String label) {
		setLabel(label);
	}

	public void assignReference(String reference) {
		setReference(reference);
	}

	public void assignStatus(String status) {
		setStatus(status);
	}

	public void assignRegion(String region) {
		setRegion(region);
	}

	public void assignType(String type) {
		setType(type);
	}

	public void assignAddress(String address) {
		setAddress(address);
	}

	public void assignUpdatedAt(long updatedAt) {
		setUpdatedAt(updatedAt);
	}

	public void assignCity(String city) {
		setCity(city);
	}

	public void assignSubtitle(String subtitle) {
		setSubtitle(subtitle);
	}

	public void assignNotes(String notes) {
		setNotes(notes);
	}

	public void assignStartDate(String startDate) {
		setStartDate(startDate);
	}

	public void setId(long id) {
		realmSet$id(id);
	}

	public void assignTitle(String title) {
		setTitle(title);
	}

	public void assignRemarks(String remarks) {
		setRemarks(remarks);
	}

	public void assignTags(RealmList<MedicationEntity> tags) {
		setTags(tags);
	}

	public String getLabel() {
		return realmGet$label();
	}

	public void assignOwner(String owner) {
		setOwner(owner);
	}

	public String getReference() {
		return realmGet$reference();
	}

	public void assignEndDate(String endDate) {
		setEndDate(endDate);
	}

	public String getStatus() {
		return realmGet$status();
	}

	public void assignDescription(String description) {
		setDescription(description);
	}

	public String getRegion() {
		return realmGet$region();
	}

	public void assignPhotoUrl(String photoUrl) {
		setPhotoUrl(photoUrl);
	}

	// the prescription fields, in the slots PrescriptionEntityMapper stores them in
	public String getCreatedAt() {
		// Returns the status slot written by assignStatus. This is null until then, since the
		// constructor does not default status.
		return realmGet$status();
	}

	/**
	 * Each getter from here through getDoctorId reads a slot that a differently named assign
	 * method writes. For example, assignDescription feeds getOrderStatus and assignPhotoUrl feeds
	 * getUserName, so repurposing a slot changes both of its readers.
	 */
	public String getOrderStatus() {
		return realmGet$description();
	}

	public String getUserName() {
		return realmGet$photoUrl();
	}

	public String getDoctorDisplayName() {
		return realmGet$address();
	}

	public String getDoctorProfileImage() {
		return realmGet$city();
	}

	public String getGenerationDate() {
		return realmGet$title();
	}

	public String getDiagnosticComments() {
		return realmGet$region();
	}

	public String getExpirationDate() {
		return realmGet$subtitle();
	}

	/**
	 * Reads label, so it yields "" rather than null when assignLabel was never called.
	 */
	public String getAppointmentId() {
		return realmGet$label();
	}

	public String getUserId() {
		return realmGet$code();
	}

	public String getProvisionalDiagnosis() {
		return realmGet$owner();
	}

	public String getGeneralInstructions() {
		return realmGet$startDate();
	}

	public String getRecommendedDiagnosis() {
		return realmGet$endDate();
	}

	public String getFinalDiagnosis() {
		return realmGet$notes();
	}

	public String getClinicalHistory() {
		return realmGet$reference();
	}

	public String getKnownAllergies() {
		return realmGet$remarks();
	}

	public String getDiagnosisRecommendation() {
		return realmGet$type();
	}

	/**
	 * Returns the same RealmList as getTags, not a separate medications list.
	 */
	public RealmList<MedicationEntity> getMedications() {
		return realmGet$tags();
	}

	/**
	 * Shares updatedAt with getUpdatedAt, so a timestamp written with assignUpdatedAt is what this
	 * returns.
	 */
	public long getDoctorId() {
		return realmGet$updatedAt();
	}

	/**
	 * The realmGet$ accessors and set methods from here down touch the fields directly. Every
	 * public getter above routes through these accessors.
	 */
	public RealmList<MedicationEntity> realmGet$tags() {
		return tags;
	}

	public String realmGet$owner() {
		return owner;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String realmGet$title() {
		return title;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String realmGet$city() {
		return city;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String realmGet$startDate() {
		return startDate;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String realmGet$status() {
		return status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setTags(RealmList<MedicationEntity> tags) {
		this.tags = tags;
	}

	public String realmGet$endDate() {
		return endDate;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String realmGet$remarks() {
		return remarks;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String realmGet$subtitle() {
		return subtitle;
	}

	public String realmGet$photoUrl() {
		return photoUrl;
	}

	public String realmGet$address() {
		return address;
	}

	public String realmGet$type() {
		return type;
	}

	public String realmGet$code() {
		return code;
	}

	public String realmGet$description() {
		return description;
	}

	public long realmGet$id() {
		return localId;
	}

	public void realmSet$id(long id) {
		localId = id;
	}

	public String realmGet$notes() {
		return notes;
	}

	public long realmGet$updatedAt() {
		return updatedAt;
	}

	public String realmGet$region() {
		return region;
	}

	public String realmGet$reference() {
		return reference;
	}

	public String realmGet$label() {
		return label;
	}

}

/*
 * Holds one prescription's display data: doctor details, start and end dates, a medicine name,
 * several diagnosis and history texts, and appointment, user and prescription ids. Every getter
 * returns its field as stored, and every setter overwrites it without validation or conversion.
 * Two naming styles sit side by side, capitalised fields such as RecommendedDiagnosis and
 * snake_case ones such as recommended_diagnosis. Each has its own getter and setter, so they hold
 * separate values.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

/**
 * Lightweight item class.
 * Used Keep annotation to avoid obfuscation.
 */

@Keep
public class PrescriptionListItem {
    /**
     * A String here, whereas ItemDoctor keeps an int under the same name, so values cannot be
     * copied between the two directly.
     */
    String imageDoctor;
    String doctorName;
    String doctorCenter;
    String Locations;
    String speciality;
    /**
     * GenerationDate and EndDate are plain text, and no parsing or check that one comes before the
     * other happens here.
     */
    String GenerationDate;
    String EndDate;
    String MedicineName;
    String DiagnosisComments;
    /**
     * Separate from recommended_diagnosis below: setting one does not change the other. This one
     * starts null, while the snake_case field starts as the empty string.
     */
    String RecommendedDiagnosis;
    /**
     * These eight fields start as the empty string rather than null, so their getters return empty
     * text until set, unless a setter is later passed null.
     */
    String appointment_id = "";
    String user_id = "";
    String provisional_diagnosis = "";
    String general_instructions = "";
    String recommended_diagnosis = "";
    String final_diagnosis = "";
    String clinical_history = "";
    String known_allergies = "";
    /**
     * Has no initialiser, so it stays null until setPrescription_id runs, unlike appointment_id
     * and user_id above.
     */
    String prescription_id;

    public String getAppointment_id() {
        return appointment_id;
    }

    public String getClinical_history() {
        return clinical_history;
    }

    public String getDiagnosisComments() {
        return DiagnosisComments;
    }

    public String getDoctorCenter() {
        return doctorCenter;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getFinal_diagnosis() {
        return final_diagnosis;
    }

    public String getGeneral_instructions() {
        return general_instructions;
    }

    public String getGenerationDate() {
        return GenerationDate;
    }

    public String getImageDoctor() {
        return imageDoctor;
    }

    public String getKnown_allergies() {
        return known_allergies;
    }

    public String getLocations() {
        return Locations;
    }

    public String getMedicineName() {
        return MedicineName;
    }

    public String getPrescription_id() {
        return prescription_id;
    }

    public String getProvisional_diagnosis() {
        return provisional_diagnosis;
    }

    public String getRecommendedDiagnosis() {
        return RecommendedDiagnosis;
    }

    public String getRecommended_diagnosis() {
        return recommended_diagnosis;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setClinical_history(String clinical_history) {
        this.clinical_history = clinical_history;
    }

    public void setDiagnosisComments(String diagnosisComments) {
        DiagnosisComments = diagnosisComments;
    }

    public void setDoctorCenter(String doctorCenter) {
        this.doctorCenter = doctorCenter;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFinal_diagnosis(String final_diagnosis) {
        this.final_diagnosis = final_diagnosis;
    }

    public void setGeneral_instructions(String general_instructions) {
        this.general_instructions = general_instructions;
    }

    public void setGenerationDate(String generationDate) {
        GenerationDate = generationDate;
    }

    public void setImageDoctor(String imageDoctor) {
        this.imageDoctor = imageDoctor;
    }

    public void setKnown_allergies(String known_allergies) {
        this.known_allergies = known_allergies;
    }

    public void setLocations(String locations) {
        Locations = locations;
    }

    public void setMedicineName(String medicineName) {
        MedicineName = medicineName;
    }

    public void setPrescription_id(String prescription_id) {
        this.prescription_id = prescription_id;
    }

    public void setProvisional_diagnosis(String provisional_diagnosis) {
        this.provisional_diagnosis = provisional_diagnosis;
    }

    public void setRecommendedDiagnosis(String recommendedDiagnosis) {
        RecommendedDiagnosis = recommendedDiagnosis;
    }

    public void setRecommended_diagnosis(String recommended_diagnosis) {
        this.recommended_diagnosis = recommended_diagnosis;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

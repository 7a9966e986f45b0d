/*
 * Rebuilds a HistoryPrescriptionResponseItem from a stored Listing. Text fields are copied through
 * Listing's getters, the doctor name and picture are wrapped in a new DoctorInfo, and each
 * MedicationEntity becomes a Medication in list order. It is the read-side counterpart of
 * PrescriptionEntityMapper.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.entity.Listing;
import com.brimero.adi.entity.MedicationEntity;
import com.brimero.adi.models.responses.DoctorInfo;
import com.brimero.adi.models.responses.HistoryPrescriptionResponseItem;

import java.util.ArrayList;

public class PrescriptionResponseMapper {
    public HistoryPrescriptionResponseItem toResponse(final Listing listing) {
        final HistoryPrescriptionResponseItem item = new HistoryPrescriptionResponseItem();
        // The creation time fills both the date and created_at fields, and the numeric id becomes
        // the prescription id string.
        item.setDate(listing.getCreatedAt());
        item.setCreated_at(listing.getCreatedAt());
        item.setOrder_status(listing.getOrderStatus());
        item.setUser_name(listing.getUserName());
        item.setDiagnostic_Comments(listing.getDiagnosticComments());
        item.setGeneration_date(listing.getGenerationDate());
        item.setPrescription_id(Long.toString(listing.getId()));
        item.setExpiration_date(listing.getExpirationDate());
        item.setAppointment_id(listing.getAppointmentId());
        item.setUser_id(listing.getUserId());
        item.setProvisional_diagnosis(listing.getProvisionalDiagnosis());
        item.setGeneral_instructions(listing.getGeneralInstructions());
        item.setRecommended_Diagnosis(listing.getRecommendedDiagnosis());
        item.setFinal_diagnosis(listing.getFinalDiagnosis());
        item.setClinical_history(listing.getClinicalHistory());
        item.setKnown_allergies(listing.getKnownAllergies());

        // Doctor details are not flat fields on the item; they travel inside a DoctorInfo that
        // holds only the display name and picture URL.
        DoctorInfo doctorInfo=new DoctorInfo();
        doctorInfo.setDisplay_name(listing.getDoctorDisplayName());
        doctorInfo.setProfile_picture_url(listing.getDoctorProfileImage());
        item.setDoctorInfo(doctorInfo);

        ArrayList<HistoryPrescriptionResponseItem.Medication> medications = new ArrayList<>();
        for (MedicationEntity ele : listing.getMedications()) {
            // Medication is an inner class, so a new enclosing HistoryPrescriptionResponseItem is
            // created for each entry only to construct it.
            final HistoryPrescriptionResponseItem.Medication medication = new HistoryPrescriptionResponseItem().new Medication();
            medication.setMedicine_name(ele.getMedicineName());
            medication.setEnd_date(ele.getEndDate());
            medication.setFrequency(ele.getFrequency());
            medication.setInstructions(ele.getInstructions());
            medication.setMedication_type(ele.isMedicationType());
            medication.setStart_date(ele.getStartDate());
            medication.setTotal_quantity(ele.getTotalQuantity());

            medications.add(medication);
        }
        // The list is created before the loop, so a Listing with no medications yields an empty
        // list rather than null.
        item.setMedications(medications);
        item.setRecommended_Diagnosis(listing.getDiagnosisRecommendation());

        return item;
    }
}

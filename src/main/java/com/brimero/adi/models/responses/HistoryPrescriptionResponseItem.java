/*
 * Represents a prescription in the history list. It implements HistoryItem with the prescription
 * id as id, the prescribing doctor's display name as title and the diagnostic comments as
 * subtitle. It also carries patient details, diagnoses, instructions and a list of inner
 * Medication entries. The doctor's name and picture come from a nested DoctorInfo, which must be
 * present before the title or doctor getters are read. Ids stay strings and are parsed to long
 * only when requested.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;

import java.util.ArrayList;

@Keep
public class HistoryPrescriptionResponseItem implements HistoryItem {
    /**
     * All of these are strings, ids and dates included; prescription_id and doctor_id are parsed
     * by getId and getPrescriptionDoctorId.
     */
    String
            user_name, created_at,prescription_id,doctor_id,
    user_id,generation_date,expiration_date,appointment_id,
    general_instructions,known_allergies,clinical_history, order_status;

    public String getCreated_at() {
        // Normalized through DateUtils, unlike getDate and the generation and expiration getters,
        // which return text as stored.
        return DateUtils.normalizeDate(created_at);
    }

    @Override
    public long getId() {
        // A null or non-numeric prescription_id throws NumberFormatException.
        return Long.parseLong(prescription_id);
    }

    @Override
    public String getTitle() {
        // Gives the same value as getDoctorDisplayName; a null doctorInfo throws a
        // NullPointerException.
        return doctorInfo.getDisplay_name();
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getSubTitle() {
        // The subtitle is the diagnostic comments, which stay null until setDiagnostic_Comments is
        // called.
        return getDiagnostic_Comments();
    }

    @Override
    public HistoryItemEnum getItemType() {
        return HistoryItemEnum.PRESCRIPTION;
    }

    public String getDiagnostic_Comments() {
        return Diagnostic_Comments;
    }

    public String getFinal_diagnosis() {
        return final_diagnosis;
    }

    public String getProvisional_diagnosis() {
        return provisional_diagnosis;
    }

    public String getRecommended_Diagnosis() {
        return Recommended_Diagnosis;
    }

    public String getAppointment_id() {
        return appointment_id;
    }

    public String getClinical_history() {
        return clinical_history;
    }

    public void setClinical_history(String clinical_history) {
        this.clinical_history = clinical_history;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPrescription_id() {
        return prescription_id;
    }

    public long getPrescriptionDoctorId(){
        // Parses doctor_id: "57" gives 57, while null or non-numeric text throws
        // NumberFormatException.
        return Long.parseLong(doctor_id);
    }

    public void setPrescription_id(String prescription_id) {
        this.prescription_id = prescription_id;
    }

    ArrayList<Medication> medications;
    /**
     * Declared after the getters that use them; Java allows fields to be declared anywhere in the
     * class body.
     */
    String final_diagnosis, provisional_diagnosis, Recommended_Diagnosis,Diagnostic_Comments;

    public ArrayList<Medication> getMedications() {
        return medications;
    }

    public void setMedications(ArrayList<Medication> medications) {
        this.medications = medications;
    }

    public void setProvisional_diagnosis(String provisional_diagnosis) {
        this.provisional_diagnosis = provisional_diagnosis;
    }

    public void setFinal_diagnosis(String final_diagnosis) {
        this.final_diagnosis = final_diagnosis;
    }

    /**
     * Non-static inner class, so each Medication is tied to its enclosing item; total_quantity and
     * medication_type default to 0 and false when not set.
     */
    @Keep
    public class Medication {
        String medicine_name,instructions,frequency,start_date, end_date;
        int total_quantity;
        boolean medication_type;

        public String getMedicine_name() {
            return medicine_name;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getTotal_quantity() {
            return total_quantity;
        }

        public boolean isMedication_type(){
            return medication_type;
        }

        public void setMedicine_name(String medicine_name) {
            this.medicine_name = medicine_name;
        }


        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setTotal_quantity(int total_quantity) {
            this.total_quantity = total_quantity;
        }

        public void setMedication_type(boolean medication_type) {
            this.medication_type = medication_type;
        }
    }

    public String getDoctorProfileImage(){
        // Reads the picture URL through doctorInfo, so doctorInfo must be non-null.
        return doctorInfo.getProfile_picture_url();
    }

    public String getDoctorDisplayName(){
        return doctorInfo.getDisplay_name();
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    DoctorInfo doctorInfo;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGeneral_instructions() {
        return general_instructions;
    }

    public void setGeneral_instructions(String general_instructions) {
        this.general_instructions = general_instructions;
    }

    public String getKnown_allergies() {
        return known_allergies;
    }

    public void setKnown_allergies(String known_allergies) {
        this.known_allergies = known_allergies;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGeneration_date() {
        return generation_date;
    }

    public void setGeneration_date(String generation_date) {
        this.generation_date = generation_date;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiagnostic_Comments(String diagnostic_Comments) {
        Diagnostic_Comments = diagnostic_Comments;
    }

    public void setRecommended_Diagnosis(String recommended_Diagnosis) {
        Recommended_Diagnosis = recommended_Diagnosis;
    }

    /**
     * Returned raw by getDate and written only by setDate, with no normalization.
     */
    String date;

}

/*
 * Turns a prescription response into a Listing plus a RealmList of MedicationEntity rows. It reads
 * the given Realm only to find the highest medication id, so that new rows get ids after it.
 * Scalar response fields go into the Listing through its assign methods, and each medication is
 * copied field by field into its own MedicationEntity.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.entity.Listing;
import com.brimero.adi.entity.MedicationEntity;
import com.brimero.adi.models.responses.HistoryPrescriptionResponseItem;

import io.realm.Realm;
import io.realm.RealmList;

public class PrescriptionEntityMapper {
    public Listing toEntity(HistoryPrescriptionResponseItem resp, Realm realm) {

        Listing entity = new Listing();
        entity.setId(resp.getId());
        entity.assignStatus(resp.getCreated_at());
        // Long.parseLong throws NumberFormatException when the doctor id is null or not a decimal
        // number, so the whole mapping fails before any medication is built.
        entity.assignUpdatedAt(Long.parseLong(resp.getDoctor_id()));
        entity.assignDescription(resp.getOrder_status());
        entity.assignUpdatedAt(resp.getPrescriptionDoctorId());
        entity.assignPhotoUrl(resp.getUser_name());
        entity.assignAddress(resp.getDoctorDisplayName());
        entity.assignCity(resp.getDoctorProfileImage());
        entity.assignTitle(resp.getGeneration_date());
        entity.assignRegion(resp.getDiagnostic_Comments());
        entity.assignSubtitle(resp.getExpiration_date());
        entity.assignLabel(resp.getAppointment_id());
        entity.assignCode(resp.getUser_id());
        entity.assignOwner(resp.getProvisional_diagnosis());
        entity.assignStartDate(resp.getGeneral_instructions());
        entity.assignEndDate(resp.getRecommended_Diagnosis());
        entity.assignNotes(resp.getFinal_diagnosis());
        entity.assignReference(resp.getClinical_history());
        entity.assignRemarks(resp.getKnown_allergies());
        entity.assignType(resp.getRecommended_Diagnosis());

        RealmList<MedicationEntity> medications = new RealmList<>();
        // new medication ids continue after the highest stored one
        long currMedicationId = 1;
        // max is null on an empty table, which leaves the first id at 1; with a stored max of 12
        // and two medications, ids 13 and 14 are assigned.
        Number num = realm.where(MedicationEntity.class).max("id");
        if (num != null) {
            currMedicationId = num.intValue() + 1;
        }
        for (HistoryPrescriptionResponseItem.Medication ele : resp.getMedications()) {
            MedicationEntity medicationEntity = new MedicationEntity();
            medicationEntity.setId(currMedicationId++);
            medicationEntity.setEndDate(ele.getEnd_date());
            medicationEntity.setFrequency(ele.getFrequency());
            medicationEntity.setInstructions(ele.getInstructions());
            medicationEntity.setMedicationType(ele.isMedication_type());
            medicationEntity.setMedicineName(ele.getMedicine_name());
            medicationEntity.setStartDate(ele.getStart_date());
            medicationEntity.setTotalQuantity(ele.getTotal_quantity());
            medications.add(medicationEntity);
        }
        // Nothing here writes to the Realm; the Listing and its medications are new objects that
        // the caller still has to persist if they are to be kept.
        entity.assignTags(medications);

        return entity;
    }
}

/*
 * Represents a finalized hospital bill in the history list. It implements HistoryItem by taking
 * its title from the hospital info, its id from the appointment id string, and both its date and
 * subtitle from the finalize date. It keeps the bill's line items as inner BillDetail objects,
 * with the related appointment and doctor info alongside. Nothing is checked on set, so a missing
 * hospital or a non-numeric appointment id surfaces only when the item is read.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;
import com.brimero.adi.models.doctors.Appointment;
import com.brimero.adi.models.doctors.DoctorDisplayedInfo;
import com.brimero.adi.models.doctors.Hospital;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class HistoryHospitalBillsResponseItem implements HistoryItem {
    ArrayList<BillDetail> bill_details;
    /**
     * appoinment_id backs getId, setId and setAppoinment_id alike; fees stay strings, so any
     * arithmetic needs parsing first.
     */
    String bill_id, hospital_name, patient_onelogin_id, doctor_name, appointment_date, appoinment_id, consultation_fees, bill_prepared_by;
    Appointment appointment;
    DoctorDisplayedInfo doctorInfo;
    Hospital hospitalInfo;
    String finalize_bill_date;
    String date;

    public String getFinalize_bill_date() {
        return finalize_bill_date;
    }

    public void setFinalize_bill_date(String finalize_bill_date) {
        this.finalize_bill_date = finalize_bill_date;
    }

    public ArrayList<BillDetail> getBill_details() {
        return bill_details;
    }

    @Override
    public long getId() {
        // Parses the stored text: after setId(42) the field holds "42" and this returns 42, while
        // null or non-numeric text throws NumberFormatException.
        return Long.parseLong(appoinment_id);
    }


    @Override
    public String getSubTitle() {
        // Subtitle and date are the same finalize-date value.
        return finalize_bill_date;
    }

    public void setId(long id) {
        // Stores the decimal text of the id, so getId parses it back to the same number.
        this.appoinment_id = Long.toString(id);
    }

    @Override
    public String getTitle() {
        // Needs hospitalInfo set; the hospital_name string is not consulted, so a null
        // hospitalInfo throws NullPointerException.
        return hospitalInfo.getName();
    }

    @Override
    public HistoryItemEnum getItemType() {
        return HistoryItemEnum.HOSPITAL_BILL;
    }

    @Override
    public String getDate() {
        return finalize_bill_date;
    }

    public void setHospitalInfo(Hospital hospitalInfo) {
        this.hospitalInfo = hospitalInfo;
    }

    public void setDoctorInfo(DoctorDisplayedInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }


    public void setAppoinment_id(String appoinment_id) {
        this.appoinment_id = appoinment_id;
    }

    public void setAppointment_date(String appointment_date) {
        this.appointment_date = appointment_date;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setBill_details(ArrayList<BillDetail> bill_details) {
        this.bill_details = bill_details;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public void setBill_prepared_by(String bill_prepared_by) {
        this.bill_prepared_by = bill_prepared_by;
    }

    public void setConsultation_fees(String consultation_fees) {
        this.consultation_fees = consultation_fees;
    }

    public void setDate(String date) {
        // Writes finalize_bill_date, so after setDate("x") the methods getDate, getSubTitle and
        // getFinalize_bill_date all return "x".
        this.finalize_bill_date = date;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setPatient_onelogin_id(String patient_onelogin_id) {
        this.patient_onelogin_id = patient_onelogin_id;
    }
    public String getAppoinment_id() {
        return appoinment_id;
    }

    public String getAppointment_date() {
        return appointment_date;
    }

    public String getBill_id() {
        return bill_id;
    }

    public String getBill_prepared_by() {
        return bill_prepared_by;
    }

    public String getConsultation_fees() {
        return consultation_fees;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getPatient_onelogin_id() {
        return patient_onelogin_id;
    }

    public DoctorDisplayedInfo getDoctorInfo() {
        return doctorInfo;
    }

    public Hospital getHospitalInfo() {
        return hospitalInfo;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    @Keep
    public class BillDetail implements Serializable {
        String list_name, tag_name, price;

        public String getList_name() {
            return list_name;
        }

        public String getPrice() {
            return price;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setList_name(String list_name) {
            this.list_name = list_name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }
    }
}

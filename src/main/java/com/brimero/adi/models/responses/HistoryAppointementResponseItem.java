/*
 * Represents one appointment in the history list, implementing HistoryItem so it can be handled
 * like the other history entries. It derives its id, title, date and subtitle from the raw
 * appointment fields. Date and time strings are formatted on each call through DateUtils and
 * MiscUtils rather than stored pre-formatted. The title and charges are read through the nested
 * doctor info.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;
import com.brimero.adi.models.doctors.DoctorDisplayedInfo;
import com.brimero.adi.models.doctors.OWCInfo;

import java.util.List;

@Keep

public class HistoryAppointementResponseItem implements HistoryItem{
    String startTime, endTime, userSocialLogin, doctorid;
    DoctorDisplayedInfo doctorInfo;
    OWCInfo owcInfo;
    String userName, creator, cancelReason;
    /**
     * The appointment id arrives as a String; getId converts it on each call.
     */
    String appointment_id, chatid, enable_prescription_start_time, enable_prescription_end_time;
    Boolean billing_started;
    String userProblem, updated_at, userProfileUrl, created_at,userPhoneNumber, deletedBy;
    List<String> tags;

    @Override
    public long getId() {
        // "123" gives 123, while a null or non-numeric id throws NumberFormatException.
        return Long.parseLong(appointment_id);
    }

    @Override
    public String getTitle() {
        // Requires doctorInfo to be set; a null one throws a NullPointerException.
        return doctorInfo.getDisplayedName();
    }
    @Override
    public String getDate() {
        return DateUtils.normalizeDate(startTime);
    }
    /**
     * Both getDate and this method derive from startTime, one through DateUtils.normalizeDate and
     * this one through DateUtils.formatTime.
     */
    public String getTime() {
        return DateUtils.formatTime(startTime);
    }
    @Override
    public String getSubTitle() {
        // Joins the formatted start and end times with " - " into a range, using
        // MiscUtils.formatTime rather than the DateUtils helper that getTime uses.
        return MiscUtils.formatTime(startTime).concat(" - ").concat(MiscUtils.formatTime(endTime));
    }

    @Override
    public HistoryItemEnum getItemType() {
        return HistoryItemEnum.APPOINTMENT;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCreated_at() {
        // Returns the normalized form, not the raw created_at string.
        return DateUtils.normalizeDate(created_at);
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public String getDoctorid() {
        return doctorid;
    }
    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }
    public void setDoctorInfo(DoctorDisplayedInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }
    public void setOwcInfo(OWCInfo owcInfo) {
        this.owcInfo = owcInfo;
    }
    public DoctorDisplayedInfo getDoctorInfo() {
        return doctorInfo;
    }
    public OWCInfo getOwcInfo() {
        return owcInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public double getCharges(){
        // Uses only the first working-details entry; an empty list throws
        // IndexOutOfBoundsException.
        return doctorInfo.getWorking_details().get(0).getCharges();
    }
}

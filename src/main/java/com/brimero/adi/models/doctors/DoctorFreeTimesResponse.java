/*
 * Wraps the response that carries a doctor's clinics and free time intervals. Neither class has
 * SerializedName annotations, so Gson maps the JSON keys "data", "clinics" and "intervals" by
 * field name.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.brimero.adi.models.ClinicInfo;
import com.brimero.adi.models.DoctorFreeTime;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class DoctorFreeTimesResponse implements Serializable
{
    Data data;

    public Data getData() {
        return this.data;
    }

    /**
     * Data is an inner class, so each instance is tied to an enclosing DoctorFreeTimesResponse.
     */
    @Keep
    public class Data implements Serializable
    {
        ArrayList<ClinicInfo> clinics;
        ArrayList<DoctorFreeTime> intervals;

        public Data()
        {
        }

        public ArrayList<ClinicInfo> getClinics() {
            return this.clinics;
        }

        public ArrayList<DoctorFreeTime> getIntervals() {
            return this.intervals;
        }
    }
}

/*
 * Models a credits report: a top-level success flag and error message wrap a Data block holding
 * added, spent and summary totals plus a list of Credits entries. Data and Credits are non-static
 * inner classes, so each instance is tied to an enclosing CreditsStatusResponse.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class CreditsStatusResponse{
    /**
     * Boxed types here and in Data may be null when absent, and unboxing a null into boolean or
     * int throws a NullPointerException.
     */
    Boolean success;
    String error_message;
    Data data;
    @Keep
    public class Data{
        Integer credits_added;
        Integer credits_spent;
        ArrayList<Credits> summary;
        Integer credits_summary;

        public Integer getCredits_added() {
            return credits_added;
        }

        public Integer getCredits_spent() {
            return credits_spent;
        }

        public ArrayList<Credits> getSummary() {
            return summary;
        }

        public Integer getCredits_summary() {
            return credits_summary;
        }
    }
    @Keep
    public class Credits{
        /**
         * Each entry keeps its amount as a String, so it must be parsed before any arithmetic.
         */
        String credit;
        String reason;
        String summary;

        public String getCredit() {
            return credit;
        }

        public String getReason() {
            return reason;
        }

        public String getSummary() {
            return summary;
        }
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getError_message() {
        return error_message;
    }

    public Data getData() {
        return data;
    }
}

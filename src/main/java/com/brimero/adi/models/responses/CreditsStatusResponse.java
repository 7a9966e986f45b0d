package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class CreditsStatusResponse{
    Boolean success;
    String error_message;
    Data data;
    @Keep
    public class Data{
        Integer credits_added;
        Integer credits_spent;
        ArrayList<Credits> summary;
        Integer credits_summary;
    }
    @Keep
    public class Credits{
        String credit;
        String reason;
        String summary;
    }

    public Data getData() {
        return data;
    }
}

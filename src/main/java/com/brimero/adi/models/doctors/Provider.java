/*
 * Holds the agency id and agent id for a doctor's provider, as strings mapped from agency_id and
 * agent_id.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Provider implements Serializable
{

    /**
     * Both ids are null when their keys are missing. Nothing here checks them.
     */
    @SerializedName("agency_id")
    private String agencyId;
    @SerializedName("agent_id")
    private String agentId;

    public String getAgencyId() {
        return this.agencyId;
    }

    public String getAgentId() {
        return this.agentId;
    }

    public void setAgencyId(String agencyId)
    {
        this.agencyId = agencyId;
    }

    public void setAgentId(String agentId)
    {
        this.agentId = agentId;
    }
}

/*
 * Holds a doctor entry in a favourites list, with name, phone, picture URL and a favourite flag.
 * Every field is marked Expose, which matters only when Gson is built to skip fields that lack
 * that annotation. Unlike the sibling models, this class has no Keep annotation.
 */
package com.brimero.adi.models.doctors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteDoctor implements Serializable
{
    @Expose
    @SerializedName("display_name")
    private String displayName;
    /**
     * A primitive boolean, so it is false when is_fav is missing.
     */
    @Expose
    @SerializedName("is_fav")
   private boolean favorite;
    @Expose
    @SerializedName("phone_number")
   private String phoneNumber;
    @Expose
    @SerializedName("profile_picture_url")
    private String profilePictureUrl;


    public String getDisplayName()
    {
        return this.displayName;
    }

    public boolean isFavorite()
    {
        return this.favorite;
    }

    public String getPhoneNumber()
    {
        return this.phoneNumber;
    }

    public String getProfilePictureUrl()
    {
        return this.profilePictureUrl;
    }


    /**
     * The only setter here, so the favourite flag is the only value callers can change after
     * parsing.
     */
    public void setFavorite(boolean favorite)
    {
        this.favorite = favorite;
    }
}

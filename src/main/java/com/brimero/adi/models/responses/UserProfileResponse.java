/*
 * Model of the user profile response, with every value nested under data. Weight, height and birth
 * date are kept as strings, so any arithmetic on them needs parsing by the caller. Only some
 * fields have getters here: the health details and the three known lists.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class UserProfileResponse implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    @Keep
    public static class Data implements Serializable {
        String social_login_id;
        String name;
        String email_address;
        String profile_picture_url;
        String sex;
        String blood_group;
        String birth_date;
        String weight;
        String height;
        /**
         * The three lists start empty, so their getters return a non-null list unless something
         * overwrites the field with null.
         */
        ArrayList<String> known_conditions = new ArrayList<>();
        ArrayList<String> known_allergies = new ArrayList<>();
        ArrayList<String> known_medication = new ArrayList<>();

        public String getSex() {
            return sex;
        }

        public String getBlood_group() {
            return blood_group;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getWeight() {
            return weight;
        }

        public String getHeight() {
            return height;
        }

        public ArrayList<String> getKnown_conditions() {
            return known_conditions;
        }

        public ArrayList<String> getKnown_allergies() {
            return known_allergies;
        }

        public ArrayList<String> getKnown_medication() {
            return known_medication;
        }
    }
}

/*
 * Realm entity for a person's name and address parts: district, two address lines, street,
 * landmark, city, state, country and zip. It also holds a local id, a note and a list of alias
 * strings. Every field is read through a realmGet$ accessor, and the empty constructor leaves
 * every object field null and the id 0.
 */
package com.brimero.adi.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Profile extends RealmObject {

	long localId;

	String fullName;
	String district;

	String line1;
	String line2;
	String street;
	String landmark;

	String city;
	String state;
	String country;
	String zip;

	RealmList<String> aliases;

	String note;

	public Profile() {
	}

	public String realmGet$line1() {
		return line1;
	}

	public String realmGet$street() {
		return street;
	}

	public String realmGet$landmark() {
		return landmark;
	}

	public String realmGet$zip() {
		return zip;
	}

	public String realmGet$district() {
		return district;
	}

	public String realmGet$note() {
		return note;
	}

	public RealmList<String> realmGet$aliases() {
		return aliases;
	}

	public String realmGet$line2() {
		return line2;
	}

	public String realmGet$city() {
		return city;
	}

	public String realmGet$state() {
		return state;
	}

	public String realmGet$country() {
		return country;
	}

	public long realmGet$id() {
		return localId;
	}

	public String realmGet$fullName() {
		return fullName;
	}

}

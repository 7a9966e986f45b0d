/*
 * Realm entity holding a local id, name, email and phone, all read through realmGet$ accessors.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class Contact extends RealmObject {

	long localId;

	String name;
	String email;
	String phone;

	public Contact() {
	}

	public String realmGet$name() {
		return name;
	}

	public String realmGet$email() {
		return email;
	}

	public String realmGet$phone() {
		return phone;
	}

	public long realmGet$id() {
		return localId;
	}
}

/*
 * Realm entity with a single text string that starts empty rather than null.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class Note extends RealmObject {

	String text;

	public Note() {
		setText("");
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}

/*
 * Realm entity for a comment, holding a local id, a body and an author. The assign methods forward
 * to the set methods, and setId goes through realmSet$id. Reads come back through the realmGet$
 * accessors, which return the fields directly.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class Comment extends RealmObject {

	long localId;

	String body;
	String author;

	public Comment() {
	}

	public void assignBody(String body) {
		setBody(body);
	}

	public void setId(long id) {
		realmSet$id(id);
	}

	public String getBody() {
		return realmGet$body();
	}

	public void assignAuthor(String author) {
		setAuthor(author);
	}

	public String realmGet$author() {
		return author;
	}

	public String realmGet$body() {
		return body;
	}

	public long realmGet$id() {
		return localId;
	}

	public void realmSet$id(long id) {
		localId = id;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setBody(String body) {
		this.body = body;
	}

}

/*
 * Stores one token string and a long id as a Realm-persisted object. The public getters and
 * setters go through the realmGet$ and realmSet$ methods, which here read and write the plain
 * fields. A Realm proxy can override those methods so that values go through the database.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@Keep
public class RealmTokenModel extends RealmObject {
    private String token;
    private long id;

    /**
     * A plain instance created with new skips this branch and keeps its values only in its own
     * fields.
     */
    public RealmTokenModel() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public long realmGet$id() {
        return id;
    }

    public String realmGet$token() {
        return token;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }
}

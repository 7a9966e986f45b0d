/*
 * Stores a chat session through Realm: an id, a date string and a RealmList of ChatEntity
 * messages. The public accessors delegate to read, store, realmGet$ and realmSet$ methods that
 * touch the fields directly; ChatInfoResponseMapper reads the id through getId.
 */
package com.brimero.adi.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ChatInfoEntity extends RealmObject {

    long id;

    String date;

    RealmList<ChatEntity> chats;

    public void setChats(RealmList<ChatEntity> chats) {
        storeChats(chats);
    }

    public void setDate(String date) {
        storeDate(date);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public RealmList<ChatEntity> getChats() {
        return readChats();
    }

    public String getDate() {
        return readDate();
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    /**
     * Returns the raw list type; getChats hands it back as a list of ChatEntity.
     */
    public RealmList readChats() {
        return chats;
    }

    public String readDate() {
        return date;
    }

    public void storeChats(RealmList chats) {
        this.chats = chats;
    }

    public void storeDate(String date) {
        this.date = date;
    }
}

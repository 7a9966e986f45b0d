/*
 * Stores one chat message through Realm: an id, the id of the ChatInfoEntity it belongs to, a
 * direction string and the text. Each setX or getX passes straight through to a storeX, readX or
 * realmSet$id method on the same field, so both paths see the same value.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class ChatEntity extends RealmObject {

    long id;

    /**
     * ChatInfoEntityMapper copies this from the parent response id, so it matches the parent
     * ChatInfoEntity's id.
     */
    long chatInfoId;

    String direction;
    String text;

    public void setChatInfoId(long chatInfoId) {
        storeChatInfoId(chatInfoId);
    }

    public void setDirection(String direction) {
        storeDirection(direction);
    }

    public void setText(String text) {
        storeText(text);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getDirection() {
        return readDirection();
    }

    public String getText() {
        return readText();
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public long readChatInfoId() {
        return chatInfoId;
    }

    public String readDirection() {
        return direction;
    }

    public String readText() {
        return text;
    }

    public void storeChatInfoId(long chatInfoId) {
        this.chatInfoId = chatInfoId;
    }

    public void storeDirection(String direction) {
        this.direction = direction;
    }

    public void storeText(String text) {
        this.text = text;
    }
}

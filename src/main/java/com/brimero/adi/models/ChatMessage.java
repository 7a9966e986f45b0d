/*
 * Carries one chat message: its text, a numeric time, an ItemOwner value for who sent it, and a
 * progress flag, all read and written through plain getters and setters.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

import com.brimero.adi.types.ItemOwner;

@Keep
public class ChatMessage {

    /**
     * Kept as a long with no unit fixed here; it is 0 until setMessageTime runs.
     */
    private long messageTime;
    private String messageText;
    /**
     * Defaults to false, and the class only stores it without attaching any behaviour to it.
     */
    private boolean progress;
    private ItemOwner userType;


    public String getMessageText() {
        return messageText;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public ItemOwner getUserType() {
        return userType;
    }

    public boolean isProgress() {
        return progress;
    }


    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
    }

    public void setUserType(ItemOwner userType) {
        this.userType = userType;
    }
}

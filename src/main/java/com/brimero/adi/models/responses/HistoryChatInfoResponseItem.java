/*
 * Represents a chat conversation in the history list. It implements HistoryItem by taking the
 * first message's text as its title and the numeric chat id as its id, and holds the messages as
 * inner Chat objects with text and direction. Both it and Chat are Serializable, so a whole item
 * with its messages can be passed as one object.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class HistoryChatInfoResponseItem implements HistoryItem, Serializable {
    String chatid, date, created_at;
    ArrayList<Chat> chat;

    public ArrayList<Chat> getChat() {
        return chat;
    }

    public String getChatid() {
        return chatid;
    }

    public String getCreated_at() {
        // Normalized through DateUtils, while getDate returns the date field unchanged.
        return DateUtils.normalizeDate(created_at);
    }

    @Override
    public String getDate() {
        return date;
    }

    public void setChat(ArrayList<Chat> chat) {
        this.chat = chat;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public long getId() {
        // A null or non-numeric chatid throws NumberFormatException.
        return Long.parseLong(chatid);
    }

    @Override
    public String getTitle() {
        // An empty list gives a fixed placeholder instead of throwing; a null list still throws a
        // NullPointerException.
        return chat.isEmpty() ? "No Chat Available" : chat.get(0).getText();
    }

    @Override
    public String getSubTitle() {
        return "";
    }

    @Override
    public HistoryItemEnum getItemType() {
        return HistoryItemEnum.CHAT_INFO;
    }

    /**
     * Non-static inner class, so each Chat keeps a reference to its enclosing item; direction is
     * free text with no fixed set of values here.
     */
    @Keep
    public class Chat implements Serializable {
        String text, direction;

        public String getDirection() {
            return direction;
        }

        public String getText() {
            return text;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}

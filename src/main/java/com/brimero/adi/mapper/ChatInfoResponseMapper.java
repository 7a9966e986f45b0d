/*
 * Turns a stored ChatInfoEntity back into a HistoryChatInfoResponseItem. The numeric id becomes
 * the chat id string, and each ChatEntity's direction and text are copied into a Chat in list
 * order.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.entity.ChatEntity;
import com.brimero.adi.entity.ChatInfoEntity;
import com.brimero.adi.models.responses.HistoryChatInfoResponseItem;

import java.util.ArrayList;

public class ChatInfoResponseMapper {
    public HistoryChatInfoResponseItem toResponse(ChatInfoEntity chatInfoEntity) {
        HistoryChatInfoResponseItem history = new HistoryChatInfoResponseItem();
        history.setChatid(String.valueOf(chatInfoEntity.getId()));
        history.setDate(chatInfoEntity.getDate());

        ArrayList<HistoryChatInfoResponseItem.Chat> chats = new ArrayList<>();
        for (ChatEntity chatEntity : chatInfoEntity.getChats()) {
            // Chat is an inner class, so each one needs an enclosing HistoryChatInfoResponseItem;
            // a throwaway instance is made per message for that alone.
            HistoryChatInfoResponseItem resp = new HistoryChatInfoResponseItem();
            HistoryChatInfoResponseItem.Chat chat = resp.new Chat();
            chat.setDirection(chatEntity.getDirection());
            chat.setText(chatEntity.getText());
            chats.add(chat);
        }
        history.setChat(chats);
        return history;
    }
}

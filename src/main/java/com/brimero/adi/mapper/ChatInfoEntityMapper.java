/*
 * Builds a ChatInfoEntity for a chat response, reusing the stored one when the given Realm already
 * has a row with the same id. Only when no such row exists does it copy the date and messages,
 * turning each message into a ChatEntity with a fresh id.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.entity.ChatEntity;
import com.brimero.adi.entity.ChatInfoEntity;
import com.brimero.adi.models.responses.HistoryChatInfoResponseItem;

import io.realm.Realm;
import io.realm.RealmList;

public class ChatInfoEntityMapper {
    public ChatInfoEntity toEntity(HistoryChatInfoResponseItem resp, Realm realm) {

        // When a row is found it is returned as is, so messages in a later response with the same
        // id are not added to it.
        ChatInfoEntity chatInfoEntity = realm.where(ChatInfoEntity.class).equalTo("id", resp.getId()).findFirst();
        if (chatInfoEntity == null) {

            // This new object and its chat list are built in memory only; nothing here writes them
            // to the Realm.
            chatInfoEntity = new ChatInfoEntity();
            chatInfoEntity.setDate(resp.getCreated_at());
            chatInfoEntity.setId(resp.getId());
            RealmList<ChatEntity> chats = new RealmList<ChatEntity>();
            // new chat ids continue after the highest stored one
            long currChatID = 1;
            // max returns null when no ChatEntity is stored, so numbering starts at 1; with a
            // stored max of 7 and three messages, the new ids are 8, 9 and 10.
            Number num = realm.where(ChatEntity.class).max("id");
            if (num != null)
                currChatID = num.intValue() + 1;

            for (HistoryChatInfoResponseItem.Chat chat : resp.getChat()) {
                ChatEntity entity = new ChatEntity();
                entity.setId(currChatID++);
                entity.setChatInfoId(resp.getId());
                entity.setDirection(chat.getDirection());
                entity.setText(chat.getText());
                chats.add(entity);
            }
            chatInfoEntity.setChats(chats);
        }

        return chatInfoEntity;
    }
}

/*
 * Renders a chat conversation in a RecyclerView with two layouts, chosen by who owns each
 * ChatMessage. getItemViewType returns the ordinal of the message's ItemOwner, and both
 * onCreateViewHolder and onBindViewHolder compare that value with SELF to pick a
 * SelfChatViewHolder or an OtherChatViewHolder. A self message can act as a loading row with a dot
 * progress bar until updateLastMessage fills in the reply text and time. Message texts are shown
 * as HTML, and times use a shared twelve-hour English format.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimero.adi.R;
import com.brimero.adi.models.ChatMessage;
import com.brimero.adi.types.ItemOwner;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ChatMessage> messages;
    private Context context;
    /**
     * Formats times such as "09:05 PM"; the field is static, so every adapter instance shares it.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a",
            Locale.ENGLISH);

    /**
     * Only this holder has a progress bar, since only self messages can be in the loading state.
     */
    private static class SelfChatViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView messageTime;
        public DotProgressBar progressBar;

        SelfChatViewHolder(View view) {
            super(view);

            messageText = view.findViewById(R.id.msgr);
            messageTime = view.findViewById(R.id.msgTime);
            progressBar = view.findViewById(R.id.dot_progress_bar);
        }
    }

    private static class OtherChatViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView messageTime;

        OtherChatViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.msgr);
            messageTime = view.findViewById(R.id.msgTime);
        }
    }

    public ChatAdapter(ArrayList<ChatMessage> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every owner other than SELF falls through to the other layout, so new ItemOwner values
        // need no change here.
        return messages.get(position).getUserType().ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);

        if(getItemViewType(position) == ItemOwner.SELF.ordinal()) {
            SelfChatViewHolder selfChatViewHolder = (SelfChatViewHolder)holder;

            //For Loading User's message if service response is pending
            if(message.isProgress()) {
                // Visibility is set in both branches because a recycled holder may still carry the
                // state of a previous message.
                selfChatViewHolder.progressBar.setVisibility(View.VISIBLE);
                selfChatViewHolder.messageTime.setVisibility(View.GONE);
                selfChatViewHolder.messageText.setVisibility(View.GONE);
            }else{
                selfChatViewHolder.progressBar.setVisibility(View.GONE);
                selfChatViewHolder.messageTime.setVisibility(View.VISIBLE);
                selfChatViewHolder.messageText.setVisibility(View.VISIBLE);
                selfChatViewHolder.messageText.setText(Html.fromHtml(message.getMessageText(), Html.FROM_HTML_MODE_COMPACT));
                // The message time goes straight to format, which accepts a Date or a Number of
                // epoch milliseconds.
                selfChatViewHolder.messageTime.setText(timeFormat.format(message.getMessageTime()));
            }
        }
        else {
            OtherChatViewHolder otherChatViewHolder = (OtherChatViewHolder) holder;
            otherChatViewHolder.messageText.setText(Html.fromHtml(message.getMessageText(), Html.FROM_HTML_MODE_COMPACT));
            otherChatViewHolder.messageTime.setText(timeFormat.format(message.getMessageTime()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {

        // SELF messages use item_leftchat and all other messages use item_rightchat.
        if(type == ItemOwner.SELF.ordinal()) {
            return new SelfChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leftchat,
                    parent, false));
        }
        else{
            return new OtherChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rightchat,
                    parent, false));
        }
    }

    //Push a new messages to the list.
    public void addMessage(ChatMessage message) {
        this.messages.add(message);
        // Redraws every row rather than only the new one.
        notifyDataSetChanged();
    }

    //Update Dummy `loading indicator` item with original response text
    public void updateLastMessage(String responseText) {
        // Expects a non-empty list whose last item is the pending message, since on an empty list
        // get(-1) throws. The time is set to the moment the reply arrived.
        this.messages.get(messages.size()-1).setProgress(false);
        this.messages.get(messages.size()-1).setMessageText(responseText);
        this.messages.get(messages.size()-1).setMessageTime(new Date().getTime());
        notifyDataSetChanged();
    }
}

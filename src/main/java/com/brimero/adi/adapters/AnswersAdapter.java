/*
 * Displays answer strings as HTML-formatted rows and reports the text of a tapped answer to an
 * AnswerListener. addAnswers appends every string it can read from a JSONArray and clearAnswers
 * empties the list. Both change the list the caller passed in and then redraw all rows.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimero.adi.R;
import com.brimero.adi.listeners.AnswerListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder> {

    private ArrayList<String> answers;
    private Context context;
    private AnswerListener listener;

    public AnswersAdapter(ArrayList<String> answers, Context context, AnswerListener listner) {
        this.listener = listner;
        this.answers = answers;
        this.context = context;
    }

    @NonNull
    @Override
    public AnswersAdapter.AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new AnswerViewHolder(LayoutInflater.from(context).inflate(
                R.layout.list_item_answer, parent, false));
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public void addAnswers(JSONArray jsonArray){

        // An entry that getString cannot read is printed and skipped, so the remaining entries are
        // still added.
        for(int i = 0;i < jsonArray.length();i++) {
            try {
                answers.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        notifyDataSetChanged();
    }

    public void clearAnswers() {
        this.answers.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        String text = answers.get(position);
        Spanned spanned;

        // Html.fromHtml with a flags argument needs API level 24 or newer.
        spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);

        holder.answerText.setText(spanned);
        // The click reports the raw answer string, HTML markup included, not the styled text on
        // screen.
        holder.container.setOnClickListener(v -> listener.onAnswerClicked(answers.get(position)));
    }

    /**
     * Holds the answer TextView and the whole row view, which acts as the click target.
     */
    class AnswerViewHolder extends RecyclerView.ViewHolder {

        TextView answerText;
        View container;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            this.answerText = itemView.findViewById(R.id.txt_answer);
            this.container = itemView;
        }
    }
}

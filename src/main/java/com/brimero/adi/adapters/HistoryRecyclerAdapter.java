/*
 * Renders a history timeline in a RecyclerView from one list of HistoryItem entries followed by a
 * single load-more footer row. getItemViewType maps each entry's HistoryItemEnum to a layout:
 * day-group headers, left-aligned rows for prescriptions and orders, and right-aligned rows for
 * everything else. onCreateViewHolder and onBindViewHolder dispatch on those types. The caller's
 * list is held by reference, and every mutator edits it in place and then calls
 * notifyDataSetChanged, so a position is a list index and the footer always follows the last
 * entry. Row taps and footer taps go out through Listener.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimero.adi.App;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;
import com.brimero.adi.models.responses.HistoryDayGroup;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. Any code
     * other than ITEM_LOAD and ITEM_DAY_GROUP falls through to the text-row holder, where only
     * ITEM_LEFT picks the left layout.
     */
    private final static int ITEM_LEFT = 1;
    private final static int ITEM_RIGHT = 2;
    private final static int ITEM_LOAD = 3;
    private final static int ITEM_DAY_GROUP = 4;

    /**
     * The list passed to the constructor, not a copy, so edits made here are visible to the caller
     * and the other way round.
     */
    ArrayList<HistoryItem> items;
    Listener listener;

    public HistoryRecyclerAdapter(ArrayList<HistoryItem> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds one row for the footer. For example, three entries give a count of 4 with the footer at
     * position 3, and an empty list still shows the footer at position 0.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position after the last item holds the load-more footer
        if(position == items.size())
            return ITEM_LOAD;
        // Checked in this order: day group first, then prescription or orders on the left. Every
        // other type, including any not named here, lands on the right.
        if(items.get(position).getItemType() == HistoryItemEnum.DAY_GROUP)
            return ITEM_DAY_GROUP;
        if(items.get(position).getItemType() == HistoryItemEnum.PRESCRIPTION ||
                items.get(position).getItemType() == HistoryItemEnum.ORDERS)
            return ITEM_LEFT;
        return ITEM_RIGHT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides how to bind. The footer ignores its
        // argument, so it is given null.
        if(holder instanceof HistoryItemViewHolder)
            ((HistoryItemViewHolder) holder).bind(items.get(position));
        else if(holder instanceof HistoryItemLoadMore)
            ((HistoryItemLoadMore) holder).bind(null);
        else if(holder instanceof HistoryItemDayGroup)
            ((HistoryItemDayGroup) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case ITEM_LOAD: return new HistoryItemLoadMore(parent, R.layout.viewholder_history_load_more);
            case ITEM_DAY_GROUP: return new HistoryItemDayGroup(parent, R.layout.viewholder_history_date);
            // ITEM_RIGHT and any unknown code both produce the right-aligned layout.
            default: return new HistoryItemViewHolder(parent, viewType == ITEM_LEFT ? R.layout.viewholder_history_item_text_left : R.layout.viewholder_history_item_text_right);
        }
    }

    /**
     * Inserts the whole batch ahead of the existing entries and keeps its order, e.g. [A,B] plus
     * [X,Y] becomes [X,Y,A,B].
     */
    public void prependItems(ArrayList<HistoryItem> newItems){
        items.addAll(0, newItems);
        notifyDataSetChanged();
    }

    /**
     * Inserts newItems right after the first entry and adds appendItems at the end, e.g. [A,B]
     * with [X] and [Y] becomes [A,X,B,Y]. The list must already hold at least one entry, because
     * addAll at index 1 on an empty list throws IndexOutOfBoundsException.
     */
    public void insertAndAppendItems(ArrayList<HistoryItem> newItems, ArrayList<HistoryItem> appendItems){
        items.addAll(1, newItems);
        items.addAll(appendItems);
        notifyDataSetChanged();
    }

    public void appendItems(ArrayList<HistoryItem> newItems){
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the entry at a list index. The footer position, items.size(), is out of range here
     * and throws.
     */
    public synchronized HistoryItem getItem(int position){
        return items.get(position);
    }

    /**
     * Binds one text row: the trimmed title, an optional subtitle and an icon chosen by item type.
     * The same holder serves both the left and the right layout.
     */
    public class HistoryItemViewHolder extends BaseViewHolder<HistoryItem>{

        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.ivIcon) ImageView ivIcon;
        @BindView(R.id.tvSubTitle) TextView tvSubTitle;

        public HistoryItemViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }

        @Override
        public void bind(HistoryItem item) {

            // A null title clears the text a recycled view may still show.
            if (item.getTitle() != null)
                tvTitle.setText(item.getTitle().trim());
            else tvTitle.setText("");

            // A null or empty subtitle hides the view entirely; any other subtitle is shown
            // trimmed.
            if(item.getSubTitle()==null || item.getSubTitle().isEmpty()) {
                tvSubTitle.setVisibility(View.GONE);
            }else{
                if (item.getSubTitle() != null && !item.getSubTitle().isEmpty()) {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setText(item.getSubTitle().trim());
                }
            }


            // Only these five types set an icon; any other type keeps the drawable the view
            // already has.
            if (item.getItemType() == HistoryItemEnum.APPOINTMENT) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.appointment));
            } else if (item.getItemType() == HistoryItemEnum.PRESCRIPTION) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.prescription));
            } else if( item.getItemType() == HistoryItemEnum.ORDERS) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.pharmacy));
            }else if( item.getItemType() == HistoryItemEnum.CHAT_INFO) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.chaticon));
            }else if( item.getItemType() == HistoryItemEnum.HOSPITAL_BILL) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.hospital));
            }
        }

        /**
         * The binding class wires this to the rlContainer click. getAdapterPosition gives the
         * row's current index, which maps straight into items because the footer always comes
         * after the entries. Between a data change and the next layout there is no position, and
         * the tap is ignored.
         */
        @OnClick(R.id.rlContainer)
        public void onContainerClicked(){
           if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
           listener.onItemClicked(items.get(getAdapterPosition()));
        }
    }

    /**
     * Footer row holding the load-more text; its font is set once, when the holder is created.
     */
    public class HistoryItemLoadMore extends BaseViewHolder<HistoryItem>{

        @BindView(R.id.tvMore) TextView tvMore;

        public HistoryItemLoadMore(@NonNull ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
            AppHelper.getInstance().setFont(App.getInstance().getAssets(), tvMore, "Roboto-Regular.ttf");
        }

        @Override
        public void bind(HistoryItem item) {
            // The direction depends on where the footer sits at click time. At position 0, which
            // getItemViewType only gives for an empty list, it asks for previous entries; anywhere
            // else it asks for the next ones.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getAdapterPosition() == 0) {
                        HistoryRecyclerAdapter.this.listener.onLoadPrevious();
                    }else{
                        HistoryRecyclerAdapter.this.listener.onLoadNext();
                    }
                }
            });
        }
    }

    /**
     * Day header that shows a reformatted date and a no-data notice.
     */
    public class HistoryItemDayGroup extends BaseViewHolder<HistoryItem>{

        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.tvNoData) TextView tvNoData;

        public HistoryItemDayGroup(@NonNull ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
            AppHelper.getInstance().setFont(App.getInstance().getAssets(), tvDate, "Roboto-Regular.ttf");
            AppHelper.getInstance().setFont(App.getInstance().getAssets(), tvNoData, "Roboto-Regular.ttf");
        }

        @Override
        public void bind(HistoryItem item) {
            // The title is read as year-month-day and shown as abbreviated month, two-digit day
            // and year. A title that does not parse shows the current date instead. Both
            // formatters use the default locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat newFormat = new SimpleDateFormat("MMM dd, yyyy");
            String date;
            Date d;
            try {
                d = format.parse(item.getTitle());
            } catch (ParseException e) {
                d = new Date();
                e.printStackTrace();
            }
            date = newFormat.format(d);

            tvDate.setText(date);
            // Entries of type DAY_GROUP must be HistoryDayGroup instances, or this cast throws
            // ClassCastException. isEmpty decides whether the no-data label is shown.
            if(((HistoryDayGroup)item).isEmpty())
                tvNoData.setVisibility(View.VISIBLE);
            else tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for row taps and for the footer's two load directions.
     */
    public interface Listener{
        void onItemClicked(HistoryItem item);
        void onLoadPrevious();
        void onLoadNext();
    }
}

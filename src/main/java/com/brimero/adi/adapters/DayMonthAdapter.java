/*
 * Lists day or month titles, one viewholder_day_month row per String.
 */
package com.brimero.adi.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class DayMonthAdapter extends RecyclerView.Adapter<DayMonthAdapter.DayMonthViewHolder> {

  /**
   * The caller's list itself is kept, not a copy, so later changes the caller makes to it show
   * after a notify call.
   */
  ArrayList<String> items;

  public DayMonthAdapter(ArrayList<String> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public DayMonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored: every row inflates viewholder_day_month.
    return new DayMonthViewHolder(parent, R.layout.viewholder_day_month);
  }

  @Override
  public void onBindViewHolder(DayMonthViewHolder holder, int position) {
    // The holder gets the String at that position and shows it unchanged in its title.
    holder.bind(items.get(position));
  }

  /*
   * Holds a title TextView for a row whose item is a String.
   */
  public class DayMonthViewHolder extends BaseViewHolder<String> {
    @BindView(R.id.tvTitle) TextView tvTitle;

    protected DayMonthViewHolder(ViewGroup parent, int layout) {
      super(parent, layout);
    }

    @Override
    public void bind(String data) {
      tvTitle.setText(data);
    }
  }
}

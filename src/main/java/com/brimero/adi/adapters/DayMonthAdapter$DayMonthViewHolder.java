/*
 * Holds a title TextView for a row whose item is a String, built on BaseViewHolder with a null
 * parent and layout 0.
 */
package com.brimero.adi.adapters;

import android.widget.TextView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.viewholder.BaseViewHolder;

public class DayMonthAdapter$DayMonthViewHolder extends BaseViewHolder<String> {
  @BindView(R.id.tvTitle) TextView tvTitle;

  protected DayMonthAdapter$DayMonthViewHolder() {
    super(null, 0);
  }
}

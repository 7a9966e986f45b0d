/*
 * Links a HistoryItemDayGroup holder to its row. The constructor looks up tvDate and tvNoData in
 * the row view and assigns them to the holder's fields, and it fails if either id is missing.
 * unbind does nothing.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class HistoryRecyclerAdapter$HistoryItemDayGroup_ViewBinding implements Unbinder {
    public HistoryRecyclerAdapter$HistoryItemDayGroup_ViewBinding(HistoryRecyclerAdapter.HistoryItemDayGroup target, View source) {
      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
      target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
      }

    @Override
    public void unbind() {
    }
  }

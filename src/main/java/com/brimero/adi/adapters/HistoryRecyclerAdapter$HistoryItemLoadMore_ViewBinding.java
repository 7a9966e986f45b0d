/*
 * Looks up the tvMore text view in the footer row and assigns it to the HistoryItemLoadMore
 * holder. The lookup fails if the id is missing, and unbind releases nothing.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class HistoryRecyclerAdapter$HistoryItemLoadMore_ViewBinding implements Unbinder {
    public HistoryRecyclerAdapter$HistoryItemLoadMore_ViewBinding(HistoryRecyclerAdapter.HistoryItemLoadMore target, View source) {
      target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
      }

    @Override
    public void unbind() {
    }
  }

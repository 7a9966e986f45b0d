/*
 * Wires a HistoryItemViewHolder to its row. The constructor assigns the icon, title and subtitle
 * views, then attaches a click listener to rlContainer that calls onContainerClicked.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class HistoryRecyclerAdapter$HistoryItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The clicked container, kept for as long as the binding exists; unbind leaves both it and its
     * listener in place.
     */
    private View view;

    public HistoryRecyclerAdapter$HistoryItemViewHolder_ViewBinding(final HistoryRecyclerAdapter.HistoryItemViewHolder target, View source) {
      target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
      target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
      view = Utils.findRequiredView(source, R.id.rlContainer, "method 'onContainerClicked'");
      // DebouncingOnClickListener drops taps that come in quick succession, so a rapid double tap
      // reports the row only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onContainerClicked();
        }
      });
      }

    @Override
    public void unbind() {
    }
  }

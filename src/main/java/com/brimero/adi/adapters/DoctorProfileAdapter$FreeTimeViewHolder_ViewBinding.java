/*
 * Binds the free time row: it stores tvTime as a TextView and wires taps on cvContainer to
 * onContainerClicked. The container view is kept in a field, and the quoted description names the
 * handler method if the view is missing.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorProfileAdapter$FreeTimeViewHolder_ViewBinding implements Unbinder {
  private DoctorProfileAdapter.FreeTimeViewHolder target;

  private View contentView;

  public DoctorProfileAdapter$FreeTimeViewHolder_ViewBinding(final DoctorProfileAdapter.FreeTimeViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    contentView = Utils.findRequiredView(source, R.id.cvContainer, "method 'onContainerClicked'");
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // handled, so a double tap reports one slot.
    contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorProfileAdapter.FreeTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    contentView.setOnClickListener(null);
    contentView = null;
  }
}

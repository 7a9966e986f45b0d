/*
 * Finds tvTitle by its id in the given view and stores it in the holder as a TextView; if the view
 * is absent or of another type, the lookup throws and names the field.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DayMonthAdapter$DayMonthViewHolder_ViewBinding implements Unbinder {
  private DayMonthAdapter.DayMonthViewHolder target;

  public DayMonthAdapter$DayMonthViewHolder_ViewBinding(DayMonthAdapter.DayMonthViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DayMonthAdapter.DayMonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}

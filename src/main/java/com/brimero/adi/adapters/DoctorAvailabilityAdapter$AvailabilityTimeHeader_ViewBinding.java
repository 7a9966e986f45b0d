/*
 * Looks up tvAvailabilityTime in the source view, casts it to TextView and stores it in the time
 * header holder; a missing or wrongly typed view makes the lookup throw and name that field.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorAvailabilityAdapter$AvailabilityTimeHeader_ViewBinding implements Unbinder {
  private DoctorAvailabilityAdapter.AvailabilityTimeHeader target;

  public DoctorAvailabilityAdapter$AvailabilityTimeHeader_ViewBinding(DoctorAvailabilityAdapter.AvailabilityTimeHeader target,
      View source) {
    this.target = target;

    target.tvAvailabilityTime = Utils.findRequiredViewAsType(source, R.id.tvAvailabilityTime, "field 'tvAvailabilityTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorAvailabilityAdapter.AvailabilityTimeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailabilityTime = null;
  }
}

/*
 * Looks up tvAvailabilityLocation in the source view, casts it to TextView and stores it in the
 * location header holder; if the view is absent or of another type, the lookup throws with the
 * quoted field name.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorAvailabilityAdapter$AvailabilityLocationHeader_ViewBinding implements Unbinder {
  private DoctorAvailabilityAdapter.AvailabilityLocationHeader target;

  public DoctorAvailabilityAdapter$AvailabilityLocationHeader_ViewBinding(DoctorAvailabilityAdapter.AvailabilityLocationHeader target,
      View source) {
    this.target = target;

    target.tvAvailabilityLocation = Utils.findRequiredViewAsType(source, R.id.tvAvailabilityLocation, "field 'tvAvailabilityLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorAvailabilityAdapter.AvailabilityLocationHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailabilityLocation = null;
  }
}

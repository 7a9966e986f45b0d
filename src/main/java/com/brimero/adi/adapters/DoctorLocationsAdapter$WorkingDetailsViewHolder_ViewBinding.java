/*
 * Finds tvLocationName in the row view, casts it to TextView and assigns it to the working-details
 * holder; the lookup throws, naming the field, if the view is missing or of another type.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorLocationsAdapter$WorkingDetailsViewHolder_ViewBinding implements Unbinder {
  private DoctorLocationsAdapter.WorkingDetailsViewHolder target;

  public DoctorLocationsAdapter$WorkingDetailsViewHolder_ViewBinding(DoctorLocationsAdapter.WorkingDetailsViewHolder target,
      View source) {
    this.target = target;

    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorLocationsAdapter.WorkingDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationName = null;
  }
}

/*
 * Finds tvLocationName in the row view, casts it to TextView and stores it in the clinic location
 * holder; if the view is absent or of another type, it throws and names the field.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorProfileAdapter$ClinicLocationViewHolder_ViewBinding implements Unbinder {
  private DoctorProfileAdapter.ClinicLocationViewHolder target;

  public DoctorProfileAdapter$ClinicLocationViewHolder_ViewBinding(DoctorProfileAdapter.ClinicLocationViewHolder target,
      View source) {
    this.target = target;

    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorProfileAdapter.ClinicLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationName = null;
  }
}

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
  public DoctorProfileAdapter$ClinicLocationViewHolder_ViewBinding(DoctorProfileAdapter.ClinicLocationViewHolder target,
      View source) {
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
  }
}

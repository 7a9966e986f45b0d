/*
 * Wires a PrescriptionAdapter.MyViewHolder to its row by finding each required view in source by
 * id, casting it to its widget type and storing it in the matching holder field. A missing or
 * wrongly typed view stops binding with an error that names the field.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class PrescriptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public PrescriptionAdapter$MyViewHolder_ViewBinding(PrescriptionAdapter.MyViewHolder target,
      View source) {
    target.imagePresDoctor = Utils.findRequiredViewAsType(source, R.id.imagePresDoctor, "field 'imagePresDoctor'", ImageView.class);
    target.textPresDoctorName = Utils.findRequiredViewAsType(source, R.id.textPresDoctorName, "field 'textPresDoctorName'", TextView.class);
    target.textPresCenter = Utils.findRequiredViewAsType(source, R.id.textPresCenter, "field 'textPresCenter'", TextView.class);
  }
}

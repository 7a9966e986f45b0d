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
  private PrescriptionAdapter.MyViewHolder target;

  public PrescriptionAdapter$MyViewHolder_ViewBinding(PrescriptionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imagePresDoctor = Utils.findRequiredViewAsType(source, R.id.imagePresDoctor, "field 'imagePresDoctor'", ImageView.class);
    target.textPresDoctorName = Utils.findRequiredViewAsType(source, R.id.textPresDoctorName, "field 'textPresDoctorName'", TextView.class);
    target.textPresCenter = Utils.findRequiredViewAsType(source, R.id.textPresCenter, "field 'textPresCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePresDoctor = null;
    target.textPresDoctorName = null;
    target.textPresCenter = null;
  }
}

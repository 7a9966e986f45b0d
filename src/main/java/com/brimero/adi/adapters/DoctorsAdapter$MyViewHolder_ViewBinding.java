/*
 * Fills every view field of DoctorsAdapter$MyViewHolder from the row view: one ImageView, six
 * TextViews and a LinearLayout container. Each lookup finds the id and casts to the declared type,
 * throwing with the quoted field name when the view is missing or of another type.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DoctorsAdapter.MyViewHolder target;

  public DoctorsAdapter$MyViewHolder_ViewBinding(DoctorsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageDoctor = Utils.findRequiredViewAsType(source, R.id.imageDoctor, "field 'imageDoctor'", ImageView.class);
    target.textDoctorName = Utils.findRequiredViewAsType(source, R.id.textDoctorName, "field 'textDoctorName'", TextView.class);
    target.textDoctorProfession = Utils.findRequiredViewAsType(source, R.id.textDoctorProfession, "field 'textDoctorProfession'", TextView.class);
    target.textVisitCost = Utils.findRequiredViewAsType(source, R.id.textVisitCost, "field 'textVisitCost'", TextView.class);
    target.textCost = Utils.findRequiredViewAsType(source, R.id.textCost, "field 'textCost'", TextView.class);
    target.textMedicalCenter = Utils.findRequiredViewAsType(source, R.id.textMedicalCenter, "field 'textMedicalCenter'", TextView.class);
    target.tvDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tvDoctorAddress, "field 'tvDoctorAddress'", TextView.class);
    // llContainer must be a LinearLayout or a subclass in the row layout, or this cast fails.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDoctor = null;
    target.textDoctorName = null;
    target.textDoctorProfession = null;
    target.textVisitCost = null;
    target.textCost = null;
    target.textMedicalCenter = null;
    target.tvDoctorAddress = null;
    target.llContainer = null;
  }
}

/*
 * Fills the seven header views of DoctorProfileHeaderViewHolder from the source view: an ImageView
 * for the picture, five TextViews and the appointment Button. Each lookup casts to the declared
 * type and throws, naming the field, if the id is missing or the view type differs. The header
 * constructor reads these fields straight after its base constructor, so this must run first.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorProfileAdapter$DoctorProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private DoctorProfileAdapter.DoctorProfileHeaderViewHolder target;

  public DoctorProfileAdapter$DoctorProfileHeaderViewHolder_ViewBinding(DoctorProfileAdapter.DoctorProfileHeaderViewHolder target,
      View source) {
    this.target = target;

    target.ivDoctorProfile = Utils.findRequiredViewAsType(source, R.id.ivDoctorProfile, "field 'ivDoctorProfile'", ImageView.class);
    target.tvDrNumber = Utils.findRequiredViewAsType(source, R.id.tvDrNumber, "field 'tvDrNumber'", TextView.class);
    target.tvDoctorSpeciality = Utils.findRequiredViewAsType(source, R.id.tvDoctorSpeciality, "field 'tvDoctorSpeciality'", TextView.class);
    target.tvExperienceYears = Utils.findRequiredViewAsType(source, R.id.tvExperienceYears, "field 'tvExperienceYears'", TextView.class);
    target.tvLicenceNumber = Utils.findRequiredViewAsType(source, R.id.tvLicenceNumber, "field 'tvLicenceNumber'", TextView.class);
    target.tvCancelAppointment = Utils.findRequiredViewAsType(source, R.id.tvCancelAppointment, "field 'tvCancelAppointment'", TextView.class);
    // The button is looked up as a Button, so the layout must use a Button or a subclass for this
    // id.
    target.btnGetAppointment = Utils.findRequiredViewAsType(source, R.id.btnGetAppointment, "field 'btnGetAppointment'", Button.class);
  }

  @Override
  public void unbind() {
    DoctorProfileAdapter.DoctorProfileHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorProfile = null;
    target.tvDrNumber = null;
    target.tvDoctorSpeciality = null;
    target.tvExperienceYears = null;
    target.tvLicenceNumber = null;
    target.tvCancelAppointment = null;
    target.btnGetAppointment = null;
  }
}

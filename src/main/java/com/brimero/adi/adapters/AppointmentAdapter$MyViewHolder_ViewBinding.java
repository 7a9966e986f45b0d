/*
 * Fills each TextView field of an AppointmentAdapter.MyViewHolder by finding its id in the row
 * view and casting it to TextView. If an id is missing or the view has another type, ButterKnife
 * throws at once, and the quoted text names the field in the error message.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class AppointmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AppointmentAdapter.MyViewHolder target;

  public AppointmentAdapter$MyViewHolder_ViewBinding(AppointmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textItemDoctor = Utils.findRequiredViewAsType(source, R.id.textItemDoctor, "field 'textItemDoctor'", TextView.class);
    target.textDoctorValue = Utils.findRequiredViewAsType(source, R.id.textDoctorValue, "field 'textDoctorValue'", TextView.class);
    target.textItemDiagnosis = Utils.findRequiredViewAsType(source, R.id.textItemDiagnosis, "field 'textItemDiagnosis'", TextView.class);
    target.textDiagnosisValue = Utils.findRequiredViewAsType(source, R.id.textDiagnosisValue, "field 'textDiagnosisValue'", TextView.class);
    target.textItemDate = Utils.findRequiredViewAsType(source, R.id.textItemDate, "field 'textItemDate'", TextView.class);
    target.textDateValue = Utils.findRequiredViewAsType(source, R.id.textDateValue, "field 'textDateValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textItemDoctor = null;
    target.textDoctorValue = null;
    target.textItemDiagnosis = null;
    target.textDiagnosisValue = null;
    target.textItemDate = null;
    target.textDateValue = null;
  }
}

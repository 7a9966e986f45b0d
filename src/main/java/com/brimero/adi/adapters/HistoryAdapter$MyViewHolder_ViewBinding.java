/*
 * Fills the seven view fields of HistoryAdapter$MyViewHolder from a row view and later clears
 * them. The constructor looks up each id under source and casts it to ImageView or TextView.
 * unbind sets the same fields back to null and can run only once per instance.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter$MyViewHolder target;

  public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter$MyViewHolder target, View source) {
    this.target = target;

    // The quoted name is the field's, not the id's, which matters for the arrow image bound from
    // imageHistoryRightArrow. It appears in the error raised when the view is missing or of the
    // wrong type.
    target.imageRightArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageHistoryRightArrow, "field 'imageRightArrow'", ImageView.class);
    target.textHistoryDoctor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textHistoryDoctor, "field 'textHistoryDoctor'", TextView.class);
    target.textHistoryDoctorValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textHistoryDoctorValue, "field 'textHistoryDoctorValue'", TextView.class);
    target.textHistoryDiagnosis = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textHistoryDiagnosis, "field 'textHistoryDiagnosis'", TextView.class);
    target.textHistoryDiagnosisValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textHistoryDiagnosisValue, "field 'textHistoryDiagnosisValue'", TextView.class);
    target.textHistoryDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textHistoryDate, "field 'textHistoryDate'", TextView.class);
    target.textHistoryDateValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textHistoryDateValue, "field 'textHistoryDateValue'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter$MyViewHolder target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRightArrow = null;
    target.textHistoryDoctor = null;
    target.textHistoryDoctorValue = null;
    target.textHistoryDiagnosis = null;
    target.textHistoryDiagnosisValue = null;
    target.textHistoryDate = null;
    target.textHistoryDateValue = null;
  }
}

/*
 * Wires a PrescriptionMedsAdapter.MedicationViewholder to its row by finding each of the five
 * required TextViews in source by id and storing it in the holder field of the same name. A view
 * that is absent or is not a TextView stops binding with an error naming that field, so the
 * viewholder_medication layout must contain all five ids.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class PrescriptionMedsAdapter$MedicationViewholder_ViewBinding implements Unbinder {
  private PrescriptionMedsAdapter.MedicationViewholder target;

  public PrescriptionMedsAdapter$MedicationViewholder_ViewBinding(
      PrescriptionMedsAdapter.MedicationViewholder target, View source) {
    this.target = target;

    target.textMedicationNameValue = Utils.findRequiredViewAsType(source, R.id.textMedicationNameValue, "field 'textMedicationNameValue'", TextView.class);
    target.textStartTakingValue = Utils.findRequiredViewAsType(source, R.id.textStartTakingValue, "field 'textStartTakingValue'", TextView.class);
    target.textEndTakingValue = Utils.findRequiredViewAsType(source, R.id.textEndTakingValue, "field 'textEndTakingValue'", TextView.class);
    target.textTakingDescriptionValue = Utils.findRequiredViewAsType(source, R.id.textTakingDescriptionValue, "field 'textTakingDescriptionValue'", TextView.class);
    target.takenAtValue = Utils.findRequiredViewAsType(source, R.id.takenAtValue, "field 'takenAtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionMedsAdapter.MedicationViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMedicationNameValue = null;
    target.textStartTakingValue = null;
    target.textEndTakingValue = null;
    target.textTakingDescriptionValue = null;
    target.takenAtValue = null;
  }
}

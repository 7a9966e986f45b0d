/*
 * Fills ThankYouPharmacy's five TextView fields from a root view and nulls them again on unbind;
 * ButterKnife.bind in the activity looks up and constructs this class.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class ThankYouPharmacy_ViewBinding implements Unbinder {
  private ThankYouPharmacy target;

  @UiThread
  public ThankYouPharmacy_ViewBinding(ThankYouPharmacy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not a TextView, using the
    // quoted field name in the message.
    target.textDeliveryBy = Utils.findRequiredViewAsType(source, R.id.textDeliveryBy, "field 'textDeliveryBy'", TextView.class);
    target.textPharmaName = Utils.findRequiredViewAsType(source, R.id.textPharmaName, "field 'textPharmaName'", TextView.class);
    target.textRatePharmacy = Utils.findRequiredViewAsType(source, R.id.textRatePharmacy, "field 'textRatePharmacy'", TextView.class);
    target.textPharma = Utils.findRequiredViewAsType(source, R.id.textPharma, "field 'textPharma'", TextView.class);
    target.textPharmaNumber = Utils.findRequiredViewAsType(source, R.id.textPharmaNumber, "field 'textPharmaNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThankYouPharmacy target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDeliveryBy = null;
    target.textPharmaName = null;
    target.textRatePharmacy = null;
    target.textPharma = null;
    target.textPharmaNumber = null;
  }
}

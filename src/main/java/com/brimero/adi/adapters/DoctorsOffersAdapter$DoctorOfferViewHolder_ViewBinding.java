/*
 * Connects the DoctorOfferViewHolder's six view fields to the views inside its inflated row, and
 * later releases them. The constructor looks up each view by id under the given root and assigns
 * it. unbind clears the same fields and may run only once per binding object.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class DoctorsOffersAdapter$DoctorOfferViewHolder_ViewBinding implements Unbinder {
  private DoctorsOffersAdapter.DoctorOfferViewHolder target;

  public DoctorsOffersAdapter$DoctorOfferViewHolder_ViewBinding(DoctorsOffersAdapter.DoctorOfferViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name appears only in the error raised when the view is absent or is of another type.
    target.imageDoctor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageDoctor, "field 'imageDoctor'", ImageView.class);
    target.tvDoctorName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorSpeciality = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDoctorSpeciality, "field 'tvDoctorSpeciality'", TextView.class);
    target.fees = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fees, "field 'fees'", TextView.class);
    target.cardView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.online_available = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.online_available, "field 'online_available'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorsOffersAdapter.DoctorOfferViewHolder target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDoctor = null;
    target.tvDoctorName = null;
    target.tvDoctorSpeciality = null;
    target.fees = null;
    target.cardView = null;
    target.online_available = null;
  }
}

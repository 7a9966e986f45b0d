/*
 * Connects the five view fields of DoctorsSearchAdapter's DoctorOfferViewHolder to the views of
 * its row layout, including the heart image and the phone number text, and clears them in unbind.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class DoctorsSearchAdapter$DoctorOfferViewHolder_ViewBinding implements Unbinder {
  private DoctorsSearchAdapter.DoctorOfferViewHolder target;

  public DoctorsSearchAdapter$DoctorOfferViewHolder_ViewBinding(
      DoctorsSearchAdapter.DoctorOfferViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails construction if the layout lacks the id or holds a view of
    // another type, and the error names the quoted field.
    target.imageDoctor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageDoctor, "field 'imageDoctor'", ImageView.class);
    target.tvDoctorName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.cardView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvDoctorNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDoctorNumber, "field 'tvDoctorNumber'", TextView.class);
    target.imgFav = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgFav, "field 'imgFav'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoctorsSearchAdapter.DoctorOfferViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDoctor = null;
    target.tvDoctorName = null;
    target.cardView = null;
    target.tvDoctorNumber = null;
    target.imgFav = null;
  }
}

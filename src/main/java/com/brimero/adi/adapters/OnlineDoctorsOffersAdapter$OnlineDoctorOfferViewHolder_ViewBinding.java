/*
 * Assigns the same six views as the clinic binding to an OnlineDoctorOfferViewHolder, so the
 * online layout must use the same ids, including fees and online_available. Each lookup fails at
 * construction when its id is missing or holds a different widget type. unbind releases nothing.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class OnlineDoctorsOffersAdapter$OnlineDoctorOfferViewHolder_ViewBinding implements Unbinder {
    public OnlineDoctorsOffersAdapter$OnlineDoctorOfferViewHolder_ViewBinding(OnlineDoctorsOffersAdapter.OnlineDoctorOfferViewHolder target, View source) {
      target.imageDoctor = Utils.findRequiredViewAsType(source, R.id.imageDoctor, "field 'imageDoctor'", ImageView.class);
      target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
      target.tvDoctorSpeciality = Utils.findRequiredViewAsType(source, R.id.tvDoctorSpeciality, "field 'tvDoctorSpeciality'", TextView.class);
      target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
      target.online_available = Utils.findRequiredViewAsType(source, R.id.online_available, "field 'online_available'", TextView.class);
      // All six fields are set here, before any bind runs, so bind never reads an unassigned view.
      target.fees = Utils.findRequiredViewAsType(source, R.id.fees, "field 'fees'", TextView.class);
      }

    @Override
    public void unbind() {
    }
  }

/*
 * Assigns the six views of a DoctorOfferViewHolder from its row: photo, name, speciality, fee,
 * card and availability label, each looked up by id and cast to its widget type. A missing id or a
 * wrong widget type makes the lookup fail at construction, so the clinic layout must hold all six.
 * unbind releases nothing.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class OnlineDoctorsOffersAdapter$DoctorOfferViewHolder_ViewBinding implements Unbinder {
    public OnlineDoctorsOffersAdapter$DoctorOfferViewHolder_ViewBinding(OnlineDoctorsOffersAdapter.DoctorOfferViewHolder target, View source) {
      target.imageDoctor = Utils.findRequiredViewAsType(source, R.id.imageDoctor, "field 'imageDoctor'", ImageView.class);
      target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
      target.tvDoctorSpeciality = Utils.findRequiredViewAsType(source, R.id.tvDoctorSpeciality, "field 'tvDoctorSpeciality'", TextView.class);
      target.fees = Utils.findRequiredViewAsType(source, R.id.fees, "field 'fees'", TextView.class);
      target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
      target.online_available = Utils.findRequiredViewAsType(source, R.id.online_available, "field 'online_available'", TextView.class);
      }

    @Override
    public void unbind() {
    }
  }

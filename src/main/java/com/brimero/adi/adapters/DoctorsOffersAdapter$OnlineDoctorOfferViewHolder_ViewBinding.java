package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class DoctorsOffersAdapter$OnlineDoctorOfferViewHolder_ViewBinding implements Unbinder {
  public DoctorsOffersAdapter$OnlineDoctorOfferViewHolder_ViewBinding(
      DoctorsOffersAdapter.OnlineDoctorOfferViewHolder target, View source) {
    target.imageDoctor = butterknife.b.c_2.d(source, R.id.imageDoctor, "field 'imageDoctor'", ImageView.class);
    target.tvDoctorName = butterknife.b.c_2.d(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorSpeciality = butterknife.b.c_2.d(source, R.id.tvDoctorSpeciality, "field 'tvDoctorSpeciality'", TextView.class);
    target.cardView = butterknife.b.c_2.d(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.online_available = butterknife.b.c_2.d(source, R.id.online_available, "field 'online_available'", TextView.class);
    target.fees = butterknife.b.c_2.d(source, R.id.fees, "field 'fees'", TextView.class);
  }
}

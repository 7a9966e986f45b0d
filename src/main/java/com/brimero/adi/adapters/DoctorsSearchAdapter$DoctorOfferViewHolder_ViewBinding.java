package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class DoctorsSearchAdapter$DoctorOfferViewHolder_ViewBinding implements Unbinder {
  public DoctorsSearchAdapter$DoctorOfferViewHolder_ViewBinding(
      DoctorsSearchAdapter.DoctorOfferViewHolder target, View source) {
    target.imageDoctor = butterknife.b.c_2.d(source, R.id.imageDoctor, "field 'imageDoctor'", ImageView.class);
    target.tvDoctorName = butterknife.b.c_2.d(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.cardView = butterknife.b.c_2.d(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvDoctorNumber = butterknife.b.c_2.d(source, R.id.tvDoctorNumber, "field 'tvDoctorNumber'", TextView.class);
    target.imgFav = butterknife.b.c_2.d(source, R.id.imgFav, "field 'imgFav'", ImageView.class);
  }
}

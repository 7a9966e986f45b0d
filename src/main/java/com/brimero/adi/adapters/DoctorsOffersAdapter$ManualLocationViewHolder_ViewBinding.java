package com.brimero.adi.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class DoctorsOffersAdapter$ManualLocationViewHolder_ViewBinding implements Unbinder {
  public DoctorsOffersAdapter$ManualLocationViewHolder_ViewBinding(
      DoctorsOffersAdapter.ManualLocationViewHolder target, View source) {
    target.cardView = butterknife.b.c_2.d(source, R.id.cardView, "field 'cardView'", CardView.class);
  }
}

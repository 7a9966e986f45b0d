/*
 * Assigns the cardView of a ManualLocationViewHolder from its row and fails at construction if the
 * layout lacks that id. unbind does nothing, so the holder keeps its view reference.
 */
package com.brimero.adi.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class OnlineDoctorsOffersAdapter$ManualLocationViewHolder_ViewBinding implements Unbinder {
    public OnlineDoctorsOffersAdapter$ManualLocationViewHolder_ViewBinding(OnlineDoctorsOffersAdapter.ManualLocationViewHolder target, View source) {
      target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
      }

    @Override
    public void unbind() {
    }
  }

/*
 * Binds the single card view of the ManualLocationViewHolder and later releases it, the same way
 * as the other binding classes: it looks the view up by id in the constructor and nulls it in
 * unbind.
 */
package com.brimero.adi.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class DoctorsOffersAdapter$ManualLocationViewHolder_ViewBinding implements Unbinder {
  private DoctorsOffersAdapter.ManualLocationViewHolder target;

  public DoctorsOffersAdapter$ManualLocationViewHolder_ViewBinding(
      DoctorsOffersAdapter.ManualLocationViewHolder target, View source) {
    this.target = target;

    target.cardView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    DoctorsOffersAdapter.ManualLocationViewHolder target = this.target;
    // A second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}

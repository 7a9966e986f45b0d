/*
 * Hooks up the add-more row: the required layoutAddLocations view is found in source and given a
 * DebouncingOnClickListener that calls onAddClicked on the holder. The view is also kept in a
 * field, and a missing id stops binding with an error.
 */
package com.brimero.adi.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class UserAddressesAdapter$AddMoreAddressViewHolder_ViewBinding implements Unbinder {
  private UserAddressesAdapter.AddMoreAddressViewHolder target;

  private View view;

  public UserAddressesAdapter$AddMoreAddressViewHolder_ViewBinding(
      final UserAddressesAdapter.AddMoreAddressViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutAddLocations, "method 'onAddClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressesAdapter.AddMoreAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view.setOnClickListener(null);
    view = null;
  }
}

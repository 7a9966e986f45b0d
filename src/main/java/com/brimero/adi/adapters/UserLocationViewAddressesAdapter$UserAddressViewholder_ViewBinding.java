/*
 * Connects a UserAddressViewholder to its row: the required tvLocationAddress view is found in
 * source, cast to TextView and stored in the holder, then given a DebouncingOnClickListener whose
 * doClick calls onAddressClicked. The found view is also kept in this object's field, and a
 * missing or wrongly typed view stops binding with an error.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class UserLocationViewAddressesAdapter$UserAddressViewholder_ViewBinding implements Unbinder {
  private UserLocationViewAddressesAdapter.UserAddressViewholder target;

  private View view;

  public UserLocationViewAddressesAdapter$UserAddressViewholder_ViewBinding(
      final UserLocationViewAddressesAdapter.UserAddressViewholder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLocationAddress, "field 'tvLocationAddress' and method 'onAddressClicked'");
    target.tvLocationAddress = Utils.castView(view, R.id.tvLocationAddress, "field 'tvLocationAddress'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserLocationViewAddressesAdapter.UserAddressViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationAddress = null;

    view.setOnClickListener(null);
    view = null;
  }
}

/*
 * Binds an AddressItemViewHolder to its row in three steps: it stores the title TextView, then the
 * address EditText and the close ImageView, giving each of the last two a
 * DebouncingOnClickListener. A tap on the address calls onEditAddressClicked and a tap on the
 * close icon calls onItemRemoved; both forward to the adapter's listener.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class UserAddressesAdapter$AddressItemViewHolder_ViewBinding implements Unbinder {
  private UserAddressesAdapter.AddressItemViewHolder target;

  private View etAddressView;

  private View ivCloseView;

  public UserAddressesAdapter$AddressItemViewHolder_ViewBinding(
      final UserAddressesAdapter.AddressItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvAddressIndexTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressIndexTitle, "field 'tvAddressIndexTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onEditAddressClicked'");
    // The same found view serves as both the click target and the typed field; castView fails if
    // it is not an EditText.
    target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", EditText.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onItemRemoved'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemRemoved();
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressesAdapter.AddressItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressIndexTitle = null;
    target.etAddress = null;
    target.ivClose = null;

    etAddressView.setOnClickListener(null);
    etAddressView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

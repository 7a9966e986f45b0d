/*
 * Connects ItemsFragment's annotated fields to the views in its inflated layout and routes clicks
 * on the confirm button to onbtnSubmit. The constructor looks up each view by id. The required
 * lookups fail when an id is missing, while the progress bar lookup is optional and may leave its
 * field null. unbind nulls every field, removes the click listener, and may only be called once.
 */
package com.brimero.adi.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class ItemsFragment_ViewBinding implements Unbinder {
  private ItemsFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnConfirmView;

  public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
    this.target = target;

    View view;
    target.textDelivery = Utils.findRequiredViewAsType(source, R.id.textDelivery, "field 'textDelivery'", TextView.class);
    target.textDeliveryValue = Utils.findRequiredViewAsType(source, R.id.textDeliveryValue, "field 'textDeliveryValue'", TextView.class);
    target.textBuy = Utils.findRequiredViewAsType(source, R.id.textBuy, "field 'textBuy'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    target.textTotalPriceAmount = Utils.findRequiredViewAsType(source, R.id.textTotalPriceAmount, "field 'textTotalPriceAmount'", TextView.class);
    target.textDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.textDeliveryAddress, "field 'textDeliveryAddress'", TextView.class);
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textPhoneNumber, "field 'textPhoneNumber'", TextView.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editPhoneNumber, "field 'editPhoneNumber'", EditText.class);
    target.listCart = Utils.findRequiredViewAsType(source, R.id.listCart, "field 'listCart'", ListView.class);
    // One lookup serves both the btnConfirm field and the onbtnSubmit click handler, so the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onbtnSubmit'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap opens
    // the confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtnSubmit();
      }
    });
    // Optional lookup: a layout without dot_progress_bar leaves the field null instead of failing.
    target.dotProgressBar = Utils.findOptionalViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    target.LocationsSpinner = Utils.findRequiredViewAsType(source, R.id.LocationsSpinner, "field 'LocationsSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ItemsFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDelivery = null;
    target.textDeliveryValue = null;
    target.textBuy = null;
    target.textTotalPrice = null;
    target.textTotalPriceAmount = null;
    target.textDeliveryAddress = null;
    target.textPhoneNumber = null;
    target.editPhoneNumber = null;
    target.listCart = null;
    target.btnConfirm = null;
    target.dotProgressBar = null;
    target.LocationsSpinner = null;

    // Removing the listener stops it from holding a reference to the fragment after unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

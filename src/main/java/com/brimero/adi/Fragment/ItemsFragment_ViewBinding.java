package com.brimero.adi.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class ItemsFragment_ViewBinding implements Unbinder {
  private View btnConfirmView;

  public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
    View view;
    target.textDelivery = c_2.d(source, R.id.textDelivery, "field 'textDelivery'", TextView.class);
    target.textDeliveryValue = c_2.d(source, R.id.textDeliveryValue, "field 'textDeliveryValue'", TextView.class);
    target.textBuy = c_2.d(source, R.id.textBuy, "field 'textBuy'", TextView.class);
    target.textTotalPrice = c_2.d(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    target.textTotalPriceAmount = c_2.d(source, R.id.textTotalPriceAmount, "field 'textTotalPriceAmount'", TextView.class);
    target.textDeliveryAddress = c_2.d(source, R.id.textDeliveryAddress, "field 'textDeliveryAddress'", TextView.class);
    target.textPhoneNumber = c_2.d(source, R.id.textPhoneNumber, "field 'textPhoneNumber'", TextView.class);
    target.editPhoneNumber = c_2.d(source, R.id.editPhoneNumber, "field 'editPhoneNumber'", EditText.class);
    target.listCart = c_2.d(source, R.id.listCart, "field 'listCart'", ListView.class);
    view = c_2.c(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onbtnSubmit'");
    target.btnConfirm = c_2.a(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onbtnSubmit();
      }
    });
    target.dotProgressBar = c_2.b(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    target.LocationsSpinner = c_2.d(source, R.id.LocationsSpinner, "field 'LocationsSpinner'", Spinner.class);
  }
}

/*
 * Connects OrderDetailsActivity's annotated fields to views in a source view and routes clicks on
 * three of them to the activity's handlers. The constructor assigns each field from its view id
 * and keeps the clickable views in its own fields. unbind later clears the activity's fields,
 * removes the listeners and drops the target, so it can succeed only once per binding.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private OrderDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewOrderRecieved;

  private View viewPhone;

  private View viewCancelOrder;

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.textTime = c_2.d(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textDay = c_2.d(source, R.id.textDay, "field 'textDay'", TextView.class);
    target.textOrder = c_2.d(source, R.id.textOrder, "field 'textOrder'", TextView.class);
    target.textOrderNumber = c_2.d(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.listOrderProducts = c_2.d(source, R.id.listOrderProducts, "field 'listOrderProducts'", ListView.class);
    target.textOrderAmount = c_2.d(source, R.id.textOrderAmount, "field 'textOrderAmount'", TextView.class);
    target.textTotalPrice = c_2.d(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    target.textCourierName = c_2.d(source, R.id.textCourierName, "field 'textCourierName'", TextView.class);
    target.textCourier = c_2.d(source, R.id.textCourier, "field 'textCourier'", TextView.class);
    target.textYourInformation = c_2.d(source, R.id.textYourInformation, "field 'textYourInformation'", TextView.class);
    target.textOrderAddress = c_2.d(source, R.id.textOrderAddress, "field 'textOrderAddress'", TextView.class);
    target.textCallNumber = c_2.d(source, R.id.textCallNumber, "field 'textCallNumber'", TextView.class);
    target.textNotesDesc = c_2.d(source, R.id.textNotesDesc, "field 'textNotesDesc'", TextView.class);
    target.textNotes = c_2.d(source, R.id.textNotes, "field 'textNotes'", TextView.class);
    // The received layout is stored both in the target field and in viewOrderRecieved; its click
    // reaches onButtonClick with the clicked view, whose id picks the branch.
    view = c_2.c(source, R.id.rLayoutOrderRecieved, "field 'rLayoutOrderRecieved' and method 'onButtonClick'");
    target.rLayoutOrderRecieved = c_2.a(view, R.id.rLayoutOrderRecieved, "field 'rLayoutOrderRecieved'", RelativeLayout.class);
    viewOrderRecieved = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.llCourierDetails = c_2.d(source, R.id.llCourierDetails, "field 'llCourierDetails'", RelativeLayout.class);
    target.imageCourier = c_2.d(source, R.id.imageCourier, "field 'imageCourier'", ImageView.class);
    // The phone image's click calls onPhoneImageClicked, which takes no view argument.
    view = c_2.c(source, R.id.imagePhone, "field 'imagePhone' and method 'onPhoneImageClicked'");
    target.imagePhone = c_2.a(view, R.id.imagePhone, "field 'imagePhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onPhoneImageClicked();
      }
    });
    target.dotProgressBar = c_2.d(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    // The cancel layout shares onButtonClick with the received layout; the view id tells them
    // apart.
    view = c_2.c(source, R.id.rLayoutCancelOrder, "field 'rLayoutCancelOrder' and method 'onButtonClick'");
    target.rLayoutCancelOrder = c_2.a(view, R.id.rLayoutCancelOrder, "field 'rLayoutCancelOrder'", RelativeLayout.class);
    viewCancelOrder = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    // sep_line is assigned as a plain View with no cast, matching its declared type.
    target.sep_line = c_2.c(source, R.id.sep_line, "field 'sep_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws here instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.textDay = null;
    target.textOrder = null;
    target.textOrderNumber = null;
    target.listOrderProducts = null;
    target.textOrderAmount = null;
    target.textTotalPrice = null;
    target.textCourierName = null;
    target.textCourier = null;
    target.textYourInformation = null;
    target.textOrderAddress = null;
    target.textCallNumber = null;
    target.textNotesDesc = null;
    target.textNotes = null;
    target.rLayoutOrderRecieved = null;
    target.llCourierDetails = null;
    target.imageCourier = null;
    target.imagePhone = null;
    target.dotProgressBar = null;
    target.rLayoutCancelOrder = null;
    target.sep_line = null;

    // Listeners are removed through the kept views, because the matching target fields were set to
    // null above.
    viewOrderRecieved.setOnClickListener(null);
    viewOrderRecieved = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}

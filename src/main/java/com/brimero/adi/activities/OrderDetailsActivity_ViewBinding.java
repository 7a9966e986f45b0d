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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.textDay, "field 'textDay'", TextView.class);
    target.textOrder = Utils.findRequiredViewAsType(source, R.id.textOrder, "field 'textOrder'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.listOrderProducts = Utils.findRequiredViewAsType(source, R.id.listOrderProducts, "field 'listOrderProducts'", ListView.class);
    target.textOrderAmount = Utils.findRequiredViewAsType(source, R.id.textOrderAmount, "field 'textOrderAmount'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", TextView.class);
    target.textCourierName = Utils.findRequiredViewAsType(source, R.id.textCourierName, "field 'textCourierName'", TextView.class);
    target.textCourier = Utils.findRequiredViewAsType(source, R.id.textCourier, "field 'textCourier'", TextView.class);
    target.textYourInformation = Utils.findRequiredViewAsType(source, R.id.textYourInformation, "field 'textYourInformation'", TextView.class);
    target.textOrderAddress = Utils.findRequiredViewAsType(source, R.id.textOrderAddress, "field 'textOrderAddress'", TextView.class);
    target.textCallNumber = Utils.findRequiredViewAsType(source, R.id.textCallNumber, "field 'textCallNumber'", TextView.class);
    target.textNotesDesc = Utils.findRequiredViewAsType(source, R.id.textNotesDesc, "field 'textNotesDesc'", TextView.class);
    target.textNotes = Utils.findRequiredViewAsType(source, R.id.textNotes, "field 'textNotes'", TextView.class);
    // The received layout is stored both in the target field and in viewOrderRecieved; its click
    // reaches onButtonClick with the clicked view, whose id picks the branch.
    view = Utils.findRequiredView(source, R.id.rLayoutOrderRecieved, "field 'rLayoutOrderRecieved' and method 'onButtonClick'");
    target.rLayoutOrderRecieved = Utils.castView(view, R.id.rLayoutOrderRecieved, "field 'rLayoutOrderRecieved'", RelativeLayout.class);
    viewOrderRecieved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.llCourierDetails = Utils.findRequiredViewAsType(source, R.id.llCourierDetails, "field 'llCourierDetails'", RelativeLayout.class);
    target.imageCourier = Utils.findRequiredViewAsType(source, R.id.imageCourier, "field 'imageCourier'", ImageView.class);
    // The phone image's click calls onPhoneImageClicked, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.imagePhone, "field 'imagePhone' and method 'onPhoneImageClicked'");
    target.imagePhone = Utils.castView(view, R.id.imagePhone, "field 'imagePhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneImageClicked();
      }
    });
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    // The cancel layout shares onButtonClick with the received layout; the view id tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.rLayoutCancelOrder, "field 'rLayoutCancelOrder' and method 'onButtonClick'");
    target.rLayoutCancelOrder = Utils.castView(view, R.id.rLayoutCancelOrder, "field 'rLayoutCancelOrder'", RelativeLayout.class);
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    // sep_line is assigned as a plain View with no cast, matching its declared type.
    target.sep_line = Utils.findRequiredView(source, R.id.sep_line, "field 'sep_line'");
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

/*
 * Connects the appointment screen's day, month and time spinners to its fields, and routes
 * booking-button clicks to onGetAppointmentClicked. The constructor binds them from the layout.
 * unbind clears them and detaches the listener.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class GetAppointmentActivity_ViewBinding implements Unbinder {
  private GetAppointmentActivity target;

  private View getAppointmentButton;

  public GetAppointmentActivity_ViewBinding(final GetAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a spinner id is missing from the layout or is bound to a view of
    // another type.
    target.daySpinner = Utils.findRequiredViewAsType(source, R.id.daySpinner, "field 'daySpinner'", Spinner.class);
    target.monthSpinner = Utils.findRequiredViewAsType(source, R.id.monthSpinner, "field 'monthSpinner'", Spinner.class);
    target.timesSpinner = Utils.findRequiredViewAsType(source, R.id.timesSpinner, "field 'timesSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnGetAppointment, "method 'onGetAppointmentClicked'");
    getAppointmentButton = view;
    // Repeated clicks in quick succession are dropped, which keeps a double tap from sending two
    // booking requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetAppointmentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GetAppointmentActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daySpinner = null;
    target.monthSpinner = null;
    target.timesSpinner = null;

    // The click listener is removed so the button no longer calls into the activity after
    // unbinding.
    getAppointmentButton.setOnClickListener(null);
    getAppointmentButton = null;
  }
}

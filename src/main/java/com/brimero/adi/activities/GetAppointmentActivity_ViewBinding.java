package com.brimero.adi.activities;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.brimero.adi.R;

public class GetAppointmentActivity_ViewBinding implements Unbinder {
  private GetAppointmentActivity target;

  private View getAppointmentButton;

  public GetAppointmentActivity_ViewBinding(final GetAppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.daySpinner = c_2.d(source, R.id.daySpinner, "field 'daySpinner'", Spinner.class);
    target.monthSpinner = c_2.d(source, R.id.monthSpinner, "field 'monthSpinner'", Spinner.class);
    target.timesSpinner = c_2.d(source, R.id.timesSpinner, "field 'timesSpinner'", Spinner.class);
    view = c_2.c(source, R.id.btnGetAppointment, "method 'onGetAppointmentClicked'");
    getAppointmentButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onGetAppointmentClicked();
      }
    });
  }
}

package com.brimero.adi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.hootsuite.nachos.NachoTextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View btnBackView;

  private View imageEditView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.imageProfile = Utils.d(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
    view = Utils.c(source, R.id.btnBack, "field 'btnBack' and method 'onClickEvent'");
    target.btnBack = Utils.a(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.textProfileHeading = Utils.d(source, R.id.textProfileHeading, "field 'textProfileHeading'", TextView.class);
    view = Utils.c(source, R.id.imageEdit, "field 'imageEdit' and method 'onClickEvent'");
    target.imageEdit = Utils.a(view, R.id.imageEdit, "field 'imageEdit'", ImageView.class);
    imageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.profileGender = Utils.d(source, R.id.profileGender, "field 'profileGender'", TextView.class);
    target.profileUserName = Utils.d(source, R.id.profileUserName, "field 'profileUserName'", TextView.class);
    target.textProfileAge = Utils.d(source, R.id.textProfileAge, "field 'textProfileAge'", TextView.class);
    target.textProfileHeight = Utils.d(source, R.id.textProfileHeight, "field 'textProfileHeight'", TextView.class);
    target.textProfileWeight = Utils.d(source, R.id.textProfileWeight, "field 'textProfileWeight'", TextView.class);
    target.textImportant = Utils.d(source, R.id.textImportant, "field 'textImportant'", TextView.class);
    target.textAppointments = Utils.d(source, R.id.textAppointments, "field 'textAppointments'", TextView.class);
    target.textHistories = Utils.d(source, R.id.textHistories, "field 'textHistories'", TextView.class);
    target.textNoHistories = Utils.d(source, R.id.textNoHistories, "field 'textNoHistories'", TextView.class);
    target.textNoAppointments = Utils.d(source, R.id.textNoAppointments, "field 'textNoAppointments'", TextView.class);
    target.listAppointments = Utils.d(source, R.id.listAppointments, "field 'listAppointments'", ListView.class);
    target.listHistory = Utils.d(source, R.id.listHistory, "field 'listHistory'", ListView.class);
    target.dotProgressBar = Utils.d(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    target.tvConditions = Utils.d(source, R.id.tvConditions, "field 'tvConditions'", NachoTextView.class);
  }
}

package com.brimero.adi.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class EnhancedUserAddressesActivtiy_ViewBinding implements Unbinder {
  private EnhancedUserAddressesActivtiy target;

  private View backButton;

  public EnhancedUserAddressesActivtiy_ViewBinding(final EnhancedUserAddressesActivtiy target, View source) {
    this.target = target;

    View view;
    target.textToolbar = c_2.d(source, R.id.tvToolbarTitle, "field 'textToolbar'", TextView.class);
    target.rvData = c_2.d(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.dotProgressBar = c_2.d(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    view = c_2.c(source, R.id.ivBack, "method 'onBackClicked'");
    backButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onBackClicked();
      }
    });
  }
}

/*
 * Connects UserAddressesActivity to its inflated layout: the constructor looks up each view by id,
 * stores it in the activity's fields and attaches click listeners that call back into the
 * activity. unbind reverses this by nulling those fields and detaching every listener. A binding
 * can be unbound once; a second call throws.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class UserAddressesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeated unbind is detected.
   */
  private UserAddressesActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View viewEditLocations1;

  private View viewEditLocations2;

  private View viewEditLocations3;

  private View viewLayoutAddLocations;

  /**
   * textSave and imgBack have no activity field; they are held only here, for their click
   * handlers.
   */
  private View viewTextSave;

  private View viewImgBack;

  public UserAddressesActivity_ViewBinding(final UserAddressesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text only names the member in that error.
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.textToolbar, "field 'textToolbar'", TextView.class);
    target.textLocations1 = Utils.findRequiredViewAsType(source, R.id.textLocations1, "field 'textLocations1'", TextView.class);
    target.textLocations2 = Utils.findRequiredViewAsType(source, R.id.textLocations2, "field 'textLocations2'", TextView.class);
    target.textLocations3 = Utils.findRequiredViewAsType(source, R.id.textLocations3, "field 'textLocations3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editLocations1, "field 'editLocations1' and method 'onViewClicked'");
    target.editLocations1 = Utils.castView(view, R.id.editLocations1, "field 'editLocations1'", EditText.class);
    viewEditLocations1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // field triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three location fields and layoutAddLocations all share onViewClicked, so the
        // activity has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editLocations2, "field 'editLocations2' and method 'onViewClicked'");
    target.editLocations2 = Utils.castView(view, R.id.editLocations2, "field 'editLocations2'", EditText.class);
    viewEditLocations2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editLocations3, "field 'editLocations3' and method 'onViewClicked'");
    target.editLocations3 = Utils.castView(view, R.id.editLocations3, "field 'editLocations3'", EditText.class);
    viewEditLocations3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddLocations, "field 'layoutAddLocations' and method 'onViewClicked'");
    target.layoutAddLocations = Utils.castView(view, R.id.layoutAddLocations, "field 'layoutAddLocations'", LinearLayout.class);
    viewLayoutAddLocations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLocation1 = Utils.findRequiredViewAsType(source, R.id.llLocation1, "field 'llLocation1'", LinearLayout.class);
    target.llLocation2 = Utils.findRequiredViewAsType(source, R.id.llLocation2, "field 'llLocation2'", LinearLayout.class);
    target.llLocation3 = Utils.findRequiredViewAsType(source, R.id.llLocation3, "field 'llLocation3'", LinearLayout.class);
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    // Found without a cast because only the click matters; a tap runs saveAddresses with no view
    // argument.
    view = Utils.findRequiredView(source, R.id.textSave, "method 'saveAddresses'");
    viewTextSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveAddresses();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views of a layout that is going
    // away.
    target.textToolbar = null;
    target.textLocations1 = null;
    target.textLocations2 = null;
    target.textLocations3 = null;
    target.editLocations1 = null;
    target.editLocations2 = null;
    target.editLocations3 = null;
    target.layoutAddLocations = null;
    target.llLocation1 = null;
    target.llLocation2 = null;
    target.llLocation3 = null;
    target.dotProgressBar = null;

    // Listeners are detached before the references are dropped, so a late click can no longer
    // reach the activity through these views.
    viewEditLocations1.setOnClickListener(null);
    viewEditLocations1 = null;
    viewEditLocations2.setOnClickListener(null);
    viewEditLocations2 = null;
    viewEditLocations3.setOnClickListener(null);
    viewEditLocations3 = null;
    viewLayoutAddLocations.setOnClickListener(null);
    viewLayoutAddLocations = null;
    viewTextSave.setOnClickListener(null);
    viewTextSave = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}

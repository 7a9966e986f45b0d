/*
 * Connects ProfileActivity to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's declared type, stores it on the target, and hooks the back and
 * edit images to target.onClickEvent. The two clickable views are also kept here so that unbind
 * can later detach their listeners. unbind nulls every view field on the target and clears both
 * click listeners; a second call throws.
 */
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
  /**
   * Set by the constructor and nulled by unbind. A null here is how a repeated unbind is detected.
   */
  private ProfileActivity target;

  /**
   * Held only so that unbind can remove the click listener from the back button after the target's
   * field is gone.
   */
  private View btnBackView;

  private View imageEditView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
    // The description names both the field and the handler because one view serves both. The same
    // view object is then cast, remembered and given a listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClickEvent'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps before one reaches doClick, so a fast double
    // tap does not reach onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.textProfileHeading = Utils.findRequiredViewAsType(source, R.id.textProfileHeading, "field 'textProfileHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageEdit, "field 'imageEdit' and method 'onClickEvent'");
    target.imageEdit = Utils.castView(view, R.id.imageEdit, "field 'imageEdit'", ImageView.class);
    imageEditView = view;
    // The edit image shares onClickEvent with the back button, so that handler has to tell the two
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.profileGender = Utils.findRequiredViewAsType(source, R.id.profileGender, "field 'profileGender'", TextView.class);
    target.profileUserName = Utils.findRequiredViewAsType(source, R.id.profileUserName, "field 'profileUserName'", TextView.class);
    target.textProfileAge = Utils.findRequiredViewAsType(source, R.id.textProfileAge, "field 'textProfileAge'", TextView.class);
    target.textProfileHeight = Utils.findRequiredViewAsType(source, R.id.textProfileHeight, "field 'textProfileHeight'", TextView.class);
    target.textProfileWeight = Utils.findRequiredViewAsType(source, R.id.textProfileWeight, "field 'textProfileWeight'", TextView.class);
    target.textImportant = Utils.findRequiredViewAsType(source, R.id.textImportant, "field 'textImportant'", TextView.class);
    target.textAppointments = Utils.findRequiredViewAsType(source, R.id.textAppointments, "field 'textAppointments'", TextView.class);
    target.textHistories = Utils.findRequiredViewAsType(source, R.id.textHistories, "field 'textHistories'", TextView.class);
    target.textNoHistories = Utils.findRequiredViewAsType(source, R.id.textNoHistories, "field 'textNoHistories'", TextView.class);
    target.textNoAppointments = Utils.findRequiredViewAsType(source, R.id.textNoAppointments, "field 'textNoAppointments'", TextView.class);
    target.listAppointments = Utils.findRequiredViewAsType(source, R.id.listAppointments, "field 'listAppointments'", ListView.class);
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.listHistory, "field 'listHistory'", ListView.class);
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tvConditions, "field 'tvConditions'", NachoTextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so any later unbind sees null
    // and throws IllegalStateException instead of clearing twice.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProfile = null;
    target.btnBack = null;
    target.textProfileHeading = null;
    target.imageEdit = null;
    target.profileGender = null;
    target.profileUserName = null;
    target.textProfileAge = null;
    target.textProfileHeight = null;
    target.textProfileWeight = null;
    target.textImportant = null;
    target.textAppointments = null;
    target.textHistories = null;
    target.textNoHistories = null;
    target.textNoAppointments = null;
    target.listAppointments = null;
    target.listHistory = null;
    target.dotProgressBar = null;
    target.tvConditions = null;

    // Listeners are removed through the stored views, because the target's fields were nulled just
    // above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imageEditView.setOnClickListener(null);
    imageEditView = null;
  }
}

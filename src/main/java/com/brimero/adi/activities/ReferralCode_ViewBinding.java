/*
 * Connects ReferralCode to its layout. It fills the activity's view fields by id, forwards text
 * changes of the code input to target.onTextChanged, and routes taps on the share, contact-list
 * and submit buttons to their handlers. The views carrying listeners are kept so that unbind can
 * detach them. unbind nulls every bound field and throws if called a second time.
 */
package com.brimero.adi.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class ReferralCode_ViewBinding implements Unbinder {
  private ReferralCode target;

  private View inputreferralcodeView;

  private View shareReferralCodeView;

  private View contactListButtonView;

  private View submitReferralCodeView;

  /**
   * Kept so that unbind can remove this exact watcher instance, since removeTextChangedListener
   * needs the same object that was added.
   */
  private TextWatcher inputreferralcodeTextWatcher;

  public ReferralCode_ViewBinding(final ReferralCode target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.inputreferralcode, "field 'inputreferralcode' and method 'onTextChanged'");
    target.inputreferralcode = Utils.castView(view, R.id.inputreferralcode, "field 'inputreferralcode'", TextView.class);
    inputreferralcodeView = view;
    // Only onTextChanged is forwarded. It fires for programmatic setText calls as well as for
    // typing, so ReferralCode's useContactsList flag also flips when the activity writes to the
    // field itself.
    inputreferralcodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputreferralcodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.shareReferralCode, "field 'shareReferralCode' and method 'share'");
    target.shareReferralCode = Utils.castView(view, R.id.shareReferralCode, "field 'shareReferralCode'", Button.class);
    shareReferralCodeView = view;
    // The debouncing listener drops rapid repeat taps before calling share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    // These three views have no handlers, so each is found and cast in one call and needs no
    // cleanup beyond nulling.
    target.card_view_incoming_referal_code = Utils.findRequiredViewAsType(source, R.id.card_view_incoming_referal_code, "field 'card_view_incoming_referal_code'", CardView.class);
    target.text_view_input_refcode = Utils.findRequiredViewAsType(source, R.id.text_view_input_refcode, "field 'text_view_input_refcode'", TextView.class);
    target.text_view_user_refcode = Utils.findRequiredViewAsType(source, R.id.text_view_user_refcode, "field 'text_view_user_refcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactListButton, "field 'contactListButton' and method 'contactListButtonClick'");
    target.contactListButton = Utils.castView(view, R.id.contactListButton, "field 'contactListButton'", Button.class);
    contactListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactListButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitReferralCode, "field 'submitReferralCode' and method 'submitReferralCode'");
    target.submitReferralCode = Utils.castView(view, R.id.submitReferralCode, "field 'submitReferralCode'", Button.class);
    submitReferralCodeView = view;
    // Each tap that passes the debounce runs submitReferralCode, which sends one network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitReferralCode(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralCode target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputreferralcode = null;
    target.shareReferralCode = null;
    target.card_view_incoming_referal_code = null;
    target.text_view_input_refcode = null;
    target.text_view_user_refcode = null;
    target.contactListButton = null;
    target.submitReferralCode = null;

    ((TextView) inputreferralcodeView).removeTextChangedListener(inputreferralcodeTextWatcher);
    inputreferralcodeTextWatcher = null;
    inputreferralcodeView = null;
    // Click listeners are cleared through the stored views, because the target's fields were
    // nulled above.
    shareReferralCodeView.setOnClickListener(null);
    shareReferralCodeView = null;
    contactListButtonView.setOnClickListener(null);
    contactListButtonView = null;
    submitReferralCodeView.setOnClickListener(null);
    submitReferralCodeView = null;
  }
}

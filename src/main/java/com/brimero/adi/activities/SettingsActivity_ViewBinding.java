/*
 * Wires SettingsActivity's views and click handlers from a root view, and detaches them again. The
 * constructor looks up each required id, assigns the typed views to the activity's fields and puts
 * debounced click listeners on four layouts. It keeps those four views in its own fields so unbind
 * can clear their listeners. unbind works once per binding; a second call throws.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private SettingsActivity target;

    /**
     * The four clickable views are held here and not read back from the activity, because
     * layoutReferralCode and layoutAddress get no activity field.
     */
    private View layoutPrivacyView;
    private View layoutTermsView;
    private View layoutReferralCodeView;
    private View layoutAddressView;
    /**
     * Every lookup is required: if an id is absent from source, ButterKnife fails and reports the
     * quoted description.
     */
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        target.textGeneral = Utils.findRequiredViewAsType(source,R.id.textGeneral, "field 'textGeneral'", TextView.class );
        target.textShareMyProfile= Utils.findRequiredViewAsType(source, R.id.textShareMyProfile,"field 'textShareMyProfile'",TextView.class);
        target.textPrivacy= Utils.findRequiredViewAsType(source,R.id.textPrivacy,"field 'textPrivacy'",TextView.class);
        target.textTermsAndConditions= Utils.findRequiredViewAsType(source,R.id.textTermsAndConditions,"field 'textTermsAndConditions'",TextView.class);
        target.textLogout= Utils.findRequiredViewAsType(source, R.id.textLogout, "field 'textLogout'", TextView.class);
        // Fetched as a plain View first so the same reference can be cast into the field, stored
        // for unbind and given the listener.
        View view = Utils.findRequiredView(source,R.id.layoutPrivacy,"field 'layoutPrivacy' and method 'onSettingItemClicked'");
        target.layoutPrivacy= Utils.castView(view, R.id.layoutPrivacy, "field 'layoutPrivacy'", RelativeLayout.class);
        layoutPrivacyView=view;
        // The debouncing listener suppresses rapid repeated clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSettingItemClicked(view);
            }
        });

        target.layoutLogout= Utils.findRequiredViewAsType(source,R.id.layoutLogout, "field 'layoutLogout'", RelativeLayout.class);
        view = Utils.findRequiredView(source,R.id.layoutTerms,"field 'layoutTerms' and method 'onSettingItemClicked'");
        target.layoutTerms= Utils.castView(view, R.id.layoutTerms, "field 'layoutTerms'", RelativeLayout.class);
        layoutTermsView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSettingItemClicked(view);
            }
        });

        target.textReferralCode= Utils.findRequiredViewAsType(source, R.id.textReferralCode, "field 'textReferralCode'", TextView.class);
        target.textAddress= Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);

        // This view is only stored here, since the activity has no field for it.
        view= Utils.findRequiredView(source, R.id.layoutReferralCode, "method 'onReferralCodeClick'");
        layoutReferralCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReferralCodeClick(view);
            }
        });
        view= Utils.findRequiredView(source, R.id.layoutAddress, "method 'onAddressClicked'");
        layoutAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Unlike the other handlers, onAddressClicked takes no view argument.
                target.onAddressClicked();
            }
        });

    }

    @Override
    public void unbind() {
        // Copy to a local and clear the field first, so the throw below fires on any later call.
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textGeneral = null;
        target.textShareMyProfile = null;
        target.textPrivacy = null;
        target.textTermsAndConditions = null;
        target.textLogout = null;
        target.layoutPrivacy = null;
        target.layoutLogout = null;
        target.layoutTerms = null;
        target.textReferralCode = null;
        target.textAddress = null;

        // Listeners are removed before the references are dropped, so clicks after unbind can no
        // longer call into the activity.
        layoutPrivacyView.setOnClickListener(null);
        layoutPrivacyView = null;
        layoutTermsView.setOnClickListener(null);
        layoutTermsView = null;
        layoutReferralCodeView.setOnClickListener(null);
        layoutReferralCodeView = null;
        layoutAddressView.setOnClickListener(null);
        layoutAddressView = null;
    }
}

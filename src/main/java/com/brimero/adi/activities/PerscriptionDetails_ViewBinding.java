/*
 * Connects PerscriptionDetails' annotated view fields to views in the inflated layout and routes
 * order button clicks to orderClick. Each lookup is a required one, so a layout lacking any of
 * these ids makes construction throw an exception naming the missing field.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.brimero.adi.Utility.NestedListView;

public class PerscriptionDetails_ViewBinding implements Unbinder {
    private PerscriptionDetails target;

    /**
     * Keeps a handle on the order button whose click listener this binding installed.
     */
    private View orderButtonView;

    public PerscriptionDetails_ViewBinding(final PerscriptionDetails target, View source) {
        this.target = target;

        View view;
        target.imageDoctor = Utils.findRequiredViewAsType(source, R.id.persDocImageView, "field 'imageDoctor'", ImageView.class);
        target.textDocName = Utils.findRequiredViewAsType(source, R.id.persDocName, "field 'textDocName'", TextView.class);
        target.textTiming = Utils.findRequiredViewAsType(source, R.id.percTiming, "field 'textTiming'", TextView.class);
        target.textDateValue = Utils.findRequiredViewAsType(source, R.id.percDate, "field 'textDateValue'", TextView.class);
        target.textDiagnosis = Utils.findRequiredViewAsType(source, R.id.textPersDiagnosis, "field 'textDiagnosis'", TextView.class);
        target.textDiagnosisValue = Utils.findRequiredViewAsType(source, R.id.textPersDiagnosisValue, "field 'textDiagnosisValue'", TextView.class);
        target.textMedication = Utils.findRequiredViewAsType(source, R.id.textPercMedication, "field 'textMedication'", TextView.class);
        target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDescription'", TextView.class);
        target.timeZone = Utils.findRequiredViewAsType(source, R.id.percAMPM, "field 'timeZone'", TextView.class);
        target.textDescriptionValue = Utils.findRequiredViewAsType(source, R.id.textDescValue, "field 'textDescriptionValue'", TextView.class);
        // The order button is fetched once as a plain View so the same instance can be cast into
        // the field, stored in orderButtonView and given the click listener.
        view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'orderClick'");
        target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", TextView.class);
        orderButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a rapid double tap starts OrderActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderClick();
            }
        });
        target.medsListView = Utils.findRequiredViewAsType(source, R.id.medsListView, "field 'medsListView'", NestedListView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds the close icon to ivClose and forwards its debounced clicks to onCloseClicked; a layout
 * without the ivClose id makes construction throw.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class PharmacyActivity_ViewBinding implements Unbinder {
    private PharmacyActivity target;

    private View closeButtonView;

    public PharmacyActivity_ViewBinding(final PharmacyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        closeButtonView = view;
        // Debouncing drops repeat taps that arrive before the first is handled, so MainActivity is
        // not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

/*
 * Connects MainFragment's welcome text, search icon and layout fields to their views, and wires
 * clicks on the search icon to searchClick and on the card to cardClick. Every lookup here is
 * required and fails when an id is missing. Both click listeners drop rapid repeat clicks. unbind
 * nulls the fields and removes both listeners, and it may be called only once.
 */
package com.brimero.adi.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Held only so unbind can remove the search icon's click listener.
   */
  private View imgSearchView;

  private View cardView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.textWelcome = Utils.findRequiredViewAsType(source, R.id.textWelcome, "field 'textWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'searchClick'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    // The card has no field in MainFragment, only a click handler, so the view is kept solely in
    // cardView.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'cardClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cardClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWelcome = null;
    target.imgSearch = null;
    target.mRelativeLayout = null;

    // Both listeners are removed so neither keeps a reference to the fragment after unbinding.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}

/*
 * Fills WebViewActivity's web view and title fields from the inflated layout and makes the back
 * icon call onBackClicked. unbind nulls the fields and detaches that listener.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The back icon is kept only here, since the activity has no field for it; unbind needs it to
   * remove the listener.
   */
  private View viewImgBack;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.textToolbar, "field 'textToolbar'", TextView.class);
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
    WebViewActivity target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.textToolbar = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}

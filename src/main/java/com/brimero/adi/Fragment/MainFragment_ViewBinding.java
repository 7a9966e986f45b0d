package com.brimero.adi.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.brimero.adi.R;

public class MainFragment_ViewBinding implements Unbinder {
  private View imgSearchView;

  private View cardView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    View view;
    target.textWelcome = c_2.d(source, R.id.textWelcome, "field 'textWelcome'", TextView.class);
    view = c_2.c(source, R.id.imgSearch, "field 'imgSearch' and method 'searchClick'");
    target.imgSearch = c_2.a(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.searchClick();
      }
    });
    target.mRelativeLayout = c_2.d(source, R.id.mainRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    view = c_2.c(source, R.id.card_view, "method 'cardClick'");
    cardView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.cardClick();
      }
    });
  }
}

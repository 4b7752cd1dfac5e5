/*
 * Binds the start button of a StartPageView: inject finds the button by id and gives it a
 * debouncing click listener that calls onStartButtonClicked on the target, and reset has nothing
 * to undo.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.android.anatakeoff.R;

public class StartPageView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melrilin.android.anatakeoff.views.StartPageView target, Object source) {
    View view;
    // findRequiredView throws if the layout has no such view; the description string is only used
    // in that failure message.
    view = finder.findRequiredView(source, R.id.start_page_start_btn, "method 'onStartButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStartButtonClicked();
        }
      });
  }
  public static void reset(com.melrilin.android.anatakeoff.views.StartPageView target) {
  }
}

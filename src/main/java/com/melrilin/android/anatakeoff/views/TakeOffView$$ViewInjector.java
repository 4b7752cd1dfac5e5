/*
 * Wires the take-off screen's continue button so that a click, with rapid repeats suppressed,
 * calls TakeOffView.onTakeOffContinueClicked. No fields are bound, so reset has nothing to clear.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.android.anatakeoff.R;

public class TakeOffView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melrilin.android.anatakeoff.views.TakeOffView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.take_off_continue_btn, "method 'onTakeOffContinueClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTakeOffContinueClicked();
        }
      });
  }
  public static void reset(com.melrilin.android.anatakeoff.views.TakeOffView target) {
  }
}

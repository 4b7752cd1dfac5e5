/*
 * Binds the time-up layout's score text and share image to TimeUpView's fields and routes restart
 * clicks, with rapid repeats suppressed, to onRestartClicked. inject runs from
 * TimeUpView.onFinishInflate; reset nulls the two bound fields but leaves the click listener on
 * the restart button.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.android.anatakeoff.R;

public class TimeUpView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melrilin.android.anatakeoff.views.TimeUpView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeup_score_counter_text, "field 'mScoreText'");
    // The score view is cast to TextView so that setScore can call setText on it.
    target.mScoreText = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeup_share_btn, "field 'mShareButton'");
    target.mShareButton = (ImageView) view;
    view = finder.findRequiredView(source, R.id.timeup_restart_btn, "method 'onRestartClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRestartClicked();
        }
      });
  }
  public static void reset(com.melrilin.android.anatakeoff.views.TimeUpView target) {
    target.mScoreText = null;
    target.mShareButton = null;
  }
}

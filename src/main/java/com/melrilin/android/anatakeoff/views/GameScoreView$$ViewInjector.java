/*
 * ButterKnife binding for GameScoreView: inject finds four required child views in the source by
 * id and casts each one to its field type. These are the timer text, the circular timer bar, the
 * score and the high score. reset sets all four fields back to null. A missing id makes
 * findRequiredView fail instead of leaving a field null.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.views.widgets.TimeBarView;

public class GameScoreView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.melrilin.android.anatakeoff.views.GameScoreView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_score_timer_text, "field 'mTimerText'");
    // The cast throws ClassCastException if the layout holds a different view type at this id.
    target.mTimerText = (ANATextView) view;

    view = finder.findRequiredView(source, R.id.game_score_timer_circle, "field 'mTimerCircle'");
    target.mTimerCircle = (TimeBarView) view;

    view = finder.findRequiredView(source, R.id.game_score_score_text, "field 'mScoreText'");
    target.mScoreText = (TextView) view;

    view = finder.findRequiredView(source, R.id.game_score_high_score_text, "field 'mHighScoreText'");
    target.mHighScoreText = (TextView) view;
  }

  public static void reset(com.melrilin.android.anatakeoff.views.GameScoreView target) {
    target.mTimerText = null;
    target.mTimerCircle = null;
    target.mScoreText = null;
    target.mHighScoreText = null;
  }
}

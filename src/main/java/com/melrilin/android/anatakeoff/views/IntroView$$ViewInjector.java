/*
 * ButterKnife binding for IntroView: inject finds the required line and plane views by id in the
 * source and stores them in plain View fields with no cast, and reset sets both fields back to
 * null.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;

import butterknife.ButterKnife;

import com.melrilin.android.anatakeoff.R;

public class IntroView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.melrilin.android.anatakeoff.views.IntroView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intro_line, "field 'mLineImage'");
    target.mLineImage = view;

    view = finder.findRequiredView(source, R.id.intro_plane, "field 'mPlaneImage'");
    target.mPlaneImage = view;
  }

  public static void reset(com.melrilin.android.anatakeoff.views.IntroView target) {
    target.mLineImage = null;
    target.mPlaneImage = null;
  }
}

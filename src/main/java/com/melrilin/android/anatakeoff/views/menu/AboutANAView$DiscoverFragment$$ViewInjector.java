/*
 * Makes a tap on the discover fragment's button call onDiscoverClick on that fragment; reset is
 * empty because no field is bound.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.android.anatakeoff.R;

public class AboutANAView$DiscoverFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutANAView.DiscoverFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_ana_discover_fragment_btn, "method 'onDiscoverClick'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not open the
    // link twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDiscoverClick();
        }
      });
  }

  public static void reset(AboutANAView.DiscoverFragment target) {
  }
}

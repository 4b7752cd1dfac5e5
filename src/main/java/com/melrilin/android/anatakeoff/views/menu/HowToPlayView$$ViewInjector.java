/*
 * Binds the how-to-play pager and its circle indicator onto the target's fields, after the base
 * binding wires the back button. Reset clears both fields after calling the base reset.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melrilin.android.anatakeoff.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HowToPlayView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HowToPlayView target, Object source) {
    BaseSubMenuView$$ViewInjector.inject(finder, target, source);

    View view;
    // Each lookup fails if its id is missing from the inflated layout, and the quoted text names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.how_to_view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.how_to_page_indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) view;
  }

  public static void reset(HowToPlayView target) {
    BaseSubMenuView$$ViewInjector.reset(target);

    target.mViewPager = null;
    target.mIndicator = null;
  }
}

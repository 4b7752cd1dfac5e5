/*
 * Binds an about page's two pagers, their circle indicators and its book button from a layout onto
 * the target's fields. The base binding wires the inherited back button first. Reset clears the
 * same five fields after calling the base reset.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.views.ANATextView;
import com.viewpagerindicator.CirclePageIndicator;

public class AboutANAView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutANAView target, Object source) {
    // The base binding runs first so the back button is wired before the subclass fields. Each
    // lookup below fails if its id is absent from the layout, and the quoted text names the field
    // in the error.
    BaseSubMenuView$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.about_ana_view_pager_countries, "field 'mCountriesViewPager'");
    target.mCountriesViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.about_ana_indicator_countries, "field 'mCountriesIndicator'");
    target.mCountriesIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.about_ana_view_pager_discover, "field 'mDiscoverViewPager'");
    target.mDiscoverViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.about_ana_indicator_discover, "field 'mDiscoverIndicator'");
    target.mDiscoverIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.about_ana_book_now_button, "field 'mBookNowButton'");
    target.mBookNowButton = (ANATextView) view;
  }

  public static void reset(AboutANAView target) {
    BaseSubMenuView$$ViewInjector.reset(target);

    target.mCountriesViewPager = null;
    target.mCountriesIndicator = null;
    target.mDiscoverViewPager = null;
    target.mDiscoverIndicator = null;
    target.mBookNowButton = null;
  }
}

/*
 * Binds the menu layout's child views to MenuView's package-private fields and routes button
 * clicks to its handler methods. inject looks up each id in source through the ButterKnife Finder,
 * casts the view to the field's declared type, and installs a DebouncingOnClickListener that
 * forwards to the matching target method. reset nulls the same nine fields afterward. MenuView
 * calls inject from onFinishInflate with itself as both target and source. Every lookup goes
 * through findRequiredView, so a missing id fails the binding instead of leaving a null field.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.views.menu.BaseSubMenuView;

public class MenuView$$ViewInjector {
  /**
   * The description string given with each lookup names the field and/or method that needs the
   * view, so a failed lookup reports what it was for.
   */
  public static void inject(ButterKnife.Finder finder, final com.melrilin.android.anatakeoff.views.MenuView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_view_menu_container, "field 'mMenuViewContainer'");
    target.mMenuViewContainer = view;
    view = finder.findRequiredView(source, R.id.menu_view_sub_menu_container, "field 'mMenuSubViewContainer'");
    // A cast here fails at bind time if the layout declares a different view type for the id.
    target.mMenuSubViewContainer = (ViewGroup) view;
    // Start, continue and restart are both stored and click-wired, because MenuView.setState later
    // toggles their visibility through these fields.
    view = finder.findRequiredView(source, R.id.menu_start_game_btn, "field 'mStartGameBtn' and method 'onStartGameClicked'");
    target.mStartGameBtn = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches the
    // handler once instead of posting two events.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStartGameClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_continue_game_btn, "field 'mContinueGameBtn' and method 'onContinueGameClicked'");
    target.mContinueGameBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContinueGameClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_restart_game_btn, "field 'mRestartGameBtn' and method 'onRestartGameClicked'");
    target.mRestartGameBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRestartGameClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.timeup_share_btn, "field 'mShareButton'");
    target.mShareButton = (ImageView) view;
    view = finder.findRequiredView(source, R.id.how_to_play_view, "field 'mHowToPlayView'");
    target.mHowToPlayView = (BaseSubMenuView) view;
    view = finder.findRequiredView(source, R.id.behind_the_app_view, "field 'mBehindTheAppView'");
    target.mBehindTheAppView = (BaseSubMenuView) view;
    view = finder.findRequiredView(source, R.id.about_ana_view, "field 'mAboutANAView'");
    target.mAboutANAView = (BaseSubMenuView) view;
    // The close button and the three sub-menu buttons are only click-wired and kept in no field,
    // so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.menu_close_menu_btn, "method 'onMenuCloseButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMenuCloseButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_how_to_play_btn, "method 'onHowToPlayClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onHowToPlayClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_behind_the_app_btn, "method 'onBehindAppClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBehindAppClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_about_ana_btn, "method 'onAboutAnaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAboutAnaClicked();
        }
      });
  }
  /**
   * Clears only the field bindings; the click listeners set by inject stay on the views.
   */
  public static void reset(com.melrilin.android.anatakeoff.views.MenuView target) {
    target.mMenuViewContainer = null;
    target.mMenuSubViewContainer = null;
    target.mStartGameBtn = null;
    target.mContinueGameBtn = null;
    target.mRestartGameBtn = null;
    target.mShareButton = null;
    target.mHowToPlayView = null;
    target.mBehindTheAppView = null;
    target.mAboutANAView = null;
  }
}

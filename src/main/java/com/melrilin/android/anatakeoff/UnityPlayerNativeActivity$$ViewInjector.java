/*
 * Binds each view field of UnityPlayerNativeActivity to the view with the matching id found in
 * source, and attaches click listeners that call two of its methods. inject fills the fields in
 * layout-id order and casts each view to its field type. reset clears the same fields back to
 * null. Both methods work only on fields the activity marks with InjectView, so a field added
 * there must be added to both.
 */
package com.melrilin.android.anatakeoff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.android.anatakeoff.views.AddedMessageView;
import com.melrilin.android.anatakeoff.views.GameScoreView;
import com.melrilin.android.anatakeoff.views.IntroView;
import com.melrilin.android.anatakeoff.views.MenuButton;
import com.melrilin.android.anatakeoff.views.MenuView;
import com.melrilin.android.anatakeoff.views.StartPageView;
import com.melrilin.android.anatakeoff.views.TakeOffView;
import com.melrilin.android.anatakeoff.views.TimeUpView;

public class UnityPlayerNativeActivity$$ViewInjector {
  /**
   * Any view whose type differs from its field's declared type makes the cast throw
   * ClassCastException, which stops injection partway with earlier fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final UnityPlayerNativeActivity target, Object source) {
    View view;
    // The description string only labels the field in the error ButterKnife raises when the
    // required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.unity_container, "field 'mUnityContainer'");
    target.mUnityContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.view_game_score, "field 'mGameScoreView'");
    target.mGameScoreView = (GameScoreView) view;
    view = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
    target.mContentContainer = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.view_intro, "field 'mIntroView'");
    target.mIntroView = (IntroView) view;
    view = finder.findRequiredView(source, R.id.view_start_page, "field 'mStartPageView'");
    target.mStartPageView = (StartPageView) view;
    view = finder.findRequiredView(source, R.id.time_up_view, "field 'mTimeUpView'");
    target.mTimeUpView = (TimeUpView) view;
    view = finder.findRequiredView(source, R.id.view_take_off, "field 'mTakeOffView'");
    target.mTakeOffView = (TakeOffView) view;
    // This view is both stored in a field and given a click handler, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.menu_button, "field 'mMenuButton' and method 'onMenuButtonClicked'");
    target.mMenuButton = (MenuButton) view;
    // The listener keeps a reference to the final target, so clicks keep calling into the activity
    // even after reset has run. The debouncing base class filters rapid repeat taps before calling
    // doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.view_menu, "field 'mMenuView'");
    target.mMenuView = (MenuView) view;
    view = finder.findRequiredView(source, R.id.view_added_message, "field 'mAddedMessageView'");
    target.mAddedMessageView = (AddedMessageView) view;
    view = finder.findRequiredView(source, R.id.view_new_highscore_msg, "field 'mHighscoreMsgView'");
    // This field is typed as a plain View, so it is stored without a cast.
    target.mHighscoreMsgView = view;
    // Like the menu button, the debug button is stored and also wired to an activity method
    // through its own debouncing listener.
    view = finder.findRequiredView(source, R.id.debug_takeoff_test, "field 'dTakeoffTest' and method 'onDebugTakeoff'");
    target.dTakeoffTest = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDebugTakeoff();
        }
      });
  }

  /**
   * Sets all twelve injected fields to null but leaves the click listeners on their views.
   */
  public static void reset(UnityPlayerNativeActivity target) {
    target.mUnityContainer = null;
    target.mGameScoreView = null;
    target.mContentContainer = null;
    target.mIntroView = null;
    target.mStartPageView = null;
    target.mTimeUpView = null;
    target.mTakeOffView = null;
    target.mMenuButton = null;
    target.mMenuView = null;
    target.mAddedMessageView = null;
    target.mHighscoreMsgView = null;
    target.dTakeoffTest = null;
  }
}

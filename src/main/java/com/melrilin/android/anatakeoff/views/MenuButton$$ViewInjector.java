/*
 * ButterKnife binding for MenuButton: inject finds the required animated background layout by id
 * in the source, casts it to ViewGroup and stores it in mMenuButtonLayout, and reset sets that
 * field back to null.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melrilin.android.anatakeoff.R;

public class MenuButton$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.melrilin.android.anatakeoff.views.MenuButton target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_button_animated_bg, "field 'mMenuButtonLayout'");
    target.mMenuButtonLayout = (ViewGroup) view;
  }

  public static void reset(com.melrilin.android.anatakeoff.views.MenuButton target) {
    target.mMenuButtonLayout = null;
  }
}

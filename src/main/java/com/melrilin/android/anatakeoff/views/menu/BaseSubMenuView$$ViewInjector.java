/*
 * Gives every sub-menu view a debounced back-button listener that calls onClickBackButton;
 * subclass injectors call inject and reset here before binding their own fields.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.android.anatakeoff.R;

public class BaseSubMenuView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseSubMenuView target, Object source) {
    View view;
    // Fails if the inflated layout has no header back button with this id.
    view = finder.findRequiredView(source, R.id.sub_menu_header_back_btn, "method 'onClickBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickBackButton();
        }
      });
  }

  public static void reset(BaseSubMenuView target) {
  }
}

/*
 * ButterKnife binding for AddedMessageView: inject finds the required text view by its id in the
 * given source and assigns it to mTextView, and reset sets that field back to null.
 */
package com.melrilin.android.anatakeoff.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.android.anatakeoff.R;

public class AddedMessageView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.melrilin.android.anatakeoff.views.AddedMessageView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.added_message_text_view, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  public static void reset(com.melrilin.android.anatakeoff.views.AddedMessageView target) {
    target.mTextView = null;
  }
}

/*
 * Base for the sub-menu pages. After inflation it binds its annotated views and clicks, then hides
 * itself except in the layout editor. Its back button posts an event on the default EventBus for
 * whatever subscribes there to handle.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.android.anatakeoff.R;

import de.greenrobot.event.EventBus;

public class BaseSubMenuView extends RelativeLayout {
    public BaseSubMenuView(Context context) {
        super(context);
    }

    public BaseSubMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSubMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding picks the injector for the runtime subclass, so subclass fields are filled here
        // before the subclass's own onFinishInflate code continues.
        ButterKnife.inject(this, this);
        if (!isInEditMode()) {
            setVisibility(GONE);
        }
    }

    @OnClick(R.id.sub_menu_header_back_btn)
    public void onClickBackButton() {
        EventBus.getDefault().post(new OnBackButtonPressedEvent());
    }

    public class OnBackButtonPressedEvent {
    }
}

/*
 * Shows a six-page pager of how-to-play step images. The adapter passes each position to a new
 * HowToPlayStepFragment as "step", and the fragment uses it to pick a drawable from a resource
 * array. Indicator styling is applied even in the layout editor, but the pager is wired only at
 * runtime because it needs an activity's fragment manager. Everything depends on the base
 * onFinishInflate having bound the fields first.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import com.melrilin.android.anatakeoff.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HowToPlayView extends BaseSubMenuView {
    private static final String TAG = HowToPlayView.class.getSimpleName();
    @InjectView(R.id.how_to_view_pager) ViewPager mViewPager;
    @InjectView(R.id.how_to_page_indicator) CirclePageIndicator mIndicator;

    public HowToPlayView(Context context) {
        super(context);
    }

    public HowToPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HowToPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Must precede setupFragments because the base call binds mViewPager and mIndicator.
        super.onFinishInflate();
        setupFragments();
    }

    private void setupFragments() {
        // Styling runs even in the layout editor so the indicator's preview uses the app colors.
        // Only the pager wiring below needs an activity.
        mIndicator.setAlternativeDrawMethod(true);
        mIndicator.setSnap(true);
        mIndicator.setPageColor(this.getResources().getColor(R.color.circle_indicator_page_color));
        mIndicator.setFillColor(this.getResources().getColor(R.color.circle_indicator_fill_color));
        mIndicator.setStrokeColor(this.getResources().getColor(R.color.circle_indicator_stroke_color));
        mIndicator.setStrokeWidth(this.getResources().getDimension(R.dimen.circle_indicator_stroke_width));
        mIndicator.setRadius(this.getResources().getDimension(R.dimen.circle_indicator_radius));
        if (!isInEditMode()) {
            // Requires an activity host; the adapter must be set before setViewPager.
            mViewPager.setAdapter(new HowToAdapter(((Activity)getContext()).getFragmentManager()));
            mIndicator.setViewPager(mViewPager);
        }
    }


    /**
     * Off-screen step fragments are destroyed with their state saved, so getItem may be called
     * again for a position and must return a new fragment.
     */
    class HowToAdapter extends FragmentStatePagerAdapter {
        public HowToAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @Override
        public Fragment getItem(int position) {
            HowToPlayStepFragment fragment = new HowToPlayStepFragment();
            Bundle bundle = new Bundle();
            // The key must match the one HowToPlayStepFragment reads. For example, the fifth page
            // passes 4.
            bundle.putInt("step", position);
            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            // Six pages means indexes 0 to 5 of the step image array are read. An entry missing
            // from that array makes getResourceId return -1.
            return 6;
        }
    }

    public static class HowToPlayStepFragment extends Fragment {
        private int mStep;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = this.getArguments();
            // The arguments come from HowToAdapter and are kept when the framework recreates the
            // fragment, so mStep is restored.
            mStep = args.getInt("step");

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_how_to_play_step, container, false);
            ImageView imageView = (ImageView)view.findViewById(R.id.how_to_step_image);
            TypedArray images = this.getResources().obtainTypedArray(R.array.HowToStepImages);
            // For example, step 3 shows the fourth drawable. The typed array is recycled only
            // after the id has been read.
            imageView.setImageResource(images.getResourceId(mStep, -1));
            images.recycle();

            return view;
        }
    }
}

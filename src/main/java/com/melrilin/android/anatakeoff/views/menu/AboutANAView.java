/*
 * Once inflated, an about sub-menu page builds two three-page image pagers, styles their circle
 * indicators alike and makes a button open a booking URL in another app. Each adapter's getItem
 * passes the page position to a new fragment as the "step" argument. The fragment reads it in
 * onCreate and uses it in onCreateView to pick an image from a resource array. Discover pages also
 * use it on click to pick a URL from a parallel array. Setup depends on the base class having
 * bound the annotated fields during onFinishInflate.
 */
package com.melrilin.android.anatakeoff.views.menu;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.views.ANATextView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Sub-menu page with two swipeable image pagers (countries and discover), each with its own
 * circle indicator, and a button that opens a booking link in another app.
 */
public class AboutANAView extends BaseSubMenuView {

    /**
     * These stay null until the base class's onFinishInflate runs the view injector; nothing here
     * reads them before then.
     */
    @InjectView(R.id.about_ana_view_pager_countries) ViewPager mCountriesViewPager;
    @InjectView(R.id.about_ana_indicator_countries) CirclePageIndicator mCountriesIndicator;
    @InjectView(R.id.about_ana_view_pager_discover) ViewPager mDiscoverViewPager;
    @InjectView(R.id.about_ana_indicator_discover) CirclePageIndicator mDiscoverIndicator;
    @InjectView(R.id.about_ana_book_now_button) ANATextView mBookNowButton;

    public AboutANAView(Context context) {
        super(context);
    }

    public AboutANAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutANAView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Must run first because it binds the annotated fields, and setupViewpagers dereferences
        // every one of them.
        super.onFinishInflate();
        setupViewpagers();
    }

    private void setupViewpagers() {
        // The layout editor has no activity or fragment manager, so the pagers, indicators and
        // button are left unconfigured there.
        if (!isInEditMode()) {
            // The cast requires this view to be inflated by an activity; any other host context
            // throws ClassCastException at this point.
            FragmentManager mgr = ((Activity)getContext()).getFragmentManager();

            // Both adapters share the activity's fragment manager, and each page is a fragment
            // built on demand by getItem.
            mCountriesViewPager.setAdapter(new CountriesAdapter(mgr));
            // The adapter is set on the line above so that the indicator can read the page count
            // from the pager.
            mCountriesIndicator.setViewPager(mCountriesViewPager);
            // Both indicators get identical styling from the same color and dimension resources,
            // so changing a resource restyles both pagers and the how-to-play indicator.
            mCountriesIndicator.setAlternativeDrawMethod(true);
            mCountriesIndicator.setSnap(true);
            mCountriesIndicator.setPageColor(this.getResources().getColor(R.color.circle_indicator_page_color));
            mCountriesIndicator.setFillColor(this.getResources().getColor(R.color.circle_indicator_fill_color));
            mCountriesIndicator.setStrokeColor(this.getResources().getColor(R.color.circle_indicator_stroke_color));
            mCountriesIndicator.setStrokeWidth(this.getResources().getDimension(R.dimen.circle_indicator_stroke_width));
            mCountriesIndicator.setRadius(this.getResources().getDimension(R.dimen.circle_indicator_radius));

            mDiscoverViewPager.setAdapter(new DiscoverAdapter(mgr));
            mDiscoverIndicator.setViewPager(mDiscoverViewPager);
            mDiscoverIndicator.setAlternativeDrawMethod(true);
            mDiscoverIndicator.setSnap(true);
            mDiscoverIndicator.setPageColor(this.getResources().getColor(R.color.circle_indicator_page_color));
            mDiscoverIndicator.setFillColor(this.getResources().getColor(R.color.circle_indicator_fill_color));
            mDiscoverIndicator.setStrokeColor(this.getResources().getColor(R.color.circle_indicator_stroke_color));
            mDiscoverIndicator.setStrokeWidth(this.getResources().getDimension(R.dimen.circle_indicator_stroke_width));
            mDiscoverIndicator.setRadius(this.getResources().getDimension(R.dimen.circle_indicator_radius));

            // The URL comes from a string resource and is opened with an ACTION_VIEW intent
            // started from the view's context. Because that context is an activity, no new-task
            // flag is needed.
            mBookNowButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getResources().getString(R.string.about_ana_book_now_url)));
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Simple fragment which shows an image of a country
     */
    public static class CountriesFragment extends Fragment {
        /**
         * This is the page index, from 0 to 2, taken from the "step" argument set by
         * CountriesAdapter.
         */
        private int mStep;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment relies on the arguments set in getItem. The framework keeps a
            // fragment's arguments when it recreates it, so mStep is restored after recreation.
            Bundle args = this.getArguments();
            mStep = args.getInt("step");

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The how-to-play step layout and its image id are reused here, so that layout must
            // keep that image view.
            View view = inflater.inflate(R.layout.fragment_how_to_play_step, container, false);
            ImageView imageView = (ImageView)view.findViewById(R.id.how_to_step_image);
            // mStep indexes the countries image array, so page 2 shows the third entry. A missing
            // entry yields -1. The array is recycled once the id has been read.
            TypedArray images = this.getResources().obtainTypedArray(R.array.about_ana_countries_images);
            imageView.setImageResource(images.getResourceId(mStep, -1));
            images.recycle();

            return view;
        }
    }

    /**
     * Off-screen pages are destroyed with their state saved, so getItem may run again for the same
     * position and must build a fresh fragment each time.
     */
    protected class CountriesAdapter extends FragmentStatePagerAdapter{

        public CountriesAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @Override
        public Fragment getItem(int position) {
            CountriesFragment fragment = new CountriesFragment();
            Bundle bundle = new Bundle();
            // The key must match the one CountriesFragment reads. For example, the third page
            // passes 2.
            bundle.putInt("step", position);
            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            // Three pages means only indexes 0 to 2 of the countries image array are read.
            return 3;
        }
    }

    /**
     * Simple fragment which shows a discover image and opens its link when clicked
     */
    public static class DiscoverFragment extends Fragment {
        private static final String TAG = DiscoverFragment.class.getSimpleName();
        /**
         * The same index selects both this page's image and the URL its button opens.
         */
        private int mStep;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = this.getArguments();
            mStep = args.getInt("step");
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_about_ana_discover, container, false);
            ImageView imageView = (ImageView)view.findViewById(R.id.about_ana_discover_fragment_image);
            // Binds only the button's click handler to onDiscoverClick; the image is looked up by
            // hand on the line above.
            ButterKnife.inject(this, view);

            TypedArray images = this.getResources().obtainTypedArray(R.array.about_ana_discover_images);
            // This mirrors CountriesFragment but uses the discover image array. For example, step
            // 1 shows its second entry.
            imageView.setImageResource(images.getResourceId(mStep, -1));
            images.recycle();

            Log.d(TAG, "DiscoverFragment:onCreateView()");

            return view;
        }


        @OnClick(R.id.about_ana_discover_fragment_btn)
        public void onDiscoverClick() {
            // The click arrives through the injector's debounced listener.
            Log.d(TAG, "onDiscoverClick() step: " + mStep);
            // getString(mStep) returns null when the entry is missing, and then Uri.parse fails.
            final TypedArray urlArray = getResources().obtainTypedArray(R.array.discover_urls);
            // The URL is taken from the same index as the image, so the discover URL and image
            // arrays must stay in the same order.
            String url = urlArray.getString(mStep);
            // Recycled only after the string has been copied out, since the typed array must not
            // be read after recycle.
            urlArray.recycle();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    /**
     * This is identical to CountriesAdapter except that it builds DiscoverFragment pages.
     */
    protected class DiscoverAdapter extends FragmentStatePagerAdapter{

        public DiscoverAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @Override
        public Fragment getItem(int position) {
            DiscoverFragment fragment = new DiscoverFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("step", position);
            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            // Three pages means indexes 0 to 2 are read from both the discover image array and the
            // URL array.
            return 3;
        }
    }
}

/*
 * Checks the menu and its sub pages. Tests open the menu through the menu button and then click
 * items, the back button, pagers and share buttons. They check which views show, which pause,
 * resume and restart messages Unity got, and which intents the activity started. Fixed idles of
 * 100 to 300 ms let the menu's animations and the pagers settle before each check.
 */
package com.melrilin.android.anatakeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrilin.android.anatakeoff.util.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

public class MenuTest extends AppRun {

    /**
     * The 300 ms idle lets the menu's opening animation finish before its buttons are clicked.
     */
    private void openMenu() {
        click(view(R.id.menu_button));
        idle(300);
    }

    /**
     * Opening a sub page should replace the menu's container with that page.
     */
    private void openPage(int itemId, int pageId) {
        openMenu();
        click(view(itemId));
        idle(300);
        assertFalse(shows(R.id.menu_view_menu_container));
        assertTrue(shows(pageId));
    }

    /**
     * Several pages have a back button with the same id, so it is looked up inside the given page.
     */
    private void back(int pageId) {
        click(view(pageId, R.id.sub_menu_header_back_btn));
        idle(300);
        assertTrue(shows(R.id.menu_view_menu_container));
        assertFalse(shows(pageId));
    }

    /** The view of the page that the pager shows. */
    private View currentPage(ViewPager pager) {
        // A ViewPager lays its pages side by side and scrolls to the shown one, so that page is
        // the child whose left edge equals the scroll offset; child order need not match page
        // order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    /** Shows each page in turn and checks that its image is the array's entry. */
    private void assertPagesShow(int pagerId, int arrayId) {
        ViewPager pager = (ViewPager) view(pagerId);
        TypedArray images = activity.getResources().obtainTypedArray(arrayId);
        assertEquals(images.length(), pager.getAdapter().getCount());
        for (int i = 0; i < images.length(); i++) {
            // Switching without smooth scrolling puts the page in place after the short idle, so
            // the scroll offset matches a child's left edge exactly.
            pager.setCurrentItem(i, false);
            idle(100);
            View page = currentPage(pager);
            // A page is either the ImageView itself or a group whose first child is the image.
            ImageView image = (ImageView) (page instanceof ImageView ? page : ((ViewGroup) page).getChildAt(0));
            // The drawable is matched by the resource id it was created from, which Robolectric's
            // shadow records.
            assertEquals(images.getResourceId(i, 0), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        images.recycle();
    }

    /**
     * Draws the indicator onto an offscreen bitmap and reads the centre of the last circle the
     * shadow canvas recorded, which these tests take as the filled one.
     */
    private float filledCircleX(int indicatorId) {
        View indicator = view(indicatorId);
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        return drawn.getDrawnCircle(drawn.getCirclePaintHistoryCount() - 1).centerX;
    }

    private Intent nextStarted() {
        // Robolectric hands out started intents in order and removes each one it returns, so
        // successive calls give successive intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuPausesTheGameAndCloseOrContinueResumesIt() {
        launchGame();
        openMenu();
        assertTrue(shows(R.id.view_menu));
        // Opening the menu during a game pauses it once, and closing sends one resume; the second
        // round, through continue, brings both counts to 2 and sends no restart.
        assertEquals(1, count("CalledPauseGameFromDevice"));

        click(view(R.id.menu_close_menu_btn));
        idle(300);
        assertFalse(shows(R.id.view_menu));
        assertEquals(1, count("CalledResumeGameFromDevice"));

        openMenu();
        click(view(R.id.menu_continue_game_btn));
        idle(300);
        assertFalse(shows(R.id.view_menu));
        assertEquals(2, count("CalledPauseGameFromDevice"));
        assertEquals(2, count("CalledResumeGameFromDevice"));
        assertEquals(0, count("CalledRestartGameFromDevice"));
    }

    @Test
    public void menuRestartRestartsTheGameInsteadOfResuming() throws InterruptedException {
        launchGame();
        fromUnity(() -> activity.UpdateScore("12"));
        fromUnity(() -> activity.UpdateTime("10"));
        openMenu();
        click(view(R.id.menu_restart_game_btn));
        idle(300);

        // Restart replaces resume: one restart message, no resume, and the timer and score go back
        // to 30 and 0.
        assertFalse(shows(R.id.view_menu));
        assertEquals(1, count("CalledRestartGameFromDevice"));
        assertEquals(0, count("CalledResumeGameFromDevice"));
        assertEquals("30", text(R.id.game_score_timer_text));
        assertEquals("0", text(R.id.game_score_score_text));
        assertTrue(shows(R.id.view_game_score));
    }

    @Test
    public void beforeAGameTheMenuOpensAndClosesWithoutPausing() {
        launch();
        openMenu();
        assertTrue(shows(R.id.view_menu));
        click(view(R.id.menu_close_menu_btn));
        idle(300);

        assertFalse(shows(R.id.view_menu));
        // Before any game the menu has nothing to pause, so neither message is sent.
        assertEquals(0, count("CalledPauseGameFromDevice"));
        assertEquals(0, count("CalledResumeGameFromDevice"));
    }

    @Test
    public void menuButtonSwapsItsAnimationEveryTenSecondsWhileResumed() {
        launch();
        View background = view(R.id.menu_button_animated_bg);

        // launch() already idled 2 s, so these checks fall 10 s and 20 s after launch, one swap
        // apart.
        idle(8000);
        assertEquals(R.drawable.view_menu_button_show_menu, shadowOf(background.getBackground()).getCreatedFromResId());
        assertTrue(((AnimationDrawable) background.getBackground()).isRunning());
        idle(10000);
        assertEquals(R.drawable.view_menu_button_show_logo, shadowOf(background.getBackground()).getCreatedFromResId());
        assertTrue(((AnimationDrawable) background.getBackground()).isRunning());

        // While paused the swapping stops: 20 more seconds leave the logo animation in place.
        controller.pause();
        idle(20000);
        assertEquals(R.drawable.view_menu_button_show_logo, shadowOf(background.getBackground()).getCreatedFromResId());
    }

    @Test
    public void shareButtonsSendTheStoredHighScore() throws InterruptedException {
        SharedPrefsUtil.setHighScore(RuntimeEnvironment.getApplication(), 40);
        launchGame();
        openMenu();
        // The menu and the time-up screen each have a share button with the same id, so each is
        // looked up under its own parent.
        click(view(R.id.view_menu, R.id.timeup_share_btn));
        click(view(R.id.menu_close_menu_btn));
        // Time over with 7, below the stored 40, keeps 40 stored, so both shares must carry 40.
        fromUnity(() -> activity.OnTimeOver("7"));
        click(view(R.id.time_up_view, R.id.timeup_share_btn));

        for (int i = 0; i < 2; i++) {
            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the send intent in its EXTRA_INTENT extra.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("40"));
        }
    }

    @Test
    public void howToPlayShowsSixStepsWithAnIndicatorAndGoesBack() {
        launch();
        openPage(R.id.menu_how_to_play_btn, R.id.how_to_play_view);
        assertPagesShow(R.id.how_to_view_pager, R.array.HowToStepImages);

        ((ViewPager) view(R.id.how_to_view_pager)).setCurrentItem(0, false);
        idle(100);
        float first = filledCircleX(R.id.how_to_page_indicator);
        ((ViewPager) view(R.id.how_to_view_pager)).setCurrentItem(3, false);
        idle(100);
        float radius = activity.getResources().getDimension(R.dimen.circle_indicator_radius);
        // Moving from page 0 to page 3 shifts the filled circle by 9 radii, so circles sit 3 radii
        // apart, centre to centre. With a radius of 4 px that is 12 px per page, 36 px in all.
        assertEquals(first + 9 * radius, filledCircleX(R.id.how_to_page_indicator), 0.01f);

        back(R.id.how_to_play_view);
    }

    @Test
    public void behindTheAppShowsItsPageAndGoesBack() {
        launch();
        openPage(R.id.menu_behind_the_app_btn, R.id.behind_the_app_view);
        back(R.id.behind_the_app_view);
    }

    @Test
    public void aboutShowsBothPagersAndOpensTheirLinks() {
        launch();
        openPage(R.id.menu_about_ana_btn, R.id.about_ana_view);
        assertPagesShow(R.id.about_ana_view_pager_countries, R.array.about_ana_countries_images);
        assertPagesShow(R.id.about_ana_view_pager_discover, R.array.about_ana_discover_images);

        ViewPager discover = (ViewPager) view(R.id.about_ana_view_pager_discover);
        String[] urls = activity.getResources().getStringArray(R.array.discover_urls);
        for (int i = 0; i < urls.length; i++) {
            discover.setCurrentItem(i, false);
            idle(100);
            // Clicking a discover page should open the URL at the same index of discover_urls.
            click(currentPage(discover));
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }

        click(view(R.id.about_ana_book_now_button));
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.about_ana_book_now_url), intent.getDataString());
        back(R.id.about_ana_view);
    }

    @Test
    public void pagersAreAlsoSetUpWhenAnOrdinaryActivityInflatesThem() {
        // A plain Activity, not the app's own, inflates the main layout, so the pagers must get
        // their adapters from the layout's views themselves: 3, 3 and 6 pages.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.main_container);
        // The idle runs whatever the views posted while being set up.
        idle(100);
        assertEquals(3, ((ViewPager) host.findViewById(R.id.about_ana_view_pager_countries)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) host.findViewById(R.id.about_ana_view_pager_discover)).getAdapter().getCount());
        assertEquals(6, ((ViewPager) host.findViewById(R.id.how_to_view_pager)).getAdapter().getCount());
    }
}

/*
 * Tests the home tab, tagged tab0: three category tabs from the server appear in the strip and the
 * pager, and the drop-down grid moves the pager. The message and sign-in buttons need a login,
 * push intents reach onNewIntent, the float button shows after a scroll and hides on back-to-top,
 * and the error panel reloads. start builds the activity and caches the home view and pager, and
 * every test calls it first.
 */
package com.dortetix.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.aapush.bean.IntentDataBean;
import com.dortetix.shoppingguide.model.LoginBean;
import com.dortetix.shoppingguide.page.index.IndexActivity;
import com.dortetix.shoppingguide.page.personal.login.UserLoginActivity;
import com.dortetix.shoppingguide.page.personal.msg.MessageActivity;
import com.dortetix.shoppingguide.page.point.SignInActivity;
import com.dortetix.shoppingguide.util.common.LoginUtil;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {

    @Rule
    public ShopApi api = new ShopApi();

    /**
     * Set by start and used by every helper, so no helper may run before start.
     */
    private ActivityController<IndexActivity> controller;
    private View home;
    private ViewPager pager;

    private void start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        home = controller.get().getSupportFragmentManager().findFragmentByTag("tab0").getView();
        pager = (ViewPager) home.findViewById(R.id.viewpager);
    }

    private void waitForTabs() {
        ShopApi.waitFor(() -> pager.getAdapter().getCount() == 3);
        // Child 0 of the custom tab view holds one view per tab, and the third must read Food, the
        // same name the grid shows at position 2.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("Food", ((TextView) strip.getChildAt(2)).getText().toString());
    }

    @Test
    public void tabsAndCategoryGrid() {
        start();
        waitForTabs();
        home.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = (GridView) home.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Food", grid.getAdapter().getItem(2));
        // Clicking grid position 2 must move the pager to page 2 and close the drop-down, which is
        // awaited rather than asserted at once.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, pager.getCurrentItem());
        ShopApi.waitFor(() -> !home.findViewById(R.id.index_home_category_pop_base).isShown());
    }

    @Test
    public void messageAndSignNeedLogin() {
        start();
        int[] buttons = {R.id.linear_index_home_msg_base, R.id.relative_index_home_sign_base};
        Class<?>[] screens = {MessageActivity.class, SignInActivity.class};
        // Without a login, each button must start UserLoginActivity; after LoginUtil.save the same
        // clicks must start MessageActivity and SignInActivity, paired with the buttons by index.
        for (int i = 0; i < 2; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against only the activity it started.
            assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        LoginUtil.save(controller.get(), new Gson().fromJson("{\"token\":\"token-a\",\"account\":\"a\"}", LoginBean.class));
        for (int i = 0; i < 2; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void pushIntents() {
        start();
        waitForTabs();
        // A push of type 6 with a URL must make the activity start an ACTION_VIEW intent for that
        // URL.
        controller.newIntent(push(6, "http://shop.example/p/1"));
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://shop.example/p/1", next.getDataString());

        // Type 13 without a URL must bring the pager from page 2 back to page 0 and log the goods
        // page's onNewIntent line.
        pager.setCurrentItem(2);
        controller.newIntent(push(13, null));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("GoodsPageFragment-onNewIntent->")));
    }

    @Test
    public void floatButtonShowsAgainAfterBackToTop() {
        start();
        waitForTabs();
        Fragment page = controller.get().getSupportFragmentManager().findFragmentByTag("tab0")
                .getChildFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.recycler_goods_page);
        // The first goods page must hold ten items, since the float button's total is expected to
        // read 10.
        ShopApi.waitFor(() -> list.getAdapter().getItemCount() == 10);
        View floatBtn = home.findViewById(R.id.relative_float_btn);
        // Two rounds show that the button appears again after back-to-top has hidden it once.
        for (int i = 0; i < 2; i++) {
            // a user's drag up the list, held still before letting go
            long t = SystemClock.uptimeMillis();
            // Each row gives action, time offset in ms and y: down at 400, a small move to 380, a
            // jump to -600 at 20 ms, then release at 500 ms on the same spot.
            int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 400}, {MotionEvent.ACTION_MOVE, 10, 380},
                    {MotionEvent.ACTION_MOVE, 20, -600}, {MotionEvent.ACTION_UP, 500, -600}};
            for (int[] m : moves) {
                MotionEvent ev = MotionEvent.obtain(t, t + m[1], m[0], 100, m[2], 0);
                list.dispatchTouchEvent(ev);
                ev.recycle();
            }
            assertTrue(floatBtn.isShown());
            assertEquals("10", ((TextView) home.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
            home.findViewById(R.id.linear_float_btn_to_top).performClick();
            assertFalse(floatBtn.isShown());
        }
    }

    @Test
    public void errorPanelReloads() {
        // Refusing before start makes the very first load fail, so the error panel shows.
        api.refuse();
        start();
        View error = home.findViewById(R.id.linear_net_error_reload);
        ShopApi.waitFor(error::isShown);
        api.restore();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        waitForTabs();
        assertFalse(error.isShown());
    }

    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private Intent push(int type, String url) {
        return new Intent(controller.get(), IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(type, url));
    }
}

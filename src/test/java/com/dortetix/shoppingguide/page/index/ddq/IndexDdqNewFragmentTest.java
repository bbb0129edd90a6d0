/*
 * Tests the ddq tab, tagged tab2: three rounds appear in both the indicator list and the pager,
 * and the shown round lists three goods. Other checks: the error panel's reload, a pull-down that
 * reloads the list, a round without goods that shows the empty panel, and static view fields
 * cleared when the tab is removed. Pages are the child fragments, and the shown one is found by
 * its user-visible hint.
 */
package com.dortetix.shoppingguide.page.index.ddq;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    @Rule
    public ShopApi api = new ShopApi();

    /**
     * Returns the ddq fragment right after the click, before any answer is in.
     */
    private static Fragment openTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        return activity.getSupportFragmentManager().findFragmentByTag("tab2");
    }

    /** The page the user sees (null before the rounds are in). */
    private static View shown(Fragment ddq) {
        for (Fragment f : ddq.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        return null;
    }

    /** Goods count of the shown page, -1 before it has its list. */
    private static int goods(Fragment ddq) {
        View page = shown(ddq);
        // A missing page and a missing adapter both give -1, so a waitFor on a count keeps polling
        // instead of throwing.
        RecyclerView.Adapter adapter = page == null ? null : ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void showsRoundsAndTheShownRoundsGoods() {
        Fragment ddq = openTab();
        ShopApi.waitFor(() -> goods(ddq) == 3);
        RecyclerView indicator = ddq.getView().findViewById(R.id.recycler_indicator);
        ViewPager pager = ddq.getView().findViewById(R.id.viewpager);
        assertEquals(3, indicator.getAdapter().getItemCount());
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void errorReloadPullToRefreshAndEmptyRound() {
        api.refuse();
        Fragment ddq = openTab();
        View error = ddq.getView().findViewById(R.id.linear_net_error_reload);
        ShopApi.waitFor(error::isShown);
        api.restore();
        ddq.getView().findViewById(R.id.btn_net_error_reload).performClick();
        ShopApi.waitFor(() -> goods(ddq) == 3);
        assertFalse(error.isShown());

        // with the bar collapsed, an upward swipe that starts low on the list leaves pull-down on
        SwipeToLoadLayout swipe = shown(ddq).findViewById(R.id.swipeToLoadLayout);
        // The app bar is collapsed without animation, and the wait for the static appBarOffset to
        // turn negative makes sure the next gesture runs with the bar closed.
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        ShopApi.waitFor(() -> IndexDdqNewFragment.appBarOffset < 0);
        long t = SystemClock.uptimeMillis();
        // A DOWN at y 800 and a MOVE to 780 make a 20-pixel upward swipe, passed straight to the
        // touch listener set on the layout rather than through dispatch.
        for (int[] m : new int[][]{{MotionEvent.ACTION_DOWN, 800}, {MotionEvent.ACTION_MOVE, 780}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, m[0], 50, m[1], 0);
            shadowOf(swipe).getOnTouchListener().onTouch(swipe, ev);
            ev.recycle();
        }

        // a user's pull-down on the list reloads it and ends refreshing
        int[][] moves = {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}};
        // These moves go from y 20 to 200, a 180-pixel pull, through normal dispatch; refreshing
        // must start at once and stop once the reload is handled.
        for (int[] m : moves) {
            MotionEvent ev = MotionEvent.obtain(t, t, m[0], 50, m[1], 0);
            swipe.dispatchTouchEvent(ev);
            ev.recycle();
        }
        assertTrue(swipe.isRefreshing());
        ShopApi.waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, goods(ddq));

        // r3 has no goods: its page shows the empty panel
        ((ViewPager) ddq.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        // The third round has no goods, so its adapter counts 0 and its empty panel shows; both
        // are awaited together because the page loads after the switch.
        ShopApi.waitFor(() -> goods(ddq) == 0 && shown(ddq).findViewById(R.id.relative_empty_base).isShown());

        // once its view is destroyed, the tab keeps none of its views
        ddq.getFragmentManager().beginTransaction().remove(ddq).commitNow();
        // Once the tab is removed, the static getters must return null, so the fragment keeps no
        // views in statics after its view is destroyed.
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
    }
}

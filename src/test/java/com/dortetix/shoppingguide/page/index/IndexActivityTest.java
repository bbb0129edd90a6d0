/*
 * Checks IndexActivity's tab switching and back-key handling, and that network answers which
 * arrive after the activity is destroyed are dropped without errors. The second test saves a login
 * through LoginUtil before building the activity.
 */
package com.dortetix.shoppingguide.page.index;

import android.os.Looper;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.model.LoginBean;
import com.dortetix.shoppingguide.util.common.LoginUtil;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public ShopApi api = new ShopApi();

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        String[] tags = {"tab0", "tab1", "tab2", "tab3", "tab4"};
        int[] buttons = {R.id.tv_index_tab_home, R.id.tv_index_tab_category, R.id.tv_index_tab_ddq,
                R.id.tv_index_tab_nine, R.id.tv_index_tab_collect};
        // The activity opens on the fragment tagged tab0.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
        // Going from the last button to the first means every tab, tab0 included, is reached by
        // switching away from another tab; after each click only the fragment at the same index
        // may be visible, so buttons[i] must pair with tags[i].
        for (int i = buttons.length - 1; i >= 0; i--) {
            activity.findViewById(buttons[i]).performClick();
            // The click's fragment transactions are queued, so they are run here before visibility
            // is read.
            activity.getSupportFragmentManager().executePendingTransactions();
            for (int j = 0; j < tags.length; j++) {
                assertTrue(activity.getSupportFragmentManager().findFragmentByTag(tags[j]).isVisible() == (i == j));
            }
        }
        // back with the category drop-down open closes it, and the activity stays
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(activity.findViewById(R.id.index_home_category_pop_base).isShown());
        // onKeyDown must report the back key as handled; the panel is awaited rather than asserted
        // hidden at once, and the activity must not be finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShopApi.waitFor(() -> !activity.findViewById(R.id.index_home_category_pop_base).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void answersThatComeAfterLeavingAreDropped() throws InterruptedException {
        LoginBean login = new Gson().fromJson("{\"token\":\"token-shopper\",\"account\":\"shopper\"}", LoginBean.class);
        LoginUtil.save(RuntimeEnvironment.getApplication(), login);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        for (int tab : new int[]{R.id.tv_index_tab_category, R.id.tv_index_tab_ddq, R.id.tv_index_tab_nine,
                R.id.tv_index_tab_collect}) {
            controller.get().findViewById(tab).performClick();
            controller.get().getSupportFragmentManager().executePendingTransactions();
        }
        // the answers wait in the main looper until the screen is gone
        Thread.sleep(1000);
        // The screen is destroyed before the looper is idled, so every queued answer is handled
        // after the screen is gone.
        controller.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava routes to its global handler are collected only while the queued work
        // runs; the handler is reset right after so that later tests get the default.
        RxJavaPlugins.setErrorHandler(crashes::add);
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.setErrorHandler(null);
        assertTrue(crashes.toString(), crashes.isEmpty());
        // A NullPointerException that is logged rather than thrown would not reach that handler,
        // so the log is searched too.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("NullPointerException"));
        }
    }
}

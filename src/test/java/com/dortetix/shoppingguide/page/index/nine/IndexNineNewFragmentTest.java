/*
 * Tests the nine tab, tagged tab3: three navigation entries and two goods tabs come from the
 * server. An entry click must open NineGatherGoodsListActivity with that entry's title and tag,
 * and a pushed URL must open as an ACTION_VIEW intent. onRefresh must replace the shown goods page
 * with a new fragment that again lists three goods.
 */
package com.dortetix.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.aapush.bean.IntentDataBean;
import com.dortetix.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    @Rule
    public ShopApi api = new ShopApi();

    @Test
    public void showsEntriesAndTabsAndOpensEntryAndPushedUrl() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        View nine = activity.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        RecyclerView navigation = nine.findViewById(R.id.recycler_nine_new_top_navigation);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nine.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // RecyclerView counts only attached child views, so the wait also needs the three entries
        // laid out, not just present in the adapter.
        ShopApi.waitFor(() -> navigation.getChildCount() == 3 && tabs.getChildCount() == 2);
        assertEquals(2, ((ViewPager) nine.findViewById(R.id.viewpager)).getAdapter().getCount());

        // The first entry must pass Stationery and g1 as intent_title and intent_tag, the same
        // extras NineGatherGoodsListActivityTest starts with.
        navigation.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Stationery", started.getStringExtra("intent_title"));
        assertEquals("g1", started.getStringExtra("intent_tag"));

        // 推送的链接由 9 块九页打开
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "http://shop.example/nine")));
        // The pushed intent names no component; type 6 with a URL must make the activity start a
        // VIEW intent for that URL.
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://shop.example/nine", started.getDataString());
    }

    @Test
    public void pullDownLoadsTheShownPageAgain() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        IndexNineNewFragment nine = (IndexNineNewFragment) activity.getSupportFragmentManager().findFragmentByTag("tab3");
        ShopApi.waitFor(() -> goods(nine) == 3);
        Fragment before = shown(nine);
        // The old page is kept so that the wait can tell the new page from the first one, both
        // listing three goods.
        nine.onRefresh();
        // the shown tab's goods come in a new answer, to a new page
        ShopApi.waitFor(() -> shown(nine) != before && goods(nine) == 3);
    }

    /**
     * Returns the child fragment whose user-visible hint is set, or null before the pager has
     * pages.
     */
    private static Fragment shown(Fragment nine) {
        for (Fragment f : nine.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    private static int goods(Fragment nine) {
        Fragment page = shown(nine);
        // Gives -1 for a missing page or a page whose view is not created yet, so polling never
        // throws on either.
        return page == null || page.getView() == null ? -1
                : ((RecyclerView) page.getView().findViewById(R.id.recycler_goods_page)).getAdapter().getItemCount();
    }
}

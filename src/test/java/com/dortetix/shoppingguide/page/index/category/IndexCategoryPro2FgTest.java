/*
 * Tests the category tab, tagged tab1. The tab strip and the pager must both show the four
 * categories from the server and follow each other, their weights must be 0.25 and 0.75, and those
 * become 0.3 and 0.7 once a category has an image. A refused request must show the error panel,
 * whose reload recovers.
 */
package com.dortetix.shoppingguide.page.index.category;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.page.index.IndexActivity;
import com.dortetix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest {

    @Rule
    public ShopApi api = new ShopApi();

    private IndexActivity activity;

    private IndexActivity start() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        return activity;
    }

    /** 分类页里的 view（其它 Tab 也有同 id 的错误面板） */
    private View view(int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(id);
    }

    private ViewGroup tabs() {
        // Child 0 of the tab layout holds one view per tab, so its child count is the number of
        // tabs shown.
        return (ViewGroup) ((ViewGroup) view(R.id.tab_layout_category_level1)).getChildAt(0);
    }

    /**
     * Reads the weight through a LinearLayout.LayoutParams cast, which throws if the view's parent
     * gives it other params.
     */
    private float weight(int id) {
        return ((LinearLayout.LayoutParams) view(id).getLayoutParams()).weight;
    }

    @Test
    public void showsTabsAndPagesInStep() {
        start().findViewById(R.id.tv_index_tab_category).performClick();
        ShopApi.waitFor(() -> tabs().getChildCount() == 4);
        ViewPager pager = (ViewPager) view(R.id.vertical_viewpager_category_level1);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0.25f, weight(R.id.tab_layout_category_level1), 0);
        assertEquals(0.75f, weight(R.id.vertical_viewpager_category_level1), 0);
        // Clicking the fourth tab must move the pager to index 3, and setting the pager to 1 must
        // check the second tab, so the link holds both ways.
        tabs().getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        GridView page = null;
        // The page with the user-visible hint is the one the pager shows; its view is a GridView
        // whose first item is Kitchen, with two items in all.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryLevel2Fragment && f.getUserVisibleHint()) {
                page = (GridView) f.getView();
            }
        }
        assertEquals("Kitchen", page.getAdapter().getItem(0));
        assertEquals(2, page.getCount());
        pager.setCurrentItem(1);
        assertTrue(((Checkable) tabs().getChildAt(1)).isChecked());
    }

    @Test
    public void errorReloadAndImageSplit() {
        start();
        api.refuse();
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        View error = view(R.id.linear_net_error_reload);
        ShopApi.waitFor(() -> error.getVisibility() == View.VISIBLE);
        api.restore();
        view(R.id.btn_net_error_reload).performClick();
        ShopApi.waitFor(() -> tabs().getChildCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
        CategoryLevel1 withImage = new Gson().fromJson("{\"name\":\"A\",\"image\":\"a.png\"}", CategoryLevel1.class);
        // applyCategories is called directly with a single category that has an image, and the
        // weights of the shown strip and pager must change to 0.3 and 0.7.
        IndexCategoryPro2Fg.applyCategories(Collections.singletonList(withImage));
        assertEquals(0.3f, weight(R.id.tab_layout_category_level1), 0);
        assertEquals(0.7f, weight(R.id.vertical_viewpager_category_level1), 0);
    }
}

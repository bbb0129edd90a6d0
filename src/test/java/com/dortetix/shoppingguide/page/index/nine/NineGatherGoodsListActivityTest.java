/*
 * Starts NineGatherGoodsListActivity with the Stationery title and g1 tag extras that a nine tab
 * entry sends. Checks the title, the two tagged goods and that back finishes the activity. Also
 * checks that a refused request shows the error panel, which the reload button clears once the
 * server answers again.
 */
package com.dortetix.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    @Rule
    public ShopApi api = new ShopApi();

    private NineGatherGoodsListActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", "Stationery").putExtra("intent_tag", "g1");
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTaggedGoodsAndBackFinishes() {
        NineGatherGoodsListActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertEquals("Stationery", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        // Counting attached child views means both goods are laid out, not just in the adapter.
        ShopApi.waitFor(() -> list.getChildCount() == 2);
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedRequestShowsErrorPanelAndReloadRecovers() {
        api.refuse();
        NineGatherGoodsListActivity activity = start();
        // Refusing before start makes the first load fail; restore runs before the reload click so
        // the retried request reaches the server.
        ShopApi.waitFor(() -> activity.findViewById(R.id.linear_net_error_reload).isShown());
        api.restore();
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        ShopApi.waitFor(() -> list.getChildCount() == 2 && !activity.findViewById(R.id.linear_net_error_reload).isShown());
    }
}

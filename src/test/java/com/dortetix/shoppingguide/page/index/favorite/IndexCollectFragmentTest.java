/*
 * Logs in as shopper, opens the favourites tab and waits for five items, then enters manage mode,
 * selects the invalid favourites and deletes them. A signed fav/list request then asks the server
 * directly, which must have only the three valid ones left.
 */
package com.dortetix.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.model.GoodsBean;
import com.dortetix.shoppingguide.model.LoginBean;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.index.IndexActivity;
import com.dortetix.shoppingguide.util.common.LoginUtil;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @Rule
    public ShopApi api = new ShopApi();

    @Test
    public void listsChecksAndDeletesInvalidFavourites() {
        LoginBean login = new Gson().fromJson("{\"token\":\"token-shopper\",\"account\":\"shopper\"}", LoginBean.class);
        // The saved login holds the token-shopper account, and the direct check below uses the
        // same token.
        LoginUtil.save(RuntimeEnvironment.getApplication(), login);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        ShopApi.waitFor(() -> list.getAdapter().getItemCount() == 5);
        activity.findViewById(R.id.linear_collect_manage).performClick();
        assertTrue(activity.findViewById(R.id.linear_collect_delete).isShown());
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_collect_manage)).getText().toString());
        // Two of the five favourites are invalid, so the counters read 2 and 5 and the delete must
        // leave 3.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_collect_invalid_num)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_collect_all_num)).getText().toString());
        // linear_invalid_cbx selects all the invalid items in one click; the delete click then
        // reaches the server, and the list shrinks once the answer is handled.
        activity.findViewById(R.id.linear_invalid_cbx).performClick();
        activity.findViewById(R.id.linear_collect_delete).performClick();
        ShopApi.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // 服务器上也只剩有效的 3 个
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("fav/list"));
        maps.put("token", "token-shopper");
        // Built the same way as the app's own calls, this request skips the screen, so the
        // deletion is checked on the server, where each remaining item must have isInvalid false.
        List<GoodsBean> left = ApiClient.getService(ApiClient.BASE_URL)
                .requestFavoriteList(ApiSigner.sign(maps, activity)).blockingFirst().getData();
        assertEquals(3, left.size());
        for (GoodsBean goods : left) {
            assertFalse(goods.isInvalid());
        }
    }
}

package com.dortetix.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.dortetix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dortetix.shoppingguide.page.search.SearchActivity;

public class IntentUtils {

    /** 打开搜索页，带上来源、页面路径与默认搜索词 */
    public static void startSearchActivity(Context context, String from, String outPages, Goods_Search_Hot_New keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("intent_from", from);
        intent.putExtra("intent_out_pages", outPages);
        intent.putExtra("intent_keyword", keyword == null ? null : keyword.getName());
        context.startActivity(intent);
    }
}

/*
 * Search screen that shows the keyword passed in the intent_keyword extra.
 */
package com.dortetix.shoppingguide.page.search;

import android.os.Bundle;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ui.activity.base.PlainActivity;

/**
 * 搜索页：显示传入的搜索词
 */
public class SearchActivity extends PlainActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets mIntent before initData runs, so it is available here.
        super.initData(savedInstanceState);
        ((TextView) findViewById(R.id.tv_plain_content)).setText(mIntent.getStringExtra("intent_keyword"));
    }
}

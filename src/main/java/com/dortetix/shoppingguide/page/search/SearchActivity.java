package com.dortetix.shoppingguide.page.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ui.activity.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText("搜索");
        ((TextView) findViewById(R.id.tv_plain_content)).setText(mIntent.getStringExtra("intent_keyword"));
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

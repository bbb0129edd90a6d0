package com.dortetix.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;

/**
 * 只有标题栏（标题取自清单的 label）和一行内容的简单页面，返回键关闭
 */
public abstract class PlainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText(getTitle());
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

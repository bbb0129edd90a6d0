package com.dortetix.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.view.View;

import com.dortetix.shoppingguide.ui.activity.base.BaseActivity;

public class MessageActivity extends BaseActivity {
    @Override public int getLayoutId() { return com.dataoke.shoppingguide.app7456.R.layout.activity_index; }
    @Override public void initPresenter() {}
    @Override public void initData(Bundle savedInstanceState) {}
    @Override public void onClick(View v) {}
}

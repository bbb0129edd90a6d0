package com.dortetix.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;

import com.dortetix.shoppingguide.ui.activity.base.BaseActivity;

public class SignInActivity extends BaseActivity {
    @Override public int getLayoutId() { return com.dataoke.shoppingguide.app7456.R.layout.activity_index; }
    @Override public void initPresenter() {}
    @Override public void initData(Bundle savedInstanceState) {}
    @Override public void onClick(View v) {}
}

/*
 * Base activity that fixes the creation order for subclasses and reports each resumed page to
 * PageTracker under its class name plus pageTag.
 */
package com.dortetix.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.dortetix.shoppingguide.util.track.PageTracker;

/**
 * Activity 基类：设置 getLayoutId 的布局并绑定视图，然后 initPresenter、initData、onFirstLoad
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent mIntent;
    protected String pageTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        // Runs before the layout is set, so a subclass can set pageTag from the intent captured
        // just above.
        initTagParams();
        setContentView(getLayoutId());
        // Binding needs the content view to exist, so it follows setContentView.
        ButterKnife.bind(this);
        initPresenter();
        initData(savedInstanceState);
        onFirstLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume. pageTag defaults to empty, so SearchActivity, for example,
        // reports plain SearchActivity.
        PageTracker.trackPage(this, getClass().getSimpleName() + pageTag);
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public abstract void initData(Bundle savedInstanceState);

    protected void initTagParams() {
    }

    protected void onFirstLoad() {
    }
}

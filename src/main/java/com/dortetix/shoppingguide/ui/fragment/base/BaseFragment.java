package com.dortetix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dortetix.shoppingguide.util.common.LogUtil;

/**
 * Fragment 基类：子类在 initView / createView / inflateViews 中创建 rootView，绑定后依次调用
 * initPresenter、initView、initViews、initEvents、initData、afterInitView；
 * 可见性（setUserVisibleHint / onHiddenChanged）驱动 onVisible / onInvisible 与懒加载。
 */
public abstract class BaseFragment extends Fragment {

    protected static Activity mActivity;
    protected Activity activity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean isVisibleToUser;
    protected boolean isFragmentVisible;
    protected boolean isInitialized;
    protected boolean isFirstLoad = true;
    protected boolean canLoad;
    protected boolean isActive;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater, container, savedInstanceState);
        createView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        initViews();
        initEvents();
        initData();
        afterInitView();
        isInitialized = true;
        isActive = true;
        return rootView;
    }

    /** 回到前台（含首次显示）时，可见的 Fragment 再次可见 */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            changeVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        onUserVisibleChanged();
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    private void changeVisibility(boolean visible) {
        isVisible = visible;
        isFragmentVisible = visible;
        canLoad = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** 可见时触发各懒加载入口，首次可见且已准备好时回调 onLazyLoad */
    protected void onVisible() {
        lazyLoad();
        loadData();
        fetchDataIfReady();
        if (isFirstLoad && isPrepared) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    protected void onInvisible() {
        LogUtil.debug(getClass().getSimpleName() + "-onInvisible->");
    }

    protected void onUserVisibleChanged() {
        LogUtil.debug(getClass().getSimpleName() + "-isVisibleToUser->" + isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
        onPauseLazy();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopLazy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActive = false;
        isPrepared = false;
    }

    public void onNewIntent(Intent intent) {
        LogUtil.log(getClass().getSimpleName() + "-onNewIntent->" + intent);
    }

    public void onPauseFragment() {
        LogUtil.debug(getClass().getSimpleName() + "-onPauseFragment->");
    }

    public void onPauseLazy() {
        LogUtil.debug(getClass().getSimpleName() + "-onPauseLazy->");
    }

    public void onStopLazy() {
        LogUtil.debug(getClass().getSimpleName() + "-onStopLazy->");
    }

    public void initPresenter() {
    }

    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initEvents() {
    }

    protected void initData() {
    }

    protected void afterInitView() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void onLazyLoad() {
    }

    protected void fetchDataIfReady() {
    }
}

/*
 * Fragment that holds a tab indicator, a view pager and loading and error views, and hands them to
 * an IndexDdqNewPresenter. It creates that presenter and asks it to load once the view is ready
 * and the fragment is visible. It also publishes its floating-button views, coordinator layout and
 * app bar through static fields, so list fragments such as IndexDdqNewListFragment can reach them,
 * and it records the app bar's vertical offset in appBarOffset for them to read. The statics are
 * set in initView, watched from afterInitView and cleared in onDestroyView, so they hold views
 * only while a view of this fragment exists.
 */
package com.dortetix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenter;
import com.dortetix.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenterImpl;
import com.dortetix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dortetix.shoppingguide.ui.widget.HackyViewPager;
import com.dortetix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dortetix.shoppingguide.util.common.LogUtil;
import com.dortetix.shoppingguide.util.track.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewView {

    // 控件
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * These views are static rather than bound, so every instance shares them and the list
     * fragments read them through the static getters below; the view created last overwrites the
     * ones before it.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;// 悬浮按钮相关布局
    private static LinearLayout linearFloatBtnToTop;// 悬浮按钮相关布局
    private static TextView tvFloatBtnNumCurrent;// 当前序号
    private static TextView tvFloatBtnNumTotal;// 总数
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    // 无网络界面
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by appBarLayout: 0 when fully expanded and negative as it
     * collapses, e.g. -120 once 120 px have scrolled off. IndexDdqNewListFragment reads it to
     * decide whether a downward drag should expand the bar first.
     */
    public static int appBarOffset = 0;
    // 处理
    private IndexDdqNewPresenter presenter;

    /**
     * The tag is kept in the arguments under the key "tag".
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void afterInitView() {
        // Needs initView to have run first, because appBarLayout is assigned there; the listener
        // only copies the offset into the static field.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // Marks the view as ready and retries the load, so a load that lazyLoad skipped earlier
        // because isPrepared was false now runs if the fragment is visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its IndexDdqNewView and reaches the views through
        // the getters below.
        presenter = new IndexDdqNewPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags are set and the pager still has no adapter, so becoming
        // visible again after data is shown does not reload; any exception from the presenter is
        // logged, not rethrown.
        if (isVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the static fields are looked up by hand here; the @Bind fields are filled by
        // ButterKnife.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Tracks the page with an empty name.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onUserVisibleChanged() {
        super.onUserVisibleChanged();
        if (isVisibleToUser) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls only the @Bind fields, so the static views are cleared
        // separately below; until initView runs again, the static getters and the list fragments
        // that call them get null.
        ButterKnife.unbind(this);
        // 静态控件随视图释放，initView 再次创建视图时重新赋值
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child fragment manager, so fragments added through it are nested in this
        // fragment.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    /**
     * These static getters let IndexDdqNewListFragment reach the views without a reference to this
     * fragment; each returns null before initView and after onDestroyView.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK and never looks at event; for example
     * KEYCODE_MENU gives true and KEYCODE_BACK gives false.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean isNot = false;
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            isNot = true;
        }
        return isNot;
    }
}

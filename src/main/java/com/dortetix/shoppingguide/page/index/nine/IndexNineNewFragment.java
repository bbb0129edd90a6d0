/*
 * Hosts a home-page section made of a top navigation list, a tab strip and a view pager, inside an
 * AppBarLayout and a pull-to-refresh layout, with loading and network-error panels. inflateViews
 * finds the root containers and stores several of them in static fields. initViews then fills the
 * tab strip, wires refresh and the app-bar offset listener, marks the fragment prepared and calls
 * loadData, which asks the presenter for data only while the pager has no adapter. The presenter
 * drives the screen through the IndexNineNewView getters, and onDestroyView nulls both the bound
 * and the static references.
 */
package com.dortetix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.aapush.bean.IntentDataBean;
import com.dortetix.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.dortetix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dortetix.shoppingguide.ui.widget.HackyViewPager;
import com.dortetix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dortetix.shoppingguide.util.common.LogUtil;
import com.dortetix.shoppingguide.util.common.ScreenUtil;
import com.dortetix.shoppingguide.util.intent.NetSettingUtil;
import com.dortetix.shoppingguide.util.track.PageTracker;

/**
 * Function: 首页 9 块九新版本
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineNewView {
  @Bind(R.id.recycler_nine_new_top_navigation)
  RecyclerView recyclerNineNewNavigation;// 9 块九 Navigation
  @Bind(R.id.tab)
  FrameLayout indicatorBase;// 9 块九商品列表栏目 tab
  @Bind(R.id.viewpager)
  HackyViewPager viewpager;// 9 块九商品列表页
  @Bind(R.id.linear_loading)
  LinearLayout linearLoading;
  @Bind(R.id.linear_net_error_reload)
  LinearLayout linearErrorReload;
  @Bind(R.id.tv_net_error_go_net_setting)
  TextView tvNetErrorGoNetSetting;
  @Bind(R.id.btn_net_error_reload)
  Button btnErrorReload;

  /**
   * Static, so every instance shares it; it holds the layout from the latest inflateViews call and
   * is null after onDestroyView.
   */
  public static SwipeToLoadLayout swipeToLoadLayout;
  // Presenter
  private static IndexNineNewPresenter presenter;
  public static CoordinatorLayout coordinatorLayout;
  public static AppBarLayout appBarLayout;
  /**
   * Last vertical offset reported by appBarLayout: 0 when the bar is fully expanded, negative as
   * it collapses.
   */
  public static int scrollOffset = 0;
  // 悬浮按钮
  private static RelativeLayout relativeFloatBtn;
  private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
  private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
  private LinearLayout indexNineTopBase;
  private CustomTabLayout tabLayout;
  // Push Intent 传递
  private String jumpUrl = "";
  /**
   * Set when a push intent carries a target URL, and cleared as soon as presenter.jumpPage has
   * been called.
   */
  private boolean hasPendingJump = false;

  /**
   * 控制 fragment 返回键禁用
   */
  public static boolean isNotBackKey(int keyCode, KeyEvent event) {
    // Returns false only for KEYCODE_BACK; any other key, e.g. KEYCODE_MENU, gives true. The event
    // argument is not read.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        return false;
    }
    return true;
  }

  // 悬浮按钮 Getter
  public static LinearLayout getLinearFloatBtnNum() {
    return linearFloatBtnNum;
  }

  public static RelativeLayout getRelativeFloatBtn() {
    return relativeFloatBtn;
  }

  public static LinearLayout getLinearFloatBtnToTop() {
    return linearFloatBtnToTop;
  }

  /**
   * 当前 Fragment 的实例
   */
  public static IndexNineNewFragment newInstance(String tag) {
    // The tag goes into the arguments Bundle, which the framework restores when it recreates the
    // fragment; nothing in this class reads it back.
    Bundle args = new Bundle();
    args.putString("tag", tag);
    IndexNineNewFragment fragment = new IndexNineNewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onPauseFragment() {
    super.onPauseFragment();
  }

  @Override
  public ViewPager getViewPager() {
    return viewpager;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * 处理推送传递过来的 Intent
   */
  @Override
  public void onNewIntent(Intent intent) {
    LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
    // Both extras must be present for a jump; a push intent without INTENT_FROM_TYPE or intentBean
    // is only logged.
    String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
    IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
    LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
    if (intentFromType != null && intentDataBean != null) {
      jumpUrl = intentDataBean.getUrl();
      hasPendingJump = true;
      LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
      if (hasPendingJump) {
        // 设置页面跳转
        presenter.jumpPage(jumpUrl);
        hasPendingJump = false;
      }
    }
  }

  @Override
  protected void initViews() {
    // 引入 Indicator
    indicatorBase.addView(
        LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new,
            indicatorBase, false));
    // The indicator layout is inflated with attachToRoot false so it takes indicatorBase's layout
    // params, then it is added explicitly; the CustomTabLayout is looked up inside it only after
    // that.
    tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
    tabLayout.setTabTextSizes(14f, 14f);
    tabLayout.setScrollOffset(5);
    // 基础控件初始化、事件监听设置
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setRefreshEnabled(false);// 初始化时默认禁用刷新
    // 悬浮按钮
    relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
    linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
    tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
    tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
    // AppBarLayout 监听偏移
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = verticalOffset;
        // Refresh is allowed only while the app bar is fully expanded: an offset of 0 enables it,
        // while an offset such as -120 after scrolling up disables it.
        if (scrollOffset >= 0) {
          swipeToLoadLayout.setRefreshEnabled(true);
        } else {
          swipeToLoadLayout.setRefreshEnabled(false);
        }
      }
    });
    // 设置可以加载数据
    isPrepared = true;
    // 加载数据
    loadData();
    initNetErrorListener();
  }

  @Override
  protected void loadData() {
    // isPrepared becomes true only at the end of initViews, so a call made before the views are
    // set up does nothing.
    if (!isFragmentVisible) return;
    if (isPrepared) {
      try {
        // A pager that already has an adapter counts as loaded, so later calls make no new
        // request.
        if (viewpager.getAdapter() == null) {
          // 获取数据
          presenter.getData(70002);
        }
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void initPresenter() {
    // The presenter gets this fragment as its IndexNineNewView and is stored in a static field, so
    // all instances share it.
    presenter = new IndexNineNewPresenter(this);
  }

  public void initNetErrorListener() {
    tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NetSettingUtil.goNetSetting(getActivity());
      }
    });
  }

  @Override
  public Activity getHostActivity() {
    return mActivity;
  }

  @Override
  protected void inflateViews(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Assigns rootView, which initViews later searches for the floating-button views.
    rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
    indexNineTopBase = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
    int statusBarHeight = ScreenUtil.getStatusBarHeight();
    // Top padding equal to the status bar height keeps the top container's content below the
    // status bar.
    indexNineTopBase.setPadding(0, statusBarHeight, 0, 0);
    swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
    coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
    appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    PageTracker.trackPage(getContext(), "");
  }

  @Override
  public void onRefresh() {
    // 触发下拉刷新事件
    presenter.refresh();
  }

  @Override
  protected void onLazyLoad() {
    super.onLazyLoad();
    if (isFirstLoad) {
    }
  }

  // Getter

  @Override
  public android.support.v4.app.FragmentManager getSupportFragmentManager() {
    // Returns the child manager, so any fragments added through this view are nested inside this
    // fragment.
    return getChildFragmentManager();
  }

  @Override
  public SwipeToLoadLayout getSwipeToLoadLayout() {
    return swipeToLoadLayout;
  }

  // Butterknife
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields through the binder's unbind; from here until initViews runs again,
    // the static float-button getters return null.
    ButterKnife.unbind(this);
    // 静态控件与 Presenter 随视图释放，重新创建视图时再次赋值
    swipeToLoadLayout = null;
    presenter = null;
    coordinatorLayout = null;
    appBarLayout = null;
    relativeFloatBtn = null;
    linearFloatBtnNum = linearFloatBtnToTop = null;
    tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
  }

  @Override
  public RecyclerView getRecyclerNineNewNavigation() {
    return recyclerNineNewNavigation;
  }

  @Override
  public AppBarLayout getAppBarLayout() {
    return appBarLayout;
  }

  @Override
  public FrameLayout getIndicatorBase() {
    return indicatorBase;
  }

  @Override
  public CustomTabLayout getTabLayout() {
    return tabLayout;
  }

  @Override
  public LinearLayout getLinearLoading() {
    return linearLoading;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      default:
        break;
    }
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
  public void onPauseLazy() {
    super.onPauseLazy();
  }

  @Override
  public void onStopLazy() {
    super.onStopLazy();
  }
}

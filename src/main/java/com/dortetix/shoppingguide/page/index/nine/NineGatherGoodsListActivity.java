/*
 * Shows a titled goods list with pull-to-refresh, a floating position counter, a back-to-top
 * button, and loading and network-error panels. The activity hands its bound views to a
 * NineGatherGoodsListPresenter through the NineGatherGoodsListView getters. initData reads the
 * title from the intent and wires the listeners. onFirstLoad sets up the list and requests data
 * once, and onRefresh requests again with a different code. initTagParams builds the page tag from
 * another intent extra.
 */
package com.dortetix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.page.index.nine.presenter.INineGatherGoodsListPresenter;
import com.dortetix.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.dortetix.shoppingguide.ui.activity.base.BaseActivity;
import com.dortetix.shoppingguide.util.bar.TitleBarUtil;
import com.dortetix.shoppingguide.util.intent.NetSettingUtil;

/**
 * Function: 首页推荐系列活动商品
 */

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherGoodsListView {
  // 基础视图
  @Bind(R.id.tv_goods_list_title)
  TextView tvGoodsListTitle;
  @Bind(R.id.linear_left_back)
  LinearLayout linearLeftBack;// 左侧返回按钮
  @Bind(R.id.swipe_target)
  RecyclerView recyclerGoodsList;// 商品列表
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.relative_float_btn)
  RelativeLayout relativeFloatBtn;// 悬浮按钮根布局
  @Bind(R.id.linear_float_btn_num)
  LinearLayout linearFloatBtnNum;// 悬浮按钮，数字显示部分
  @Bind(R.id.tv_float_btn_num_current)
  TextView tvFloatBtnNumCurrent;// 当前查看的位置
  @Bind(R.id.tv_float_btn_num_total)
  TextView tvFloatBtnNumTotal;// 总条目数
  @Bind(R.id.linear_float_btn_to_top)
  LinearLayout linearFloatBtnToTop;// 一键回顶
  @Bind(R.id.linear_net_error_reload)
  LinearLayout linearErrorReload;
  @Bind(R.id.btn_net_error_reload)
  Button btnErrorReload;
  @Bind(R.id.tv_net_error_go_net_setting)
  TextView tvNetErrorGoNetSetting;
  @Bind(R.id.linear_loading)
  LinearLayout linearLoading;
  @Bind(R.id.custom_dialog_progress_message)
  TextView tvLoadingMessage;
  @Bind(R.id.ll_title_bar)
  LinearLayout ll_title_bar;
  /**
   * Created in initPresenter; onFirstLoad and onRefresh both call it, so it must exist before
   * either of them runs.
   */
  private INineGatherGoodsListPresenter presenter;
  // 页面传参
  private String title = "Title";

  @Override
  public LinearLayout getLinearErrorReload() {
    return linearErrorReload;
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public SwipeToLoadLayout getSwipeToLoadLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public RecyclerView getRecyclerGoodsList() {
    return recyclerGoodsList;
  }

  @Override
  public void onRefresh() {
    // A pull-down refresh passes 70001, while the first load in onFirstLoad passes 70002.
    presenter.getData(70001);
  }

  @Override
  public RelativeLayout getRelativeFloatBtn() {
    return relativeFloatBtn;
  }

  @Override
  public LinearLayout getLinearFloatBtnNum() {
    return linearFloatBtnNum;
  }

  @Override
  public TextView getTvFloatBtnNumCurrent() {
    return tvFloatBtnNumCurrent;
  }

  @Override
  public TextView getTvFloatBtnNumTotal() {
    return tvFloatBtnNumTotal;
  }

  @Override
  public LinearLayout getLinearFloatBtnToTop() {
    return linearFloatBtnToTop;
  }

  @Override
  public Button getBtnErrorReload() {
    return btnErrorReload;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_nine_gather_goods_list;
  }

  @Override
  public void initPresenter() {
    presenter = new NineGatherGoodsListPresenter(this);
  }

  @Override
  public LinearLayout getLinearLoading() {
    return linearLoading;
  }

  /**
   * 第一次加载数据
   */
  @Override
  protected void onFirstLoad() {
    // The adapter check keeps a second call from rebuilding the list; initList runs first, then
    // the data request.
    if (recyclerGoodsList.getAdapter() == null) {
      // 初始化列表
      presenter.initList();
      // 获取 数据
      presenter.getData(70002);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Only the back area is handled here; initData registers this activity as its click
      // listener.
      case R.id.linear_left_back:
        finish();
        break;
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // 初始化标题
    title = mIntent.getStringExtra("intent_title");
    // 基础控件初始化、事件监听设置
    mSwipeToLoadLayout.setOnRefreshListener(this);
    // Routes back-area taps to onClick, which finishes the activity.
    linearLeftBack.setOnClickListener(this);
    tvGoodsListTitle.setText(title);
    // 设置网络错误监听
    initNetErrorListener();
    // 设置标题栏
    TitleBarUtil.initTitleBar(this,ll_title_bar,true);
  }

  @Override
  protected void initTagParams() {
    // Prefixes the intent_tag extra with an underscore: a tag of home gives _home, and a missing
    // extra gives _null through string concatenation.
    pageTag = "_" + mIntent.getStringExtra("intent_tag");
  }

  @Override
  public TextView getTvLoadingMessage() {
    return tvLoadingMessage;
  }

  public void initNetErrorListener() {
    tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Names the activity explicitly because inside the anonymous listener, this refers to the
        // listener.
        NetSettingUtil.goNetSetting(NineGatherGoodsListActivity.this);
      }
    });
  }
}

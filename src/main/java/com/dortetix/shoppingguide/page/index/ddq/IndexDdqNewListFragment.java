/*
 * One page of the list inside IndexDdqNewFragment's pager, built for the single RushBuyRoundBean
 * passed to newInstance. initView reads the bean and the page index from the arguments. initData
 * sets up the recycler and touch handling and then calls lazyLoad, which has
 * IndexDdqNewListPresenter build the list and load data only when the page is both visible and
 * prepared. The presenter reads views back through the IndexDdqNewListView getters; the
 * floating-button, coordinator and app-bar getters forward to IndexDdqNewFragment's statics, so
 * they return null whenever that fragment has no view.
 */
package com.dortetix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.RushBuyRoundBean;
import com.dortetix.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.dortetix.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenterImpl;
import com.dortetix.shoppingguide.ui.fragment.base.BaseFragment;
import com.dortetix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dortetix.shoppingguide.util.common.LogUtil;
import com.dortetix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dortetix.shoppingguide.util.track.PageTracker;

/**
 * @desc :IndexDdqListFragment （新版）
 */
public class IndexDdqNewListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {
    /**
     * Shared by all pages: it is set to 1 after any page's onResume and to 0 after its onPause, so
     * it reflects the last page to change state, not a particular page.
     */
    public static int visibleState = 0;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 展示轮次
    private String roundShow;
    // 页面下标
    private int pageIndex;
    // layoutManager
    private LinearLayoutManager layoutManager;
    // 处理
    private IndexDdqNewListPresenter presenter;
    /**
     * Starts as an empty bean so it is non-null before initView, which replaces it with the bean
     * from the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int loadedCount = 0;
    int lastTouchX = 0;
    int lastTouchY = 0;

        /* ------------------------------------  swipetoloadlayout ----------------------------------------*/

    @Override
    public void onItemClick(int startIndex) {
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadData(70001);
    }

        /* ------------------------------- 以下生命周期 --------------------------------- */

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean bean, int pageIndex) {
        // The index is stored with putSerializable, which boxes it to an Integer; initView reads
        // it with getInt, which still finds it because both calls use the same bundle entry.
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", bean);
        bundle.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // This fills recyclerGoodsList, mSwipeToLoadLayout and the other @Bind fields; initData
        // and lazyLoad read those fields and need this binding to have happened first.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        if (isVisibleToUser) {
            if (rushBuyRound.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // Each visible load resets the presenter's position to 1, then either starts the list
            // or, if an adapter already exists, replaces that position with the last visible row.
            presenter.setCurrentPosition(1);

            // No adapter means this page has not loaded yet, so the presenter builds the list and
            // requests data with 70004; all of this is skipped while activity is null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                // Passes the last visible row, e.g. 7 when rows 3 to 7 are on screen.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewListPresenterImpl(this);
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // 传递参数
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        // Relies on page_obj being in the arguments; without it rushBuyRound is null and this line
        // throws.
        roundShow = rushBuyRound.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10018, 15));

        // 初始化请求数据
        isPrepared = true;
        // Runs after isPrepared is set and after layoutManager exists, so the first load can
        // happen here if the page is already visible.
        lazyLoad();
        // Pull-to-refresh calls onRefresh, which reloads through the presenter with 70001 instead
        // of the 70004 used for the first load.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // 监听 USL OnTouch
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchX = (int) event.getRawX();
                int touchY = (int) event.getRawY();
                int offsetY = 0;
                int offsetX = 0;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = touchX;
                        lastTouchY = touchY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetX = touchX - lastTouchX;
                        // The offset is measured from the previous event, not from DOWN: with DOWN
                        // at y=400 and MOVEs at 410 and 425, offsetY is 10 and then 15.
                        offsetY = touchY - lastTouchY;
                        lastTouchX = touchX;
                        lastTouchY = touchY;

                        // On a downward drag, while appBarOffset is below 0 (bar partly collapsed)
                        // the bar is expanded and refresh is disabled, so the drag opens the bar;
                        // refresh is enabled again only once the offset reads 0. Upward drags
                        // leave the setting unchanged.
                        if (offsetY > 0) {
                            // 向下滑动
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                // AppBarLayout 未完全展开
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the touch itself.
                return false;
            }
        });
    }

    @Override
    protected void onUserVisibleChanged() {
        super.onUserVisibleChanged();
        if (isVisibleToUser) {

            if (rushBuyRound == null) {
                // 传递参数
                rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = rushBuyRound.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            // Both tracking calls build strings by concatenation, so a null roundShow is sent as
            // the text "null" instead of failing; the detail call reports the page one-based, e.g.
            // index 0 as "1".
            PageTracker.trackPage(getContext(),
                    roundShow + "");
            PageTracker.trackPageDetail(
                    getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }

        /* ------------------------------- 以下其他 -------------------------------- */
    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public String getRoundTitle() {
        return null;
    }

    @Override
    public String getRoundSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Forwards to IndexDdqNewFragment's static field, which holds the view from the parent
        // fragment created last and is null once that view is destroyed.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }
}

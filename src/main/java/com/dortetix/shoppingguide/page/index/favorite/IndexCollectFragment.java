/*
 * Shows the home favorites list in a child fragment and leaves list logic to a FavoritePresenter,
 * which reaches the views through the IFavoriteActyUI getters. initView inflates
 * fragment_index_collect and pads its top bar by the status bar height, and onCreateView binds the
 * annotated fields. initData reads bound fields and calls the presenter, so it needs both the
 * binding and initPresenter to have run first. Each time the fragment becomes visible while
 * active, it reloads, checks login once and records a page view. Pull-to-refresh reloads with the
 * same code.
 */
package com.dortetix.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.page.favorite.IFavoriteActyUI;
import com.dortetix.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.dortetix.shoppingguide.page.favorite.presenter.IFavoritePresenter;
import com.dortetix.shoppingguide.page.personal.login.UserLoginActivity;
import com.dortetix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dortetix.shoppingguide.util.common.LogUtil;
import com.dortetix.shoppingguide.util.common.LoginUtil;
import com.dortetix.shoppingguide.util.common.ScreenUtil;
import com.dortetix.shoppingguide.util.track.PageTracker;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 首页-收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements
    View.OnClickListener, OnRefreshListener, IFavoriteActyUI
{

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;// 收藏管理
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;// 收藏删除
    // 列表
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //列表页数、位置、顶部按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * 是否已检查过登录状态
     */
    private boolean loginRedirected = false;

    /**
     * 检查登录状态，未登录时跳转登录页（只检查一次）
     */
    private void checkLoginOrRedirect()
    {
        // Both branches set the flag, so the check runs at most once per fragment instance. A user
        // who backs out of the login screen, or logs out later, is not sent there again by this
        // fragment.
        if (!loginRedirected)
        {
            boolean isLogin = LoginUtil.isLogin(getContext());
            if (!isLogin)
            {
                Intent userLoginIntent =
                    new Intent(getActivity(), UserLoginActivity.class);
                // Starts the login screen from the host activity rather than the fragment, so any
                // result goes to the activity and not to this fragment.
                getActivity().startActivity(userLoginIntent);
                loginRedirected = true;
            } else
            {
                loginRedirected = true;
            }
        }
    }

    /**
     * These getters hand bound views to the presenter. Each returns null before bind and after
     * unbind, so a presenter callback outside that window sees null.
     */
    @Override
    public CheckBox getCheckboxCollectAll()
    {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllBracket1()
    {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllRemind()
    {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllNum()
    {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2()
    {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete()
    {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload()
    {
        return linearErrorReload;
    }

    @Override
    public RecyclerView getRecyclerGoodsList()
    {
        return recyclerGoodsList;
    }

    @Override
    public Button getBtnErrorReload()
    {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage()
    {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin()
    {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearLoading()
    {
        return linearLoading;
    }

    /**
     * 网络错误刷新按钮
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * 加载中布局
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;// 网络错误布局
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;// 网络错误打开网络设置跳转
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;// 未登录
    private LinearLayout linearIndexCollectTop;//顶部布局
    @Bind(R.id.btn_to_login)
    TextView btn_to_login; //未登录去登录
    protected CompositeDisposable compositeDisposable;
    private String title = "Title";
    /**
     * 当前页面Presenter
     */
    private IFavoritePresenter presenter;

    /**
     * Stores the tag under the key "tag" in the arguments bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag)
    {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fields are bound only after super returns the view. The view passed here is what the
     * ViewBinder searches, so it must be the inflated layout that holds all bound ids.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    @Override
    protected void initData()
    {
        // isPrepared is set before fetchDataIfReady at the end of this method, so that method's
        // guard can pass on this call.
        isPrepared = true;
        // Registers this fragment as the refresh listener so a pull gesture reaches onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        //数据初始化
        presenter.init();
        // init runs before load, so the presenter is set up before its first request. This first
        // load uses code 70002, which differs from the 70001 used by onVisible and onRefresh.
        presenter.load(70002);
        fetchDataIfReady();
    }

    @Override
    public void initPresenter()
    {
        // Passes this fragment as the UI, which is how the presenter later reaches the views
        // through the getters.
        presenter = new FavoritePresenter(this);
    }

    /**
     * 准备就绪时加载数据（目前只置位标记）
     */
    @Override
    protected void fetchDataIfReady()
    {
        // canLoad and isPrepared come from the base class. Nothing happens unless both are already
        // true.
        if (canLoad && isPrepared)
        {
            try
            {
                canLoad = true;
            } catch (Exception e)
            {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the container adds the returned view itself. The result
        // goes into the base-class field rootView.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        compositeDisposable = new CompositeDisposable();
        // This view has no @Bind annotation, so it is looked up by hand and ButterKnife neither
        // fills nor clears it.
        linearIndexCollectTop = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        //顶部留出状态栏高度
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // setPadding replaces all four paddings from the layout. With a status bar height of 60
        // px, the top bar gets 60 px above its content and 0 on the other sides.
        linearIndexCollectTop.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        // isActive comes from the base class. When it is false, becoming visible triggers no
        // reload, login check or tracking.
        if (isActive)
        {
            // The reload starts before the login check, so it is already under way when a
            // logged-out user is sent to the login screen.
            presenter.load(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLoginOrRedirect();
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    public void onRefresh()
    {
        // The refresh path uses the same load code as onVisible, so a pull and a return to the tab
        // make the same request.
        presenter.load(70001);
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        if (isActive)
        {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinds after super, which nulls every bound field. linearIndexCollectTop and rootView
        // are not touched by this call.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity()
    {
        // getActivity returns null while the fragment is not attached, so callers of this getter
        // can receive null.
        return this.getActivity();
    }

    @Override
    public LinearLayout getLinearCollectManage()
    {
        return linear_collect_manage;
    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (isActive)
        {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    /**
     * The invalid-item getters mirror the all-item getters above, one getter for each view in the
     * group.
     */
    @Override
    public LinearLayout getLinearInvalidCbx()
    {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid()
    {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind()
    {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1()
    {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum()
    {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2()
    {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase()
    {
        return linear_all_base;
    }

    @Override
    public TextView getTvCollectManage()
    {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearAllCbx()
    {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearInvalidBase()
    {
        return linear_invalid_base;
    }
}

/*
 * Home screen fragment: it builds a tab strip over a pager of pages, a category dropdown over the
 * pager, search, sign-in and message entries, floating buttons and a network-error panel. Data
 * loading and page content are handed to an IndexHomePresenter, which reaches the views through
 * the HomeView getters. Views come from two places: createView finds many by id into static
 * fields, and ButterKnife fills the @Bind fields in onCreateView. Because the presenter, pager and
 * dropdown views are static, static methods such as handleKeyDown, reloadHomeData and
 * setCategoryOpen work without an instance. The dropdown state in categoryState and categoryOpen
 * changes through setCategoryOpen, apart from the reset in initView.
 */
package com.dortetix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.aapush.bean.IntentDataBean;
import com.dortetix.shoppingguide.common.page.PageMarker;
import com.dortetix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.dortetix.shoppingguide.page.personal.login.UserLoginActivity;
import com.dortetix.shoppingguide.page.personal.msg.MessageActivity;
import com.dortetix.shoppingguide.page.point.SignInActivity;
import com.dortetix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dortetix.shoppingguide.ui.widget.HackyViewPager;
import com.dortetix.shoppingguide.ui.widget.MyGridView;
import com.dortetix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dortetix.shoppingguide.util.common.LogUtil;
import com.dortetix.shoppingguide.util.common.LoginUtil;
import com.dortetix.shoppingguide.util.common.ScreenUtil;
import com.dortetix.shoppingguide.util.intent.NetSettingUtil;
import com.dortetix.shoppingguide.util.track.PageTracker;
import com.dortetix.shoppingguide.util.track.event.data.TrackEvent;
import com.dortetix.shoppingguide.util.track.event.data.TrackHelper;

/**
 * 描述：  Home 首页
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, HomeView {


    /**
     * Static, so the static helpers and the HomeView getter share one pager. It is assigned in
     * createView from R.id.viewpager and is null until then.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;                   //攻略引导
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;

    /**
     * Created in initPresenter and shared statically, so reloadHomeData can reach it without an
     * instance. Until initPresenter runs, calls through it throw NullPointerException; onVisible
     * and onInvisible catch that.
     */
    private static IndexHomePresenter presenter;  //P 层


    /**
     * Holds the show or dismiss animation loaded most recently; setCategoryOpen replaces it on
     * each open or shown close.
     */
    private static Animation categoryAnimation;
    /**
     * 背景视图
     */
    public static View bannerBackground, norBackground, norBackground1, norBackground2;
    /**
     * 跳转分类页的下拉框
     */
    private static View categoryPopClose, snapTopLine, snapBottomLine;
    private LinearLayout topBase;         // 顶部
    /**
     * 分类页根布局
     */
    private static LinearLayout categoryPopBase, strategyBase, categoryRemind;
    /**
     * pickFixationBase3 and pickFixationBase4 are faded by applyNorAlpha1 and applyNorAlpha2,
     * together with norBackground1 and norBackground2. The first two are exposed through getters.
     */
    public static LinearLayout pickFixationBase1, pickFixationBase2, pickFixationBase3, pickFixationBase4;
    private static ImageView categoryPickPic;
    /**
     * Reset to false in onDestroyView; no other line in this class writes it.
     */
    public static boolean pageLoaded = false;
    /**
     * 0 means closed and 1 means open; the pick-open click reads it to choose between opening and
     * closing. A close sets it back to 0 only when it finds the dropdown shown.
     */
    private static int categoryState;       //下拉框展开状态
    /**
     * Mirrors the last value passed to setCategoryOpen, even when a close found the dropdown
     * already hidden and left categoryState unchanged.
     */
    public static boolean categoryOpen = false;     //分类开启状态
    private static MyGridView categoryGrid;
    private CustomTabLayout tabLayout;
    /*浮动按钮相关设置*/
    private static TextView floatNumCurrent, floatNumTotal;
    private static LinearLayout floatNumBase, floatToTopBase;
    private static RelativeLayout floatButton;
    /**
     * Hidden when the dropdown opens and shown again when a visible dropdown closes.
     */
    static LinearLayout dragFloatAd;         //广告浮动按钮
    @Bind({R.id.linear_float_close})
    LinearLayout linearFloatClose;
    @Bind({R.id.image_float_index_ad})
    ImageView imageFloatContent;
    @Bind({R.id.linear_net_error_reload})
    LinearLayout linearErrorReload;
    @Bind({R.id.tv_net_error_go_net_setting})
    TextView tvNetErrorGoNetSetting;
    @Bind({R.id.btn_net_error_reload})
    Button btnErrorReload;
    /*设置页面监听*/
    private VisibilityListener visibilityListener;

    /**
     * 设置当前页卡
     *
     * @param position
     */
    private void setCurrentPage(int position) {
        // Closes the dropdown first so the chosen page is not covered by it, then moves the pager
        // with a smooth scroll; position is a pager index.
        setCategoryOpen(false);
        viewPager.setCurrentItem(position, true);
    }


    /**
     * 首页全局监听
     *
     * @param keyCode
     * @param event
     * @return
     */


    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns whether the key was consumed. Back is consumed only while the dropdown is shown,
        // and it closes the dropdown. With the dropdown hidden, back returns false so the caller
        // can handle it; every other key code returns true. createView must have run first,
        // because categoryPopBase is read directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                setCategoryOpen(false);
            } else {
                return false;
            }
        }

        return true;
    }


    /**
     * 点击监听
     */
    private void bindCategoryClick() {
        // Runs on every opening of the dropdown, so the presenter re-initialises the grid each
        // time and the item listener is replaced rather than stacked.
        presenter.initCategoryGrid();
        // 分类点击监听
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index, so grid items must be in
                // the same order as the pages. The floating button is hidden after the jump.
                setCurrentPage(position);
                floatButton.setVisibility(View.GONE);
            }
        });
    }

    //顶部搜索
    private void onSearchClick() {
        // Closes the dropdown before the presenter opens search.
        setCategoryOpen(false);
        presenter.openSearch();
    }

    //消息事件
    private void onMsgClick() {
        setCategoryOpen(false);
        // Records a "click" event of type "normal" with empty button and page names before
        // navigating. The same TrackEvent values feed both TrackHelper calls.
        TrackEvent statInfo = new TrackEvent();
        statInfo.setEventType("click");
        statInfo.setButtonName("");
        statInfo.setPageName("");
        statInfo.setClickType("normal");
        TrackHelper.onEvent(getActivity().getApplicationContext(), statInfo.getEventType(), statInfo.getButtonName(), statInfo.getPageName(), statInfo.getClickType(), statInfo.getExtraInfo());
        TrackHelper.buildOutPages(false, statInfo.getPageName(), statInfo.getButtonName());

        // Logged-in users go to the message screen; others are sent to the login screen instead.
        if (LoginUtil.isLogin(getContext())) {
            // 已登录 跳转
            Intent msgIntent = new Intent(getContext(), MessageActivity.class);
            mActivity.startActivity(msgIntent);
        } else {
            Intent loginIntent = new Intent(getContext(), UserLoginActivity.class);
            mActivity.startActivity(loginIntent);
        }
    }

    //签到事件
    private void onSignClick() {
        setCategoryOpen(false);
        TrackEvent statInfo = new TrackEvent();
        statInfo.setEventType("click");
        statInfo.setButtonName("");
        statInfo.setPageName("");
        statInfo.setClickType("normal");
        TrackHelper.onEvent(getActivity().getApplicationContext(), statInfo.getEventType(), statInfo.getButtonName(), statInfo.getPageName(), statInfo.getClickType(), statInfo.getExtraInfo());
        TrackHelper.buildOutPages(false, statInfo.getPageName(), statInfo.getButtonName());

        // Same login gate as onMsgClick, but a logged-in user goes to the sign-in screen.
        if (LoginUtil.isLogin(getContext())) {
            Intent signIntent = new Intent(getContext(), SignInActivity.class);
            mActivity.startActivity(signIntent);
        } else {
            Intent loginIntent = new Intent(getContext(), UserLoginActivity.class);
            mActivity.startActivity(loginIntent);
        }
    }


    /**
     * The static getters return the shared views found in createView; each returns null before
     * createView has run.
     */
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatAd() {
        return dragFloatAd;
    }

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatNumBase() {
        return floatNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }


    /**
     * Lets other classes make the presenter reload home data without holding the fragment;
     * initPresenter must have run first.
     */
    public static void reloadHomeData() {
        presenter.loadHomeData();
    }

    /**
     * Stores param under "tag" in the arguments bundle before the fragment is returned.
     */
    public static IndexHomeNewFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("tag", param);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置 alpha
     *
     * @param alpha
     */
    private static void applyNorAlpha1(float alpha) {
        // Alpha 1 makes norBackground1 and pickFixationBase3 VISIBLE, and alpha 0 sets them GONE.
        // Any value in between, e.g. 0.5, keeps their current visibility and only sets the alpha.
        // Any exception, such as a null view before createView, is dropped.
        try {
            if (alpha == 1) {
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Same as applyNorAlpha1 but for norBackground2 and pickFixationBase4. These follow the
     * dropdown: set to 1 when it opens and to 0 when a shown dropdown closes.
     */
    private static void applyNorAlpha2(float alpha) {
        try {
            if (alpha == 1) {
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * 分类下拉框是否开启
     *
     * @param open
     */
    private static void setCategoryOpen(boolean open) {
        // The method is static so handleKeyDown can call it. mActivity, used to load the
        // animations, must therefore be a static field of the base class.
        categoryOpen = open;
        if (open) {
            // Opening shows the second background layer, swaps the pick icon to its close form,
            // makes the dropdown visible and plays the show animation on the grid, then hides both
            // floating controls.
            applyNorAlpha2(1);

            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryRemind.setVisibility(View.VISIBLE);
            categoryState = 1;
            // 分类开启，隐藏浮动按钮
            floatButton.setVisibility(View.GONE);
            dragFloatAd.setVisibility(View.GONE);

        } else {
            // The icon reverts on every close. The rest runs only when the dropdown is on screen,
            // so closing an already hidden dropdown leaves categoryState and the floating ad as
            // they were.
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);

            if (categoryPopBase.isShown()) {
                applyNorAlpha2(0);
                // 分类关闭，显示浮动按钮
                dragFloatAd.setVisibility(View.VISIBLE);

                // The dropdown stays visible while the dismiss animation plays and is set GONE in
                // onAnimationEnd. The listener is attached after startAnimation and still receives
                // start and end, because the animation begins on the next drawn frame.
                categoryAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clicks on the close area are enabled again as the dropdown disappears.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                // Set to 0 at once, before the dismiss animation ends, so a quick second tap on
                // the pick button opens the dropdown again.
                categoryState = 0;
            }
        }
    }

    /**
     * These HomeView getters let the presenter reach the views it updates; the bound ones return
     * null after onDestroyView.
     */
    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadBase() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the view, which is then handed to ButterKnife so the @Bind
        // fields refer to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        // Only intents carrying both an INTENT_FROM_TYPE extra and an intentBean extra are
        // handled. Type 6 closes the dropdown and lets the presenter open the bean's URL. Type 13
        // jumps to page 0 without animation and passes the same intent to that page's fragment.
        // Other types are ignored.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        final IntentDataBean mData = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && mData != null) {
            int intent_type = mData.getType();
            if (intent_type == 6) {
                String data_url = mData.getUrl();
                setCategoryOpen(false);
                presenter.openUrl(data_url);
            } else if (intent_type == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }

        }
    }


    @Override
    protected void initView() {

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // The tab strip is inflated with attachToRoot false and added by hand, then found by id
        // inside the frame; 14 is passed for both text-size arguments.
        View popTab = mInflater.inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(popTab);
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSizes(14.0F, 14.0F);
        // dp2px converts 28 dp to pixels, and the negated result becomes the tab strip's scroll
        // offset.
        int minus_left = -ScreenUtil.dp2px(28.0);
        tabLayout.setScrollOffset(minus_left);

        // The presenter loads and sets up the pages before the listeners are attached; it must
        // already exist from initPresenter.
        presenter.loadHomeData();
        presenter.initPageState();
        presenter.initPageContent();
        presenter.initPageExtras();
        //设置搜索框
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        // 初始化
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryState = 0;
        // 关闭下拉
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryOpen(false);

            }
        });
        // 关闭下拉
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryOpen(false);

            }
        });
        /** 分类选择 */
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // categoryState picks the action: 0 binds the grid and opens the dropdown, while 1
                // closes it and makes the pager not focusable.
                if (categoryState == 0) {
                    bindCategoryClick();
                    setCategoryOpen(true);
                } else if (categoryState == 1) {
                    setCategoryOpen(false);
                    viewPager.setFocusable(false);
                }

            }
        });

        /** ViewPager 监听 */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the fixed label in full white and hides norBackground1 with
                // pickFixationBase3. Any other page dims the label to white_70 and shows them.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    applyNorAlpha1(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    applyNorAlpha1(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before selecting page 0, so the first
                // tab is in view.
                tabLayout.scrollTo(0, 0);
                setCurrentPage(0);
            }
        });

        /** 签到 GifView 设置 */
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        setNetErrorListener();

    }

    @Override
    public void initPresenter() {
        // Assigns the shared static presenter with this fragment as its HomeView; a later instance
        // replaces the presenter of any earlier one.
        presenter = new IndexHomePresenter(this);
    }

    public void setNetErrorListener() {
        // When the error panel's settings text is tapped, the host activity is handed to
        // NetSettingUtil.goNetSetting.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.goNetSetting(getActivity());
            }
        });

    }

    @Override
    public RelativeLayout getSignRelativeBase() {
        return relative_index_home_sign_base;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the page layout into rootView and pads the top bar by the status bar height so
        // it sits below the bar. The shared views are stored in static fields.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);

        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both extra background layers start hidden at alpha 0.
        applyNorAlpha1(0);
        applyNorAlpha2(0);
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);

        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);

        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButton = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        //广告浮动布局
        dragFloatAd = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is tracked with an empty name. Presenter exceptions are dropped, so a missing
        // presenter does not stop the listener callback below.
        PageTracker.trackPage(getContext(), "");
        try {
            presenter.refreshOnVisible();
            presenter.resumeOnVisible();
        } catch (Exception e) {

        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        // The listener hears false before the presenter pauses, the reverse of onVisible, where
        // the listener is notified last.
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.pauseOnInvisible();
        } catch (Exception e) {

        }
        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    /**
     * Receives true from onVisible and false from onInvisible whenever a listener is set.
     */
    public static interface VisibilityListener {
        public void onVisibilityChanged(boolean visible);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields; then the page marker is set to "-1" and pageLoaded is
        // cleared.
        ButterKnife.unbind(this);
        //页面标志清理
        PageMarker.mark("-1");
        pageLoaded = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");

    }

    @Override
    public LinearLayout getStrategyBaseView() {
        return strategyBase;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Fragment getSupportFragment() {
        return this;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by id the three views that initView gave this listener; other ids are
        // ignored.
        switch (v.getId()) {
            // 切换到搜索界面
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;

            case R.id.relative_index_home_sign_base:
                onSignClick();

                break;
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }


    @Override
    public LinearLayout getDragFloatView() {
        return dragFloatAd;
    }


    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }
}

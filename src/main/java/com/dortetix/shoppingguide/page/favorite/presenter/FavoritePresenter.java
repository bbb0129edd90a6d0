/*
 * Drives the favorites page through IFavoriteActyUI. init must run first: it attaches the shared
 * GoodsListAdapter and registers this class as the click listener for every control, and onClick
 * then sends each view id to a branch. load checks login, fetches the signed fav/list request off
 * the main thread, and on success fills the adapter and the two count labels. delete sends the
 * checked ids to fav/delete and on success calls load again. Server failures and exceptions from
 * either request end in the shared onError consumer. manage and the adapter's checked set are the
 * state that check and delete depend on.
 */
package com.dortetix.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.GoodsBean;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.favorite.IFavoriteActyUI;
import com.dortetix.shoppingguide.page.personal.login.UserLoginActivity;
import com.dortetix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dortetix.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 收藏：加载、管理（勾选）与删除
 */
public class FavoritePresenter implements IFavoritePresenter, View.OnClickListener {

    private IFavoriteActyUI view;
    /**
     * One adapter for the page's lifetime; load replaces its data, while check and delete read and
     * change its checked set.
     */
    private GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * True while manage mode is on; onClick flips it.
     */
    private boolean manage;
    // 失败显示错误页
    private Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            if (view.getLinearLoading() == null) {
                return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
            }
            // Hides the loading view and stops the pull-to-refresh before the error panel is
            // shown, so no spinner stays on screen.
            done();
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
        }
    };

    public FavoritePresenter(IFavoriteActyUI view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // The login button is inside the not-logged-in panel, so it is looked up there; onClick
        // tells these views apart by id.
        View[] buttons = {view.getLinearCollectManage(), view.getLinearAllCbx(), view.getLinearAllBase(),
                view.getLinearInvalidCbx(), view.getLinearInvalidBase(), view.getLinearCollectDelete(),
                view.getBtnErrorReload(), view.getLinearNotLogin().findViewById(R.id.btn_to_login)};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_collect_manage:
                // 管理 / 完成：切换勾选模式与底部栏
                manage = !manage;
                view.getTvCollectManage().setText(manage ? "完成" : "管理");
                int visibility = manage ? View.VISIBLE : View.GONE;
                view.getLinearInvalidBase().setVisibility(visibility);
                view.getLinearAllBase().setVisibility(visibility);
                view.getLinearCollectDelete().setVisibility(visibility);
                // The adapter is told the mode so its rows follow it; the header boxes are then
                // unchecked because entering and leaving manage mode both start from a clean
                // header state.
                adapter.setCheckMode(manage);
                clearBoxes();
                break;
            case R.id.linear_all_cbx:
            case R.id.linear_all_base:
                // false covers every item, both valid and invalid.
                check(view.getCheckboxCollectAll(), false);
                break;
            case R.id.linear_invalid_cbx:
            case R.id.linear_invalid_base:
                check(view.getCheckboxCollectInvalid(), true);
                break;
            case R.id.linear_collect_delete:
                delete();
                break;
            case R.id.btn_net_error_reload:
                // 70002 is the load type that also shows the full-page loading view.
                load(70002);
                break;
            case R.id.btn_to_login:
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
                break;
        }
    }

    @Override
    public void load(int loadType) {
        // Checked on every load, so the not-logged-in panel updates when the page reloads after
        // the user returns from logging in.
        boolean login = LoginUtil.isLogin(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            done();
            return;
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Other load types, such as a pull-to-refresh, keep the loading view hidden and rely on
        // the refresh indicator.
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Request runs on the io scheduler and the result is handled on the main thread, where the
        // views can be touched.
        ApiClient.getService(ApiClient.BASE_URL)
                .requestFavoriteList(ApiSigner.sign(params("fav/list"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) throws Exception {
                        if (view.getLinearLoading() == null) {
                            return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
                        }
                        if (response.getStatus() != 0) {
                            // An exception thrown inside the success consumer is passed by RxJava
                            // to the error consumer, so a non-zero status ends in onError just
                            // like a network failure.
                            throw new Exception(response.getMsg());// 按失败处理
                        }
                        done();
                        adapter.setData(response.getData());
                        // Counts the items the adapter now holds; for 5 goods of which 2 are
                        // invalid, the labels read 5 and 2.
                        int invalid = 0;
                        for (GoodsBean goods : adapter.getData()) {
                            invalid += goods.isInvalid() ? 1 : 0;
                        }
                        view.getTvCollectAllNum().setText("" + adapter.getItemCount());
                        view.getTvCollectInvalidNum().setText("" + invalid);
                        // New data starts with both header boxes unchecked.
                        clearBoxes();
                    }
                }, onError);
    }

    // 勾选或取消全部（invalidOnly 时只管失效的）
    private void check(CheckBox box, boolean invalidOnly) {
        // The box is flipped first, and its new state decides whether matching goods are added to
        // or removed from the checked set.
        box.setChecked(!box.isChecked());
        for (GoodsBean goods : adapter.getData()) {
            if (invalidOnly && !goods.isInvalid()) {
                continue;
            }
            if (box.isChecked()) {
                adapter.getChecked().add(goods);
            } else {
                adapter.getChecked().remove(goods);
            }
        }
        // Rows are redrawn so their checked state follows the changed set.
        adapter.notifyDataSetChanged();
    }

    // 在服务器上删除勾选的收藏后重新加载
    private void delete() {
        List<String> ids = new ArrayList<>();
        for (GoodsBean goods : adapter.getChecked()) {
            ids.add(goods.getId());
        }
        Map<String, Object> maps = params("fav/delete");
        // Ids are sent as one comma-joined value, so ids a and b become "a,b".
        maps.put("ids", TextUtils.join(",", ids));
        ApiClient.getService(ApiClient.BASE_URL)
                .requestFavoriteDelete(ApiSigner.sign(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<Object>>() {
                    @Override
                    public void accept(ApiResponse<Object> response) throws Exception {
                        if (response.getStatus() != 0) {
                            throw new Exception(response.getMsg());
                        }
                        // Reloading with 70002 shows the loading view and refreshes both the list
                        // and the counts.
                        load(70002);
                    }
                }, onError);
    }

    /**
     * Every favorites request carries the encoded route and the login token; ApiSigner.sign adds
     * the rest.
     */
    private Map<String, Object> params(String route) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode(route));
        maps.put("token", LoginUtil.getToken(view.getHostActivity()));
        return maps;
    }

    /**
     * Unchecks only the two header checkboxes; the adapter's checked set is not touched here.
     */
    private void clearBoxes() {
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    // 隐藏加载中，结束下拉刷新
    private void done() {
        // Used by success, error and not-logged-in paths alike.
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}

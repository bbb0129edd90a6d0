/*
 * Shows the goods of one rush-buy round. initList attaches the adapter, and loadData requests
 * goods/list for the view's round, signs the map and handles the reply on the main thread. Success
 * fills the adapter and shows the empty panel when no goods came back. A non-zero status and a
 * request failure both go to showError, which shows the error panel and arms its reload button.
 * setCurrentPosition binds the parent page's float button to this list whenever this round becomes
 * the one shown.
 */
package com.dortetix.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.GoodsBean;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.dortetix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dortetix.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {
    private IndexDdqNewListView view;
    /**
     * One adapter per presenter; each successful load replaces its data.
     */
    private GoodsListAdapter adapter = new GoodsListAdapter();

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // 悬浮按钮属于父页面，绑定到当前显示的这一场；回顶时展开 AppBarLayout
        FloatBtnHelper.bind(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(), new Runnable() {
            @Override
            public void run() {
                // Expanding the app bar together with the list going back to the top avoids
                // leaving the header collapsed.
                view.getAppBarLayout().setExpanded(true, true);
            }
        });
        ((TextView) view.getRelativeFloatBtn().findViewById(R.id.tv_float_btn_num_current))
                .setText(String.valueOf(position));
    }

    @Override
    public void initList() {
        view.getRecyclerGoodsList().setAdapter(adapter);
    }

    @Override
    public void loadData(int loadType) {
        // 70004 is the load type that also shows the full-page loading view, as used by the reload
        // button.
        if (loadType == 70004) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // A new attempt hides a previous error panel.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("goods/list"));
        // Only the encoded route and the round are sent; sign adds app_key, timestamp and sign.
        maps.put("round", view.getRushBuyRound().getRound());
        ApiClient.getService(ApiClient.BASE_URL)
                .requestGoodsList(ApiSigner.sign(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        if (view.getLinearLoading() == null) {
                            return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
                        }
                        if (response.getStatus() != 0) {
                            // A non-zero status is handled here directly instead of through the
                            // error consumer.
                            showError();
                            return;
                        }
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // Loading and refresh indicators are cleared before the data is set, so a
                        // successful reply never leaves a spinner.
                        adapter.setData(response.getData());
                        // 本场无商品
                        view.getRelativeEmptyBase().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Covers network, parse and other stream errors; showError checks for a
                        // destroyed page itself, because this path has no check of its own.
                        showError();
                    }
                });
    }

    private void showError() {
        if (view.getLinearLoading() == null) {
            return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // The listener is set again on each error, replacing the previous one, and reloads with
        // 70004 so the loading view is shown.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
    }
}

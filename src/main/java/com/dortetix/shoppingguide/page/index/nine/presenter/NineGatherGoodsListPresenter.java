/*
 * Shows the goods of one collection in a vertical list; the collection is chosen by the launching
 * activity's intent_tag extra. initList attaches the layout manager, the shared adapter and the
 * floating button helper. getData fetches goods/list and hands the result to that adapter.
 * Failures, including replies with a nonzero status, show the error panel, whose button reloads
 * with 70002.
 */
package com.dortetix.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dortetix.shoppingguide.model.GoodsBean;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.index.nine.NineGatherGoodsListView;
import com.dortetix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dortetix.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NineGatherGoodsListPresenter implements INineGatherGoodsListPresenter {
    private NineGatherGoodsListView view;
    /**
     * Created with the presenter and reused for every load; each success hands it the new goods
     * list.
     */
    private GoodsListAdapter adapter = new GoodsListAdapter();

    public NineGatherGoodsListPresenter(NineGatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        FloatBtnHelper.bind(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(), null);
    }

    @Override
    public void getData(int loadType) {
        // 70002 shows the loading panel; any other value leaves the panel as it is.
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("goods/list"));
        // The tag comes from the launching intent, where the IndexNineNewPresenter navigation
        // click puts it.
        maps.put("tag", view.getActivity().getIntent().getStringExtra("intent_tag"));
        ApiClient.getService(ApiClient.BASE_URL)
                .requestGoodsList(ApiSigner.sign(maps, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) throws Exception {
                        if (response.getStatus() != 0) {
                            // Throwing routes a nonzero status to the error consumer below, so it
                            // shares that consumer's panel and retry.
                            throw new Exception(response.getMsg());// 按失败处理
                        }
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearLoading().setVisibility(View.GONE);
                        // Each success passes the whole new list to the adapter.
                        adapter.setData(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The refresh spinner and the loading panel are both cleared before the
                        // error panel shows.
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(70002);
                            }
                        });
                    }
                });
    }
}

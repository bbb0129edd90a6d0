/*
 * Loads the rush-buy rounds and turns them into one pager page per round, with a title indicator
 * that matches the pages. loadData shows the loading view and sends the signed request on an IO
 * thread. The reply is handled on the main thread: a nonzero status or any error goes to
 * showError, and success goes to showRounds. showError wires the reload button back to loadData,
 * so the load can be retried any number of times. Each callback first checks that the view's
 * controls still exist.
 */
package com.dortetix.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.dortetix.shoppingguide.model.RushBuyRoundBean;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.dortetix.shoppingguide.page.index.ddq.IndexDdqNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IndexDdqNewPresenterImpl implements IndexDdqNewPresenter {
    private IndexDdqNewView view;

    public IndexDdqNewPresenterImpl(IndexDdqNewView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Resets to the loading state, which also hides an error panel left by an earlier failed
        // attempt.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        // The route goes encoded under the r key; ApiSigner.sign then builds the request
        // parameters from this map and the host activity.
        maps.put("r", ApiSigner.encode("ddq/rounds"));
        ApiClient.getService(ApiClient.BASE_URL)
                .requestRushBuyRounds(ApiSigner.sign(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<RushBuyRoundBean>> response) {
                        if (view.getLinearLoading() == null) {
                            return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
                        }
                        // Any status other than 0 counts as a failed reply even though the request
                        // itself completed, and it is shown the same way as a network error.
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        view.getLinearLoading().setVisibility(View.GONE);
                        showRounds(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError();
                    }
                });
    }

    // 每场一页列表，指示器与页面联动
    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // Titles are collected in list order, so indicator tab i labels pager page i.
        List<String> titles = new ArrayList<>();
        for (RushBuyRoundBean round : rounds) {
            titles.add(round.getRound_show());
        }
        view.getViewpager().setAdapter(new FragmentPagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its round and its index; the adapter asks for a page only when it
                // has no fragment for that position yet.
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Bound after the adapter is set, with titles in the same order as the pages.
        view.getRecIndicator().setViewPager(view.getViewpager(), titles);
    }

    private void showError() {
        if (view.getLinearLoading() == null) {
            return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Setting the listener replaces any earlier one, so repeated failures never stack reload
        // handlers.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}

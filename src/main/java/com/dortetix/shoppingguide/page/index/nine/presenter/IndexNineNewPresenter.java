/*
 * Fetches the nine/index payload and builds two things from it. The first is a horizontal
 * navigation list whose items open NineGatherGoodsListActivity with the entry's title and tag. The
 * second is a tab pager with one GoodsPageFragment per tab. getData is the single load path:
 * refresh and the reload button call it with different load types, which only decide whether the
 * full loading panel appears. Both reply callbacks return early when the loading view is gone, so
 * a late reply touches nothing.
 */
package com.dortetix.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.index.nine.IndexNineNewView;
import com.dortetix.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.dortetix.shoppingguide.page.index.nine.bean.NineIndexData;
import com.dortetix.shoppingguide.page.index.nine.bean.NineNavBean;
import com.dortetix.shoppingguide.ui.fragment.GoodsPageFragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 9 块九：导航入口、栏目 Tab 与商品分页
 */
public class IndexNineNewPresenter {
    private IndexNineNewView view;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    public void getData(int loadType) {
        // Only 70002 shows the full loading panel; refresh passes 70001 and relies on the swipe
        // layout's own indicator.
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("nine/index"));
        ApiClient.getService(ApiClient.BASE_URL)
                .requestNineIndex(ApiSigner.sign(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<NineIndexData>>() {
                    @Override
                    public void accept(ApiResponse<NineIndexData> response) throws Exception {
                        if (view.getLinearLoading() == null) {
                            return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
                        }
                        if (response.getStatus() != 0) {
                            // Throwing here makes RxJava route the reply to the error consumer, so
                            // a nonzero status gets the same error panel and reload button as a
                            // network failure.
                            throw new Exception(response.getMsg());// 按失败处理
                        }
                        // Both loading indicators are cleared whichever path started the load, so
                        // a pull-to-refresh and a first load end the same way.
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearLoading().setVisibility(View.GONE);
                        setData(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.getLinearLoading() == null) {
                            return; // 页面已销毁（控件已解绑）时丢弃迟到的结果
                        }
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry uses 70002, so the full loading panel covers the error
                                // state while reloading.
                                getData(70002);
                            }
                        });
                    }
                });
    }

    public void refresh() {
        // Pull-to-refresh path: no loading panel is shown, and success replaces both adapters with
        // fresh ones.
        getData(70001);
    }

    /** 打开推送传来的链接 */
    public void jumpPage(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void setData(final NineIndexData data) {
        final Activity activity = view.getHostActivity();
        // 导航入口（横向列表，见布局），点击打开对应商品集合
        view.getRecyclerNineNewNavigation().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(activity);
                // Padding is in pixels: 36 horizontally and 24 vertically.
                item.setPadding(36, 24, 36, 24);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Reads data.getNavs() on every bind; the data from this load stays captured by
                // the adapter until the next load replaces it.
                final NineNavBean nav = data.getNavs().get(position);
                ((TextView) holder.itemView).setText(nav.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, NineGatherGoodsListActivity.class);
                        intent.putExtra("intent_title", nav.getTitle());
                        // NineGatherGoodsListPresenter reads intent_tag back to choose the goods
                        // to request; intent_title carries the entry's label.
                        intent.putExtra("intent_tag", nav.getTag());
                        activity.startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.getNavs().size();
            }
        });
        // 每个栏目一页商品列表；新的 adapter 换掉旧的分页，下拉刷新后各页重新加载商品
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is created on every call; the state adapter may destroy
                // off-screen pages and call this again when they return.
                return GoodsPageFragment.newInstance("tab", data.getTabs().get(position).getId());
            }

            @Override
            public int getCount() {
                return data.getTabs().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the same tab list as the pages, so tab i and page i always
                // match.
                return data.getTabs().get(position).getName();
            }
        });
        // Binds the tab strip after the adapter is replaced, so it reflects the current tab list.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}

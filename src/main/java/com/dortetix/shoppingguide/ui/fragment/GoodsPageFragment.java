package com.dortetix.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.GoodsBean;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dortetix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dortetix.shoppingguide.util.common.LogUtil;
import com.dortetix.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页与 9 块九分页：按 key=value（tab 栏目）加载商品列表，悬浮按钮用父页面布局中的那一组
 */
public class GoodsPageFragment extends BaseChildFragment {

    private RecyclerView recyclerGoods;
    private GoodsListAdapter adapter;

    public static GoodsPageFragment newInstance(String key, String value) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("value", value);
        GoodsPageFragment fragment = new GoodsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        adapter = new GoodsListAdapter();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_page, container, false);
        recyclerGoods = (RecyclerView) rootView.findViewById(R.id.recycler_goods_page);
    }

    @Override
    protected void initData() {
        recyclerGoods.setLayoutManager(new LinearLayoutManager(activity));
        recyclerGoods.setAdapter(adapter);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared && adapter.getItemCount() == 0) {
            loadGoods();
        }
        if (isVisible && isPrepared && getParentFragment() != null) {
            FloatBtnHelper.bind(recyclerGoods, getParentFragment().getView().findViewById(R.id.relative_float_btn), null);
        }
    }

    /** 重新加载本页商品 */
    public void loadGoods() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("goods/list"));
        maps.put(getArguments().getString("key"), getArguments().getString("value"));
        ApiClient.getService(ApiClient.BASE_URL)
                .requestGoodsList(ApiSigner.sign(maps, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        adapter.setData(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("GoodsPageFragment-load-error->" + throwable);
                    }
                });
    }
}

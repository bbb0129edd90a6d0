package com.dortetix.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器（各列表共用）
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {

    private final List<GoodsBean> data = new ArrayList<>();

    public void setData(List<GoodsBean> goods) {
        data.clear();
        if (goods != null) {
            data.addAll(goods);
        }
        notifyDataSetChanged();
    }

    public List<GoodsBean> getData() {
        return data;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        GoodsBean goods = data.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + goods.getPrice());
        holder.originalPrice.setText("¥" + goods.getOriginal_price());
        holder.sales.setText("已售" + goods.getSales());
        holder.invalid.setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        TextView title, price, originalPrice, sales, invalid;

        GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            invalid = (TextView) itemView.findViewById(R.id.tv_goods_invalid);
        }
    }
}

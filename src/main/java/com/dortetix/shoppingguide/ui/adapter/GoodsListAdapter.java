package com.dortetix.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品列表适配器（各列表共用）
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {

    private final List<GoodsBean> data = new ArrayList<>();
    // 勾选模式（收藏管理），默认关闭
    private boolean checkMode;
    private final Set<GoodsBean> checked = new HashSet<>();

    public void setData(List<GoodsBean> goods) {
        data.clear();
        checked.clear();
        if (goods != null) {
            data.addAll(goods);
        }
        notifyDataSetChanged();
    }

    public List<GoodsBean> getData() {
        return data;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        checked.clear();
        notifyDataSetChanged();
    }

    public Set<GoodsBean> getChecked() {
        return checked;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final GoodsBean goods = data.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + goods.getPrice());
        holder.originalPrice.setText("¥" + goods.getOriginal_price());
        holder.sales.setText("已售" + goods.getSales());
        holder.invalid.setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(goods));
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checked.remove(goods)) {
                    checked.add(goods);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        TextView title, price, originalPrice, sales, invalid;
        CheckBox check;

        GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            invalid = (TextView) itemView.findViewById(R.id.tv_goods_invalid);
            check = (CheckBox) itemView.findViewById(R.id.checkbox_goods);
        }
    }
}

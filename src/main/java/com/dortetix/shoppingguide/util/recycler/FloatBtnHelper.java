package com.dortetix.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app7456.R;

/**
 * 列表悬浮按钮：滑动时显示 当前/总数，停止时显示回顶；回顶滚到第一项并执行 onTop。
 * 几个分页共用一个悬浮按钮时，显示哪页就绑定哪页
 */
public class FloatBtnHelper {

    public static void bind(final RecyclerView list, final View floatBase, final Runnable onTop) {
        final View numBase = floatBase.findViewById(R.id.linear_float_btn_num);
        final View toTop = floatBase.findViewById(R.id.linear_float_btn_to_top);
        final TextView current = (TextView) floatBase.findViewById(R.id.tv_float_btn_num_current);
        final TextView total = (TextView) floatBase.findViewById(R.id.tv_float_btn_num_total);
        floatBase.setVisibility(View.GONE);
        list.clearOnScrollListeners();
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                floatBase.setVisibility(View.GONE);
                if (onTop != null) {
                    onTop.run();
                }
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                floatBase.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                numBase.setVisibility(scrolling ? View.VISIBLE : View.GONE);
                toTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
                current.setText(String.valueOf(manager.findLastVisibleItemPosition() + 1));
                total.setText(String.valueOf(recyclerView.getAdapter().getItemCount()));
            }
        });
    }
}

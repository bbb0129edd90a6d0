package com.dortetix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标题指示器，与 ViewPager 联动：点击标题切换页面，页面切换时高亮对应标题
 */
public class RecyclerIndicatorView extends RecyclerView {

    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_NORMAL = 0xB3FFFFFF;

    private ViewPager viewPager;
    private List<String> titles = new ArrayList<>();
    private int selectedPosition;
    private IndicatorAdapter indicatorAdapter = new IndicatorAdapter();

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            indicatorAdapter.notifyDataSetChanged();
            scrollToPosition(position);
        }
    };

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(indicatorAdapter);
    }

    public void setViewPager(ViewPager pager, List<String> titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        this.titles = titles == null ? new ArrayList<String>() : titles;
        selectedPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(pageListener);
        indicatorAdapter.notifyDataSetChanged();
        scrollToPosition(selectedPosition);
    }

    private class IndicatorAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setPadding(padding, 0, padding, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            boolean selected = position == selectedPosition;
            tv.setText(titles.get(position));
            tv.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (viewPager != null && pos != NO_POSITION) {
                        viewPager.setCurrentItem(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}

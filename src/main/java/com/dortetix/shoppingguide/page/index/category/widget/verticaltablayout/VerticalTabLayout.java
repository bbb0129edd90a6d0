/*
 * Scrollable vertical tab column. setTabAdapter builds one TextVerticalTab per adapter entry
 * inside a single vertical LinearLayout. Every selection, from a click or from setTabSelected,
 * goes through selectTab, which checks exactly one tab, scrolls it toward the middle and informs
 * listeners. selectedPosition is the shared state: -1 when no tabs exist, 0 right after a build
 * with at least one tab. setTabHeight may be called before or after the tabs are built, since the
 * height is stored for new tabs and applied to existing ones.
 */
package com.dortetix.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 纵向 Tab 栏：Tab 放在一个纵向 LinearLayout 中，点击选中并通知监听器
 */
public class VerticalTabLayout extends ScrollView {

    private LinearLayout tabStrip;
    /**
     * Height given to tabs created later; setTabHeight changes it.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int selectedPosition = -1;
    private List<OnTabSelectedListener> listeners = new ArrayList<>();

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to the full height when the tabs are shorter than the view.
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Rebuilding drops old tabs and their click listeners; listeners added through
        // addOnTabSelectedListener stay.
        tabStrip.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextVerticalTab tab = new TextVerticalTab(getContext());
            tab.setTitle(adapter.getTitle(i));
            tab.setImage(adapter.getImage(i));
            // Each listener captures its own index, so a click selects that tab with
            // notifyReselect true.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the tab already selected reaches listeners as onTabReselected.
                    selectTab(position, true);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // 默认选中第一个，不通知监听器
        if (tabStrip.getChildCount() > 0) {
            ((CheckableVerticalTab) tabStrip.getChildAt(0)).setChecked(true);
            selectedPosition = 0;
        }
    }

    public void setTabHeight(int px) {
        tabHeight = px;
        // Existing tabs get the new height too.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            ViewGroup.LayoutParams lp = tab.getLayoutParams();
            lp.height = px;
            tab.setLayoutParams(lp);
        }
    }

    /** 选中第 position 个 Tab；已选中时不通知监听器 */
    public void setTabSelected(int position) {
        // Selecting a different position still calls onTabSelected on every listener.
        selectTab(position, false);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private void selectTab(int position, boolean notifyReselect) {
        // Out-of-range positions, including -1 and any position while the strip is empty, are
        // ignored.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        CheckableVerticalTab tab = (CheckableVerticalTab) tabStrip.getChildAt(position);
        if (position == selectedPosition) {
            if (notifyReselect) {
                // Listeners are called on a copy, so a listener may add or remove listeners during
                // the callback without breaking the loop.
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabReselected(tab, position);
                }
            }
            return;
        }
        // Every tab is set, so exactly one stays checked however many were checked before.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((CheckableVerticalTab) tabStrip.getChildAt(i)).setChecked(i == position);
        }
        // Recorded before listeners run, so a listener that calls setTabSelected with the same
        // position sees it as already selected.
        selectedPosition = position;
        scrollToTab(tab);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab, position);
        }
    }

    private void scrollToTab(View tab) {
        // Centers the tab in the visible height: top 600, tab height 100 and view height 500 give
        // 600 - 200 = 400.
        int y = tab.getTop() - (getHeight() - tab.getHeight()) / 2;
        // Tabs near the top would give a negative y; it is clamped to 0.
        scrollTo(0, Math.max(0, y));
    }

    public interface TabAdapter {
        int getCount();

        String getTitle(int position);

        String getImage(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableVerticalTab tab, int position);

        void onTabReselected(CheckableVerticalTab tab, int position);
    }
}

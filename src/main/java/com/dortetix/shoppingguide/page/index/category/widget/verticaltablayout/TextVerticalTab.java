/*
 * Vertical tab whose whole look comes from setChecked: it stores the flag, then recolors the title
 * and the background, and toggle and the constructor both go through it. The constructor builds
 * one centered, single-line, end-ellipsized 14sp title. setImage adds a grey circle to the left of
 * the title only when the image string is non-empty and never loads the image itself.
 * VerticalTabLayout sets the title and image once per tab and then drives selection through
 * setChecked.
 */
package com.dortetix.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字 Tab：选中时红字白底，未选中时灰字灰底；有图片时在标题左侧显示一个占位圆点
 */
public class TextVerticalTab extends CheckableVerticalTab {

    private static final int COLOR_TEXT_CHECKED = 0xFFFF4A56;
    private static final int COLOR_TEXT_NORMAL = 0xFF333333;
    private static final int COLOR_BG_CHECKED = 0xFFFFFFFF;
    private static final int COLOR_BG_NORMAL = 0xFFF5F5F5;

    private TextView titleView;
    private boolean checked;

    public TextVerticalTab(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Applies the unchecked colors at creation, so a tab looks right before any selection.
        setChecked(false);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** 图片地址非空时显示占位图（不加载图片） */
    public void setImage(String image) {
        if (TextUtils.isEmpty(image)) {
            // An empty or null address removes any placeholder set earlier, so one tab can be
            // reused.
            titleView.setCompoundDrawables(null, null, null, null);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Converts 16dp to pixels with rounding; at density 2.0 this gives (int) 32.5 = 32 px.
        int size = (int) (16 * density + 0.5f);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(0xFFDDDDDD);
        // setCompoundDrawables uses the drawable's bounds as they are, so they must be set or
        // nothing is drawn.
        placeholder.setBounds(0, 0, size, size);
        titleView.setCompoundDrawables(placeholder, null, null, null);
        // 4dp gap between the dot and the text; at density 2.0 that is (int) 8.5 = 8 px.
        titleView.setCompoundDrawablePadding((int) (4 * density + 0.5f));
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        titleView.setTextColor(checked ? COLOR_TEXT_CHECKED : COLOR_TEXT_NORMAL);
        setBackgroundColor(checked ? COLOR_BG_CHECKED : COLOR_BG_NORMAL);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the colors follow the flag.
        setChecked(!checked);
    }
}

// Small stand-in for the gifview library (not served by any registry): only the members the app calls.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 显示资源（不播放动画） */
    public void setGifResource(int resId) {
        // The gifview library plays the GIF instead.
        setImageResource(resId);
    }
}

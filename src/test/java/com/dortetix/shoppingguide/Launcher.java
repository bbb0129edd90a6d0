/*
 * Drives IndexActivity under Robolectric with native graphics on a fixed 360 by 720 dp xhdpi
 * screen, clicks each of the five bottom tabs in turn and saves what the window draws as a PNG.
 * The ShopApi rule serves the network answers, and the names array pairs with the tabs array by
 * index, so both must keep the same length and order.
 */
package com.dortetix.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches IndexActivity against the shop API stand-in, shows each tab in turn and writes
 * a PNG of each to target/screens/. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launcher {

    @Rule
    public ShopApi api = new ShopApi();

    @Test
    public void run() throws IOException {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Ids and file names match by position, so a new tab needs an entry in both arrays, or
        // names[i] runs past the shorter one.
        int[] tabs = {R.id.tv_index_tab_home, R.id.tv_index_tab_category, R.id.tv_index_tab_ddq,
                R.id.tv_index_tab_nine, R.id.tv_index_tab_collect};
        String[] names = {"1-home", "2-category", "3-rush-buy", "4-nine", "5-favorites"};
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Each tab gets 1500 ms of looper-driven time so that its answers can arrive and
            // render before capture; waitFor only fails at 10 seconds, which this condition never
            // reaches.
            final long shown = System.currentTimeMillis();
            ShopApi.waitFor(() -> System.currentTimeMillis() - shown > 1500);
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's size, so the image covers the whole window; at 360
            // by 720 dp and xhdpi density that is 720 by 1440 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, names[i] + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + new File(dir, names[i] + ".png").getAbsolutePath());
        }
    }
}

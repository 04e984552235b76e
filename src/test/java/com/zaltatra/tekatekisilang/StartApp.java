/*
 * Launches MainActivity through Robolectric with native graphics and lets the main looper run long
 * enough for the banner's delayed load failure to arrive. It then walks the window's view tree to
 * print each visible non-empty text, and draws the same tree into a PNG file.
 */
package com.zaltatra.tekatekisilang;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app as a launcher would (mvn -q test -Dtest=StartApp): prints the texts the screen
 * shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.registerSounds();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the ad area falls back to a proverb once the banner's load has failed
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The decor view is the window's root, so both the printout and the screenshot cover
        // everything the window holds.
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the root's laid-out size; the quality of 100 below has no effect on
        // PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // Returning here skips a hidden or gone view together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

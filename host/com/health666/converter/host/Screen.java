/*
 * The device's screen for the start command: draws the visible windows (activities, dialogs, popups,
 * toasts) the way Robolectric's UiAutomation screenshot does, without its Java 21 call, and turns
 * the pixels into a java.awt image.
 */
package com.health666.converter.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowUiAutomation;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Screen {

    private Screen() {
    }

    @SuppressWarnings("unchecked")
    static Bitmap capture() throws ReflectiveOperationException {
        Method roots = ShadowUiAutomation.class.getDeclaredMethod("getViewRoots");
        roots.setAccessible(true);
        Field visible = ShadowUiAutomation.class.getDeclaredField("IS_VISIBLE");
        visible.setAccessible(true);
        Predicate<Object> isVisible = (Predicate<Object>) visible.get(null);
        Class<?> rootType = Class.forName("org.robolectric.shadows.ShadowUiAutomation$Root");
        Method draw = ShadowUiAutomation.class.getDeclaredMethod("drawIntoBitmap", Bitmap.class, rootType);
        draw.setAccessible(true);
        Method rootView = rootType.getDeclaredMethod("getRootView");
        rootView.setAccessible(true);
        Field location = rootType.getDeclaredField("locationOnScreen");
        location.setAccessible(true);
        Field params = rootType.getDeclaredField("params");
        params.setAccessible(true);

        List<Object> all = new ArrayList<>((List<Object>) roots.invoke(null));
        Point size = new Point();
        ShadowDisplay.getDefaultDisplay().getRealSize(size);
        Bitmap screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.BLACK);
        for (int i = all.size() - 1; i >= 0; i--) {
            Object root = all.get(i);
            if (!isVisible.test(root)) continue;
            View view = (View) rootView.invoke(root);
            if (view.getWidth() <= 0 || view.getHeight() <= 0) continue;
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params.get(root);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Bitmap window = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            draw.invoke(null, window, root);
            Point at = (Point) location.get(root);
            canvas.drawBitmap(window, at.x, at.y, null);
        }
        return screen;
    }

    static BufferedImage toImage(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        return image;
    }
}

/*
 * The device's screen for the start command: draws the visible windows (activities, dialogs, popups,
 * toasts) the way Robolectric's UiAutomation screenshot does, without its Java 21 call, and turns
 * the pixels into a java.awt image. Robolectric only records shown toasts, so the latest one is drawn
 * here above the windows, as the system's toast window shows it, for its duration or until cancelled.
 */
package com.health666.converter.host;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

import java.awt.image.BufferedImage;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Screen {

    /** The shown-toast count last seen, and the device time it changed: when the latest toast was shown. */
    private static int toastCount;
    private static long toastShownAt;

    private Screen() {
    }

    /** Robolectric's own screenshot parts (its window list, visibility test and window drawing), looked up once. */
    private static final class Roots {
        static final Method list, draw, rootView;
        static final Predicate<Object> isVisible;
        static final Field location, params;
        static final Constructor<?> newRoot;

        static {
            try {
                list = ShadowUiAutomation.class.getDeclaredMethod("getViewRoots");
                Field visible = ShadowUiAutomation.class.getDeclaredField("IS_VISIBLE");
                visible.setAccessible(true);
                @SuppressWarnings("unchecked")
                Predicate<Object> test = (Predicate<Object>) visible.get(null);
                isVisible = test;
                Class<?> rootType = Class.forName("org.robolectric.shadows.ShadowUiAutomation$Root");
                draw = ShadowUiAutomation.class.getDeclaredMethod("drawIntoBitmap", Bitmap.class, rootType);
                rootView = rootType.getDeclaredMethod("getRootView");
                location = rootType.getDeclaredField("locationOnScreen");
                params = rootType.getDeclaredField("params");
                newRoot = rootType.getDeclaredConstructor(ViewRootImpl.class, WindowManager.LayoutParams.class, int.class);
                for (AccessibleObject member : new AccessibleObject[] {list, draw, rootView, location, params, newRoot}) {
                    member.setAccessible(true);
                }
            } catch (ReflectiveOperationException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Bitmap capture() throws ReflectiveOperationException {
        List<Object> all = new ArrayList<>((List<Object>) Roots.list.invoke(null));
        // Robolectric lists the started activities' windows; one paused under a translucent screen still shows, beneath it
        for (Activity paused : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED)) {
            ViewRootImpl impl = paused.getWindow().getDecorView().getViewRootImpl();
            if (impl != null) all.add(Roots.newRoot.newInstance(impl, paused.getWindow().getAttributes(), all.size()));
        }
        Point size = new Point();
        ShadowDisplay.getDefaultDisplay().getRealSize(size);
        Bitmap screen = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.BLACK);
        for (int i = all.size() - 1; i >= 0; i--) {
            Object root = all.get(i);
            if (!Roots.isVisible.test(root)) continue;
            View view = (View) Roots.rootView.invoke(root);
            if (view.getWidth() <= 0 || view.getHeight() <= 0 || Device.hidden.containsKey(view)) continue;
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) Roots.params.get(root);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Bitmap window = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            if (lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && lp.format == PixelFormat.TRANSLUCENT) {
                view.draw(new Canvas(window)); // a translucent screen: the hardware screenshot fills its clear parts black
            } else {
                Roots.draw.invoke(null, window, root);
            }
            Point at = (Point) Roots.location.get(root);
            canvas.drawBitmap(window, at.x, at.y, null);
        }
        drawToast(canvas, size);
        return screen;
    }

    /** Draws the latest shown toast's view where its gravity and offsets place it, while it shows. */
    private static void drawToast(Canvas canvas, Point size) throws ReflectiveOperationException {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return;
        ShadowToast shadow = Shadow.extract(toast);
        if (ShadowToast.shownToastCount() != toastCount) {
            toastCount = ShadowToast.shownToastCount();
            toastShownAt = SystemClock.uptimeMillis();
            // showing again clears an earlier cancel, as it does on a phone
            Field cancelled = ShadowToast.class.getDeclaredField("cancelled");
            cancelled.setAccessible(true);
            cancelled.setBoolean(shadow, false);
        }
        long duration = toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
        if (shadow.isCancelled() || SystemClock.uptimeMillis() - toastShownAt > duration) return;
        String text = ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        if (view == null) {
            TextView plain = new TextView(RuntimeEnvironment.getApplication());
            plain.setTextColor(Color.WHITE);
            plain.setBackgroundColor(Color.DKGRAY);
            plain.setPadding(32, 16, 32, 16);
            plain.setText(text);
            view = plain;
        } else if (text != null && view.findViewById(android.R.id.message) instanceof TextView) {
            // the shadow keeps setText's text to itself; the toast's message view shows it
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int gravity = toast.getGravity(), y = toast.getYOffset();
        if (gravity == 0) { // setGravity never called: the system's default place, as Toast's constructor sets
            Resources system = Resources.getSystem();
            gravity = system.getInteger(system.getIdentifier("config_toastDefaultGravity", "integer", "android"));
            y = system.getDimensionPixelSize(system.getIdentifier("toast_y_offset", "dimen", "android"));
        }
        Rect at = new Rect();
        Gravity.apply(gravity, view.getWidth(), view.getHeight(), new Rect(0, 0, size.x, size.y), toast.getXOffset(), y, at);
        canvas.save();
        canvas.translate(at.left, at.top);
        view.draw(canvas);
        canvas.restore();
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

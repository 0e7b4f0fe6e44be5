/* Stand-in for Android's screen capture (MediaProjectionManager, MediaProjection, a VirtualDisplay into an ImageReader),
 * which the host cannot give: the consent screen is ScreenCaptureConsentActivity, which grants at once, and a capture
 * draws the app's own windows (its current screen, from their root views) into one RGBA_8888 Image. */
package screencapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

public final class ScreenCapture {
    static final String EXTRA_GRANTED = "screen_capture_granted";

    private final Context context;

    public ScreenCapture(Context context) {
        this.context = context.getApplicationContext();
    }

    public Intent createScreenCaptureIntent() {
        return new Intent(context, ScreenCaptureConsentActivity.class);
    }

    /** Captures the screen once the user has granted it (the consent screen's result data); the image comes on the main thread. */
    public void capture(Intent data, Consumer<Image> onImage) {
        if (data == null || !data.getBooleanExtra(EXTRA_GRANTED, false)) {
            throw new SecurityException("screen capture was not granted");
        }
        new Handler(Looper.getMainLooper()).post(() -> onImage.accept(new BitmapImage(drawScreen())));
    }

    private Bitmap drawScreen() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Bitmap screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        int[] at = new int[2];
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getWidth() <= 0 || root.getHeight() <= 0) continue;
            root.getLocationOnScreen(at);
            int save = canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        return screen;
    }

    /** The system's "start recording or casting?" prompt, answered yes. */
    public static class ScreenCaptureConsentActivity extends Activity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_GRANTED, true));
            finish();
        }
    }

    /** An ImageReader frame: one RGBA_8888 plane, rows packed. */
    static final class BitmapImage extends Image {
        private final int width, height;
        private final ByteBuffer buffer;

        BitmapImage(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            buffer.rewind();
        }

        @Override public int getFormat() { return PixelFormat.RGBA_8888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                @Override public int getRowStride() { return width * 4; }
                @Override public int getPixelStride() { return 4; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }
    }
}

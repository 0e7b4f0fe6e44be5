/*
 * Android UI helpers: a layout direction test based on the default locale, a navigation bar colour
 * setter, and dp-to-pixel conversion.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

public class UiUtils {
    private static DisplayMetrics displayMetrics = new DisplayMetrics();

    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * back_color is a colour resource id. The system bar background flag is added and the
     * translucent and no-limits flags are cleared so the colour set here is shown.
     */
    public static void setNavigationBarColor(final Activity activity, int back_color) {
        final Window window = activity.getWindow();
        Resources resources = activity.getResources();
        int color = resources.getColor(back_color);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setNavigationBarColor(color);
    }

    /**
     * dp convert to px
     * @param dpValue dp
     * @return px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}

/* Stand-in for databinding-adapters' ViewBindingAdapter (not served). */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // No setBackgroundDrawable fallback below API 16, unlike the library.
        view.setBackground(drawable);
    }
}

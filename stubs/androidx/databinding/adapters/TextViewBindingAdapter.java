/* Stand-in for databinding-adapters' TextViewBindingAdapter (not served): the setters the binding classes call. */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        // Null text on an empty view still reaches setText; the library skips that.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    public static void setDrawableTop(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawablesRelative(drawables[0], drawable, drawables[2], drawables[3]);
    }
}

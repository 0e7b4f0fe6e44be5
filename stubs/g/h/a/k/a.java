/* Stand-in for the toast library's (obfuscated g.h.a, not served) toast style base: paddings and dp sizes in pixels. */
package g.h.a.k;

import android.content.Context;
import android.util.TypedValue;

public abstract class a {
    public final Context a;

    protected a(Context context) {
        a = context;
    }

    /** dp to whole pixels. */
    public int a(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, a.getResources().getDisplayMetrics());
    }

    /** Horizontal padding. */
    public abstract int a();

    /** Vertical padding. */
    public abstract int b();
}

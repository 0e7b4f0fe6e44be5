/* Stand-in for the toast library's (obfuscated g.h.a, not served) facade: holds the interceptor, strategy and toast
 * that ApplicationMain sets up, and shows text through them. */
package g.h.a;

import android.content.Context;
import android.widget.Toast;

public final class i {
    public static g_2 a;
    public static h b;
    public static Toast c;

    public static void a(Object o) {
        if (o == null) throw new NullPointerException();
    }

    public static void a() {
        if (c == null) throw new IllegalStateException("The toast has not been initialized");
    }

    public static Context getContext() {
        a();
        return c.getView().getContext();
    }

    public static void show(CharSequence text) {
        a();
        a.a(text);
        b.a(text);
    }
}

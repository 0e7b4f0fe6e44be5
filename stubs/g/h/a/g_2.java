/* Stand-in for the toast library's (obfuscated g.h.a, not served) log interceptor: logs the text of each toast. */
package g.h.a;

import android.util.Log;

public class g_2 {
    public void a(CharSequence text) {
        Log.i("Toast", String.valueOf(text));
    }
}

/* Stand-in for the toast library's (obfuscated g.h.a, not served) show strategy: shows text on its toast, on the main thread. */
package g.h.a;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class h {
    public Toast c;

    public void a(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c.setText(text);
            c.show();
        });
    }
}

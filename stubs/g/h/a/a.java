/* Stand-in for the toast library's (obfuscated g.h.a, not served) toast shown on API 30 and up: a plain android.widget.Toast. */
package g.h.a;

import android.content.Context;
import android.widget.Toast;

public class a extends Toast {
    public a(Context context) {
        super(context);
    }
}

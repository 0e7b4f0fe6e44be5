/* Stand-in for the toast library's (obfuscated g.h.a, not served) system toast: a plain android.widget.Toast. */
package g.h.a;

import android.content.Context;

public class c extends a {
    public c(Context context) {
        super(context);
    }
}

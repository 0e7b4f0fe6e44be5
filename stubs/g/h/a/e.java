/* Stand-in for the toast library's (obfuscated g.h.a, not served) toast used on API 25: a plain android.widget.Toast. */
package g.h.a;

import android.content.Context;

public class e extends a {
    public e(Context context) {
        super(context);
    }
}

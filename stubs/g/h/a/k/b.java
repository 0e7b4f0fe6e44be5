/* Stand-in for the toast library's (obfuscated g.h.a, not served) default dark toast style. */
package g.h.a.k;

import android.content.Context;

public class b extends a {
    public b(Context context) {
        super(context);
    }

    @Override
    public int a() {
        return a(24f);
    }

    @Override
    public int b() {
        return a(16f);
    }
}

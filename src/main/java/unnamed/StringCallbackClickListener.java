/*
 * Click listener that passes its stored text to a one-argument Kotlin function held as the owner.
 * Ids 0 and 1 behave the same, and other ids throw. The text is cast to String on each click, so
 * it must be a String or null.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StringCallbackClickListener implements View.OnClickListener {
    public final Object text;

    public final int id;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((Function1) this.owner).invoke((String) this.text);
            } else {
                throw null;
            }
        } else {
            ((Function1) this.owner).invoke((String) this.text);
        }
    }

    public StringCallbackClickListener(int i, Object object, Object object2) {
        super();
        this.id = i;
        this.owner = object;
        this.text = object2;
    }
}

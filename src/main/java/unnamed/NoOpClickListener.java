/*
 * Click listener with two shared instances, ids 0 and 1, whose clicks do nothing. An instance
 * built with any other id throws a NullPointerException when clicked.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener zeroInstance = new NoOpClickListener(0);
    public static final NoOpClickListener oneInstance = new NoOpClickListener(1);

    public final int id;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
        }
    }

    public NoOpClickListener(int i) {
        super();
        this.id = i;
    }
}

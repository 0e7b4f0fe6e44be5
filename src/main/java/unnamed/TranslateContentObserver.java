/*
 * LiveData observer that writes translation text into the translate pager's current page. Id 0
 * sets the source content and id 1 the destination content of the adapter item at the ViewPager2's
 * current position, then refreshes only that item. Other ids throw.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.cydafen.mlkit.translate.TranslateFragment;
import com.cydafen.mlkit.translate.TranslateViewpagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateContentObserver<T> implements Observer {
    public final int id;

    public final Object owner;

    @Override
    public final void onChanged(Object object) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                String content = (String) object;
                TranslateFragment fragment = (TranslateFragment) this.owner;
                TranslateViewpagerAdapter adapter = fragment.adapter;
                ViewPager2 viewPager = fragment.binding.translateViewpager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "binding.translateViewpager");
                // The item is picked by the pager's position when the value is emitted, so text
                // lands on whichever page is current then; for example, a result that arrives
                // after the user swipes to index 2 is written to item 2.
                int currentItem = viewPager.getCurrentItem();
                if (content != null) {
                    adapter.items.get(currentItem).setDestContent(content);
                    adapter.notifyItemChanged(currentItem);
                }
            } else {
                throw null;
            }
        } else {
            String content = (String) object;
            TranslateFragment fragment = (TranslateFragment) this.owner;
            TranslateViewpagerAdapter adapter = fragment.adapter;
            ViewPager2 viewPager = fragment.binding.translateViewpager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.translateViewpager");
            int currentItem = viewPager.getCurrentItem();
            // A null emission is ignored, so the page keeps its previous text.
            if (content != null) {
                adapter.items.get(currentItem).setSrcContent(content);
                adapter.notifyItemChanged(currentItem);
            }
        }
    }

    public TranslateContentObserver(int i, Object object) {
        super();
        this.id = i;
        this.owner = object;
    }
}

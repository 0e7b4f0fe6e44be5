/* Stand-in for MagicIndicator's CommonNavigatorAdapter (JitPack only): the titles a CommonNavigator shows. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** A View that implements IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}

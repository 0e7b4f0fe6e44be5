/* Stand-in for MagicIndicator's IPagerTitleView (JitPack only): a title told when its page is selected or not. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}

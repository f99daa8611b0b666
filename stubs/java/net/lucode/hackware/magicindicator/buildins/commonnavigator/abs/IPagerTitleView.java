// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a tab title of a CommonNavigator, told when its tab becomes or stops being the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}

// Stand-in for MagicIndicator (not served by any registry here): the mark drawn under the titles
// of a CommonNavigator. An indicator that is a View is laid over the title row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

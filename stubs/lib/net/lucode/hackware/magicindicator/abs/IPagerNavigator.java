// Stand-in for MagicIndicator (not served by any registry here): what a MagicIndicator shows. A
// navigator that is also a View is added to the indicator; the indicator hands it the pager events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Called when the navigator is set on a MagicIndicator: build the views here. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** The data behind the navigator changed: rebuild. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

/*
 * Listener the node providers call for row opens, like toggles with isLike "1" or "0", and footer
 * taps; four of five methods carry a pid.
 */
package com.alledex.small.port;

public interface SSheetCallBack {
    void onSheetPosition(String value, int position);

    void onSheetOpen(String value, String pid);

    void onSheetLike(String value, String pid, String isLike);

    void onSheetCollapse(String value, String pid);

    void onSheetViewReplies(String value, String pid);
}

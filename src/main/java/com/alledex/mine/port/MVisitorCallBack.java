package com.alledex.mine.port;

/**
 * The "more" button of a visitor row, with the row's position.
 */
public interface MVisitorCallBack {
    void onMoreClick(int position);
}

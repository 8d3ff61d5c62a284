package com.alledex.mine.port;

/**
 * Photo grid taps: the add slot, or a photo at a position.
 */
public interface SPhotoCallBack {
    void openAlbum();

    void showPhotoMenu(int position);
}

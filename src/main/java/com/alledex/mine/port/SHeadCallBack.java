package com.alledex.mine.port;

/**
 * Photo menu actions: take a photo, choose one from the album, delete the current one.
 */
public interface SHeadCallBack {
    void takePhoto();

    void chooseFromAlbum();

    void deletePhoto();
}

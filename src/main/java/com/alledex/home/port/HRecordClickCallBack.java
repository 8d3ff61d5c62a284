/*
 * Three callbacks, each taking a list position and a record id string.
 */
package com.alledex.home.port;

public interface HRecordClickCallBack {
    void onRecordPlay(int position, String recordId);
    void onRecordDelete(int position, String recordId);
    void onRecordShare(int position, String recordId);
}

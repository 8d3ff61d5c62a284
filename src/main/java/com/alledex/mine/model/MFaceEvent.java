/*
 * Both face methods here have empty bodies and return immediately.
 */
package com.alledex.mine.model;

/*************
 * 表情选择
 */

public class MFaceEvent {

    public void selectFace(String str){

    }

    public void removeFace(String str){

    }
}

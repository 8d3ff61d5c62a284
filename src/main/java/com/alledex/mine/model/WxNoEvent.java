/*
 * Both methods have empty bodies, so calling either changes nothing.
 */
package com.alledex.mine.model;

public class WxNoEvent {


    public void onSuccess(String message) {
    }


    public void onFailure(String message) {
    }
}

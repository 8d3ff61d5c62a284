/*
 * Class without fields; construction takes a string but instances hold no state.
 */
package com.alledex.home.model;

public class HWXPayEvent {
    public HWXPayEvent(String str){
    }
}

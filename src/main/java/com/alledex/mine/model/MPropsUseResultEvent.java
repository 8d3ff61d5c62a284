/*
 * Holds no fields, so an instance carries no result data of its own.
 */
package com.alledex.mine.model;

/**
 * 道具使用结果
 */
public class MPropsUseResultEvent {

    public void handleResult(String pars_intent) {

    }


}

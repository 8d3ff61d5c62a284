package com.alledex.mine.model;

/**
 * 守护信息
 *
 */
public class MInfoGuardAllModel {
}

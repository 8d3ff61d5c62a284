/*
 * Wraps a single HInitialChargeModel in its data field, which is null until assigned.
 */
package com.alledex.home.model;

public class HNewFristChargeInfo {
    public HInitialChargeModel data;
}

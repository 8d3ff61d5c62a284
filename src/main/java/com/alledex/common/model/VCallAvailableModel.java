/*
 * Pairs an int count of available seconds with a coin count held as text.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class VCallAvailableModel extends CBaseModel {
    public int availableSeconds;


    public String coin_num;
}

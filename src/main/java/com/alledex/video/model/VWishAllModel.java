/*
 * Pairs a String wish_gift with a list of VWishModel results; setResults keeps the caller's list
 * reference rather than a copy.
 */
package com.alledex.video.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class VWishAllModel extends CBaseModel {
    public String wish_gift;
    public List<VWishModel> results;

    public List<VWishModel> getResults() {
        return results;
    }

    public void setResults(List<VWishModel> results) {
        this.results = results;
    }

    public void setWish_gift(String wish_gift) {
        this.wish_gift = wish_gift;
    }

    public String getWish_gift() {
        return wish_gift;
    }


}

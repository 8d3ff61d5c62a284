/*
 * Wraps one list of VGiftModel entries; the setter stores the given reference and the getter
 * returns it.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class VGiftListModel extends CBaseModel {

    public List<VGiftModel>   models;

    public List<VGiftModel> getModels() {
        return models;
    }

    public void setModels(List<VGiftModel> models) {
        this.models = models;
    }
}

/*
 * Bundles a list of MStarModel entries under setting_star with one MStarHelpModel under star_info;
 * both are plain references that stay null until set.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MStarAllModel extends CBaseModel {

    public List<MStarModel> setting_star;
    public MStarHelpModel star_info;

    public MStarHelpModel getStar_info() {
        return star_info;
    }

    public void setStar_info(MStarHelpModel star_info) {
        this.star_info = star_info;
    }



    public List<MStarModel> getSetting_star() {
        return setting_star;
    }

    public void setSetting_star(List<MStarModel> setting_star) {
        this.setting_star = setting_star;
    }
}

/*
 * Keeps a single MRankModel under mine apart from the list of MRankModel entries under rank; both
 * may be null until set.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

import java.util.List;

public class MRankListModel extends CBaseModel {

    //排行榜list列表

    public MRankModel mine;

    public List<MRankModel> rank;

    public MRankModel getMine() {
        return mine;
    }

    public void setMine(MRankModel mine) {
        this.mine = mine;
    }

    public List<MRankModel> getRank() {
        return rank;
    }

    public void setRank(List<MRankModel> rank) {
        this.rank = rank;
    }
}

/*
 * Declares a record list adapter with a layout id of 0 and an empty bind step. The protected
 * constructor limits creation to this package and its subclasses.
 */
package com.alledex.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.news.model.NRecordModel;

import org.jetbrains.annotations.NotNull;

public class NRecordAudienceAdapter extends BaseQuickAdapter<NRecordModel, BaseViewHolder> {


    protected NRecordAudienceAdapter() {
        super(0);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NRecordModel model) {

    }
}

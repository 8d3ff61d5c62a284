/*
 * Registers view type 0 with layout item_s_node and binds nothing, so these rows show only the
 * layout's static content.
 */
package com.alledex.small.widget;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.small.R;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Serializable is only a marker here, as the class holds no fields.
 */
public class NodeProvider extends BaseNodeProvider implements Serializable {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_s_node;
    }

    /**
     * The holder is left untouched for every item.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
    }
}

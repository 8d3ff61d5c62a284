/*
 * Maps tree nodes to item types for a node-based adapter: RootNode gives 1, ChildNode 2 and
 * RootFooterNode 99, the same numbers SSheetAdapter registers. Any other node, a null node or a
 * position past the list gives 0.
 */
package com.alledex.small.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.alledex.small.model.ChildNode;
import com.alledex.small.model.RootFooterNode;
import com.alledex.small.model.RootNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SSheetOldAdapter extends BaseNodeAdapter implements LoadMoreModule {

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // Guarding the index makes out-of-range positions fall back to 0 instead of throwing.
        if (data.size() > position) {
            BaseNode node = data.get(position);
            if (node != null) {
                if (node instanceof RootNode) {
                    return 1;
                } else if (node instanceof ChildNode) {
                    return 2;
                } else if (node instanceof RootFooterNode) {
                    return 99;
                }

            }
        }
        return 0;
    }

}

/*
 * Expandable top-level entry of a node tree that combines content, children and a footer.
 * getChildNode hands back the children list itself and getFooterNode the footer, so each may be
 * null when unset, and changes made to the returned list change this node.
 */
package com.alledex.small.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RootNode extends BaseExpandNode implements NodeFooterImp {

    /** 内容 */
    public SSheetModel sheet;

    /** 二级列表 */
    public List<BaseNode> children;

    /** 底部 */
    public RootFooterNode footer;

    @Nullable
    @Override
    public BaseNode getFooterNode() {
        return footer;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    public SSheetModel getSheet() {
        return sheet;
    }
}

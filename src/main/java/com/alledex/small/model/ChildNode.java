/*
 * Leaf entry in a node tree that wraps one SSheetModel in sheet; getChildNode returns null, so
 * nothing can expand beneath it.
 */
package com.alledex.small.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ChildNode extends BaseNode {

    /** 内容 */
    public SSheetModel sheet;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public SSheetModel getSheet() {
        return sheet;
    }
}

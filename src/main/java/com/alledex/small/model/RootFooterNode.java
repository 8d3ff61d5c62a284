/*
 * Footer entry holding a title, desc, action and count for one RootNode, which returns it from
 * getFooterNode; getChildNode returns null, so the footer has no children.
 */
package com.alledex.small.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RootFooterNode extends BaseNode {

    public String title;

    public String desc;

    public String action;

    public int count;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getCount() {
        return count;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}

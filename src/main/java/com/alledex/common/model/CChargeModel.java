/*
 * Holder for seven display strings with getters and setters and no logic; any field that is never
 * set reads as null.
 */
package com.alledex.common.model;

import com.alledex.common.base.CBaseModel;

public class CChargeModel extends CBaseModel {

    /**
     * text and info are stored exactly as given, with no trimming or formatting.
     */
    public String text;
    public String info;
    public String icon;
    public String leftTop;
    public String rightBottom;
    public String rightBottomLine;
    /**
     * img and icon are separate fields; setting one never fills the other.
     */
    public String img;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public String getRightBottomLine() {
        return rightBottomLine;
    }

    public void setRightBottomLine(String rightBottomLine) {
        this.rightBottomLine = rightBottomLine;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

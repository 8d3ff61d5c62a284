/*
 * Holds seven public String fields for one display entry under CBaseModel, each with a plain
 * getter and setter. Nothing is checked, so unset values read as null.
 */
package com.alledex.home.model;

import com.alledex.common.base.CBaseModel;

public class HChargeModel extends CBaseModel{

    /**
     * Each field shares storage with its accessors, so a direct field write is seen by the getter
     * at once and no copy is ever made.
     */
    public String icon;
    public String img;
    public String leftTop;
    public String rightBottom;
    public String rightBottomLine;
    public String text;
    public String info;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

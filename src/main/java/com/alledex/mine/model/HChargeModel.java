/*
 * Holds seven string fields for one charge entry, each with a plain getter and setter that does no
 * checking or conversion. A null or empty value is stored and returned exactly as given. Fields
 * are independent, so setting rightBottom leaves rightBottomLine untouched.
 */
package com.alledex.mine.model;

import com.alledex.common.base.CBaseModel;

public class HChargeModel extends CBaseModel {

    public String text;
    public String icon;
    public String leftTop;
    public String rightBottom;
    public String info;
    public String img;
    public String rightBottomLine;

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public String getInfo() {
        return info;
    }

    public String getImg() {
        return img;
    }

    public String getRightBottomLine() {
        return rightBottomLine;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRightBottomLine(String rightBottomLine) {
        this.rightBottomLine = rightBottomLine;
    }
}

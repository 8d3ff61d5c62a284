package com.mirifen.wxvideoeditt;

/**
 * Called on a thumbnail tap with the adapter position and the full path built from parentPath.
 */
public interface PhotoSelectCallBack {
    /**
     *
     * @param index 序号
     * @param imagePath 图片
     */
    void select(int index,String imagePath);
}

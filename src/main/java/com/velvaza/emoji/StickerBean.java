/*
 * Describes one sticker asset by its category folder, file name and path. It is Serializable, so
 * it can be put into an Intent or Bundle.
 */
package com.velvaza.emoji;

import java.io.Serializable;

/**
 * <p>Description  : 贴图bean.
 */
public class StickerBean implements Serializable {

    public String category;
    public String name;
    public String file_path;

    public StickerBean(String category, String name) {
        this.category = category;
        this.name = name;
        // The two-argument form sets file_path to an empty string rather than null.
        this.file_path = "";
    }

    public StickerBean(String category, String name, String file_path) {
        this.category = category;
        this.name = name;
        this.file_path = file_path;
    }

    public String getCategory() {
        return category;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getName() {
        return name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Lists the files of one sticker asset folder as StickerBean objects and keeps that list in a
 * static field behind a lazily created singleton.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description : 加载贴图数据.
 */
public class StickerManager {

    public static StickerManager getInstance() {
        if (mChartletManager == null) {
            mChartletManager = new StickerManager();
        }
        return mChartletManager;
    }

    public static StickerManager mChartletManager;

    public static List<StickerBean> mList;

    /**
     * 从asset中读取图片
     *
     * @param category 贴图类别文件夹名称
     */
    public List<StickerBean> loadStickerData(Context context, String category) {
        // Only the first call reads the assets. Its list is stored in mList and returned by later
        // calls, including an empty or partial list left by an IOException.
        if (mList == null) {
            List<StickerBean> list = new ArrayList<>();
            AssetManager am = context.getResources().getAssets();
            String path = EmojiConstant.FOLDER_NAME + "/" + category;
            try {
                for (String name : am.list(path)) {
                    // file_path is relative to the assets root, as in FOLDER_NAME/category/name,
                    // the form AssetManager.open accepts.
                    list.add(new StickerBean(category, name, path + "/" + name));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mList = list;
        }
        return mList;
    }
}

/*
 * Holds the layout constants for the emoji panel. The emoji grid has 3 rows of 9 cells on each of
 * 3 pages, and stickers use 2 rows of 5 cells, which is 10 per page, on 3 pages, for 6 pages in
 * total.
 */
package com.velvaza.emoji;

public class EmojiConstant {
    public static final int ROWS = 3;
    public static final int COLUMNS = 9;
    public static final int EMOJI_PAGE = 3;
    public static final int EMOJI_WIDTH = 22;
    public static final int EMOJI_HEIGHT = 22;
    public static String FOLDER_NAME = "collect";//表情工程文件夹名称
    public static final int STICK_PAGE = 3;
    public static final int STICK_ROWS = 2;
    public static final int STICK_COLUMNS = 5;
    public static final int STICK_PER_PAGE_NUM = STICK_ROWS * STICK_COLUMNS;
    public static final int TOTAL_PAGE_NUM = EMOJI_PAGE + STICK_PAGE;
    public static String STICKER_FOLDER_NAME ="img_1";//贴图文件夹的名字
}

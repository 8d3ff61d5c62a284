/*
 * getEmojiBeans builds, on its first call, both the paged bean list for the panel and the
 * name-to-drawable map. text2Emoji calls it first because it looks names up in that map.
 * text2Emoji finds candidate names with EMOJI_PATTERN, decodes each matching drawable at the text
 * size through decodeBitmapFromRes, and lays it over the name as an ImageSpan, so the underlying
 * string still holds the name. The two static caches are filled together once and then reused.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.velvaza.emojilibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji set of the panel and the text form of each emoji. An emoji travels in a text as its name,
 * "[e01]" to "[e78]"; text2Emoji draws each known name as its image.
 */
public class EmojiUtils {
    /**
     * Any two digits match, so "[e00]" or "[e99]" are found too; text2Emoji skips names missing
     * from the map.
     */
    public static final Pattern EMOJI_PATTERN = Pattern.compile("\\[e\\d{2}\\]");

    /**
     * 26 emoji per page; the 27th cell of each page is the delete key.
     */
    public static final int[] EMOJI_RES = {
            R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03, R.drawable.emoji_04,
            R.drawable.emoji_05, R.drawable.emoji_06, R.drawable.emoji_07, R.drawable.emoji_08,
            R.drawable.emoji_09, R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12,
            R.drawable.emoji_13, R.drawable.emoji_14, R.drawable.emoji_15, R.drawable.emoji_16,
            R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19, R.drawable.emoji_20,
            R.drawable.emoji_21, R.drawable.emoji_22, R.drawable.emoji_23, R.drawable.emoji_24,
            R.drawable.emoji_25, R.drawable.emoji_26, R.drawable.emoji_27, R.drawable.emoji_28,
            R.drawable.emoji_29, R.drawable.emoji_30, R.drawable.emoji_31, R.drawable.emoji_32,
            R.drawable.emoji_33, R.drawable.emoji_34, R.drawable.emoji_35, R.drawable.emoji_36,
            R.drawable.emoji_37, R.drawable.emoji_38, R.drawable.emoji_39, R.drawable.emoji_40,
            R.drawable.emoji_41, R.drawable.emoji_42, R.drawable.emoji_43, R.drawable.emoji_44,
            R.drawable.emoji_45, R.drawable.emoji_46, R.drawable.emoji_47, R.drawable.emoji_48,
            R.drawable.emoji_49, R.drawable.emoji_50, R.drawable.emoji_51, R.drawable.emoji_52,
            R.drawable.emoji_53, R.drawable.emoji_54, R.drawable.emoji_55, R.drawable.emoji_56,
            R.drawable.emoji_57, R.drawable.emoji_58, R.drawable.emoji_59, R.drawable.emoji_60,
            R.drawable.emoji_61, R.drawable.emoji_62, R.drawable.emoji_63, R.drawable.emoji_64,
            R.drawable.emoji_65, R.drawable.emoji_66, R.drawable.emoji_67, R.drawable.emoji_68,
            R.drawable.emoji_69, R.drawable.emoji_70, R.drawable.emoji_71, R.drawable.emoji_72,
            R.drawable.emoji_73, R.drawable.emoji_74, R.drawable.emoji_75, R.drawable.emoji_76,
            R.drawable.emoji_77, R.drawable.emoji_78
    };

    public static List<EmojiBean> mEmojiBeans;
    public static HashMap<String, Integer> mEmojiMap;

    /**
     * EMOJI_PAGE pages of ROWS × COLUMNS beans, each page ending with the delete bean (empty name).
     */
    public static List<EmojiBean> getEmojiBeans() {
        if (mEmojiBeans == null) {
            List<EmojiBean> list = new ArrayList<>();
            HashMap<String, Integer> map = new HashMap<>();
            // One cell of each page is left for the delete bean.
            int perPage = EmojiConstant.ROWS * EmojiConstant.COLUMNS - 1;
            for (int i = 0; i < EMOJI_RES.length; i++) {
                EmojiBean bean = new EmojiBean();
                // For example, i = 0 gives "[e01]" and i = 77 gives "[e78]".
                bean.setEmojiName(String.format("[e%02d]", i + 1));
                bean.setResIndex(EMOJI_RES[i]);
                list.add(bean);
                map.put(bean.getEmojiName(), EMOJI_RES[i]);
                // A delete bean follows every perPage-th emoji; if the emoji count is not a
                // multiple of perPage, the last partial page gets none.
                if ((i + 1) % perPage == 0) {
                    EmojiBean delete = new EmojiBean();
                    // The delete bean is never put in the map, so its empty name cannot become an
                    // image.
                    delete.setEmojiName("");
                    delete.setResIndex(R.drawable.emoji_delete);
                    list.add(delete);
                }
            }
            // Both caches are assigned after the loop, so mEmojiMap is ready whenever mEmojiBeans
            // is non-null.
            mEmojiMap = map;
            mEmojiBeans = list;
        }
        return mEmojiBeans;
    }

    /**
     * Each known emoji name in text becomes an image span as high as textSize (px); other text
     * stays as it is.
     */
    public static SpannableString text2Emoji(Context context, String text, float textSize) {
        // Null text gives an empty spannable with no spans.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null) {
            return spannable;
        }
        getEmojiBeans();
        // The size is truncated and kept at least 1px; for example, 42.7f gives 42.
        int size = Math.max(1, (int) textSize);
        Matcher matcher = EMOJI_PATTERN.matcher(text);
        while (matcher.find()) {
            Integer resId = mEmojiMap.get(matcher.group());
            if (resId == null) {
                continue;
            }
            // Every occurrence is decoded on its own, so "[e01][e01]" decodes the drawable twice.
            Bitmap bitmap = decodeBitmapFromRes(context.getResources(), resId, size, size);
            if (bitmap != null) {
                spannable.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds instead of truncating; for example, 10dp at density 2.625 is 26.25,
        // which becomes 26.75 and then 26.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Decodes resId with a sample size that keeps it at least width × height, then scales it to
     * exactly that size. Returns null when the resource cannot be decoded.
     */
    public static Bitmap decodeBitmapFromRes(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // Doubling continues while halving again still covers the target. For example, a 128×128
        // source with a 42×42 target goes to 2, since 64 ≥ 42, and stops before 4, since 32 < 42.
        // It decodes at 64×64 and is then scaled to 42×42.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        // A failed decode gives null, and a non-positive target returns the decoded bitmap
        // unscaled.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

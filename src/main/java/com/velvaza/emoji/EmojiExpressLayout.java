/*
 * Hosts the emoji panel view. It inflates a layout holding a ViewPager and an indicator row, then
 * hands both to a new EmojiExpressManager, which fills the pages and the dots. Emoji taps and
 * delete taps flow from the manager's grid click listener, through a forwarding listener built
 * here, to the OnExpressSelListener that the caller set. Because that field is read at click time,
 * the caller may set it after construction.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velvaza.emojilibrary.R;

public class EmojiExpressLayout extends LinearLayout {
    public ViewPager mViewPager;
    public LinearLayout mPagerIndicatorView;
    public OnExpressChartletListener mOnExpressChartletListener;
    public OnExpressSelListener mOnExpressSelListener;


    public EmojiExpressLayout(Context context) {
        this(context, null);
    }

    public EmojiExpressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiExpressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated views become children of this LinearLayout,
        // so findViewById on this view also finds them.
        View view = inflater.inflate(R.layout.layout_emoji_layout_new, this, true);
        mViewPager = (ViewPager) view.findViewById(R.id.scrPlugin);
        mPagerIndicatorView = (LinearLayout) findViewById(R.id.layout_scr_bottom);
        // init must run after the two lookups above, because the manager needs both the pager and
        // the indicator row.
        init(context);
    }

    private void init(Context context) {
        EmojiExpressManager emojiExpressManager = new EmojiExpressManager();
        emojiExpressManager.initExpress(context, mViewPager, mPagerIndicatorView);
        // Draws three indicator dots with the first one selected before any swipe; 3 matches
        // EmojiConstant.EMOJI_PAGE.
        emojiExpressManager.setCurPage(0, 3);
        // The forwarder reads mOnExpressSelListener on each event, so a listener set later still
        // receives events, and while none is set the events are dropped.
        emojiExpressManager.setSelectListener(new OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                if (mOnExpressSelListener != null) {
                    mOnExpressSelListener.onEmojiSelect(emojiBean);
                }
            }

            @Override
            public void onEmojiDelete() {
                if (mOnExpressSelListener != null) {
                    mOnExpressSelListener.onEmojiDelete();
                }
            }
        });
    }

    public void setOnChartletSelListener(OnExpressChartletListener onExpressChartletListener) {
        mOnExpressChartletListener = onExpressChartletListener;
    }

    public void setOnExpressSelListener(OnExpressSelListener onExpressSelListener) {
        mOnExpressSelListener = onExpressSelListener;
    }



    public interface OnExpressChartletListener {
        void onChartletSelect(StickerBean stickerBean);
    }

    public interface OnExpressSelListener {
        void onEmojiSelect(EmojiBean emojiBean);

        void onEmojiDelete();
    }

    public interface SelectBtnInter {
        void onSelectBtn(int i);
    }
}

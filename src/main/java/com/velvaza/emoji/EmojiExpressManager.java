/*
 * Drives the paged emoji grid. initExpress loads the bean list, attaches a pager adapter that
 * builds one GridView per page, and listens for page changes to record the current page and redraw
 * the indicator dots. mPage is shared state: the page listener writes it, and the grid click
 * listener reads it to turn a cell position back into an index in the full list. initExpress must
 * run before setCurPage, which needs the context and indicator layout it stores, and
 * setSelectListener must run before any cell is tapped.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvaza.emojilibrary.R;

import java.util.List;

public class EmojiExpressManager {

    public ViewPageAdapter viewPageAdapter = new ViewPageAdapter();
    /**
     * Index of the page shown now, written by onPageSelected and read by emojiListener to offset
     * cell positions.
     */
    public int mPage = 0;
    public List<EmojiBean> mEmojiBeans;
    public Context mContext;
    public LinearLayout mPageNumberLayout;
    public EmojiExpressLayout.SelectBtnInter mSelectBtnListener;
    public EmojiExpressLayout.OnExpressChartletListener mStickSelectListener;
    public EmojiExpressLayout.OnExpressSelListener mSelectListener;


    public void initExpress(Context context,ViewPager viewPager,LinearLayout pageNumberLayout) {
        mEmojiBeans = EmojiUtils.getEmojiBeans();
        mPageNumberLayout = pageNumberLayout;
        mContext = context;
        // The fields above are assigned before setAdapter because the adapter reads mContext and
        // mEmojiBeans when it builds pages.
        viewPager.setAdapter(viewPageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mPage = i;
                setCurPage(i, EmojiConstant.EMOJI_PAGE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }



    public class ViewPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count is fixed at EMOJI_PAGE (3), however many beans were loaded.
            return EmojiConstant.EMOJI_PAGE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = new GridView(mContext);
            //设置5个属性
            //1.设置显示多少列
            //2.设置水平间距
            //3.设置垂直间距
            //4.设置GirdView的内边距
            //5.设置Gravity居中
            gridView.setNumColumns(EmojiConstant.COLUMNS);
            int leftSpacing = EmojiUtils.dip2px(mContext, 16);//GridView左内边距
            int itemTopSpacing = EmojiUtils.dip2px(mContext, 4);//最上面一排距离上的距离
            int rightSpacing = EmojiUtils.dip2px(mContext, 16);//GridView右内边距
            int itemHorizontalSpacing = EmojiUtils.dip2px(mContext, 5);//item之间的水平间距
            int itemVerticalSpacing = EmojiUtils.dip2px(mContext, 10);//item之间的垂直间距
            gridView.setPadding(leftSpacing, itemTopSpacing, rightSpacing, 0);
            //返回指定条目表情图片
            int start = position * EmojiConstant.ROWS * EmojiConstant.COLUMNS;
            // Each page takes ROWS*COLUMNS = 27 beans, so page 1 covers indices 27 up to 54
            // exclusive, and with 60 beans page 2 is cut to 54..60.
            int end = start + EmojiConstant.ROWS * EmojiConstant.COLUMNS;
            // end is capped at size; subList excludes end, so the last bean of the list still
            // shows on the last page.
            if(end > mEmojiBeans.size()){
                end = mEmojiBeans.size();
            }
            // subList returns a view backed by mEmojiBeans, so each page's adapter reads the
            // manager's list rather than a separate list.
            List<EmojiBean> data = mEmojiBeans.subList(start, end);
            gridView.setAdapter(new EmojiAdapter(mContext, data));
            gridView.setHorizontalSpacing(itemHorizontalSpacing);
            gridView.setVerticalSpacing(itemVerticalSpacing);
            //设置GrideView的gravity属性
            gridView.setGravity(Gravity.CENTER);
            // Every page shares one click listener, which relies on mPage to know which page was
            // tapped.
            gridView.setOnItemClickListener(emojiListener);
            container.addView(gridView);
            // isViewFromObject compares identity, so the GridView serves as both the page view and
            // the key handed back to the pager.
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    public AdapterView.OnItemClickListener emojiListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The last cell of each page's adapter acts as delete: with 27 cells, position 26
            // calls onEmojiDelete and positions 0 to 25 select a bean. mSelectListener is not
            // null-checked here.
            if (i == adapterView.getAdapter().getCount() - 1) {
                Log.e("test_emoji","按下删除按钮");
                mSelectListener.onEmojiDelete();
            } else {
                Log.e("test_emoji","按下普通按钮");
                // Maps a page-local position to the full list, so a tap on cell 4 of page 2 gives
                // 4 + 2*27 = 58.
                int pos = i + mPage * EmojiConstant.ROWS * EmojiConstant.COLUMNS ;
                mSelectListener.onEmojiSelect(mEmojiBeans.get(pos));
            }
        }
    };
    /**
     * Matches the indicator dots to pageCount by reusing existing children, hiding the surplus and
     * creating the missing ones, so repeated calls with the same count add no children.
     */
    public void setCurPage(int position, int pageCount) {
        int childSize = mPageNumberLayout.getChildCount();
        // Loops over the larger of the two counts so that hiding and creating are both covered;
        // for example, 5 children and a pageCount of 3 hides indices 3 and 4.
        int totalCount = Math.max(childSize, pageCount);
        for (int i = 0; i < totalCount; i++) {
            ImageView imageView = null;
            if (pageCount <= childSize) {
                if (i >= pageCount) {
                    mPageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                } else {
                    // The cast requires every child of the indicator row to be an ImageView.
                    imageView = (ImageView) mPageNumberLayout.getChildAt(i);
                }
            } else {
                if (i < childSize) {
                    imageView = (ImageView) mPageNumberLayout.getChildAt(i);
                } else {
                    imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The left margin of 15 is in raw pixels, not dp.
                    params.setMargins(15, 0, 0, 0);
                    imageView.setLayoutParams(params);
                    mPageNumberLayout.addView(imageView);
                }
            }
            imageView.setId(i);
            // Only the dot at position is selected, so a position outside 0..pageCount-1 leaves
            // every dot unselected.
            imageView.setSelected(i == position);
            if (imageView.isSelected()) {
                imageView.setBackgroundResource(R.drawable.indicator_point_select);
            } else {
                imageView.setBackgroundResource(R.drawable.indicator_point_nomal);
            }
            // Shows again any dot that an earlier call with a smaller pageCount had hidden.
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectListener(EmojiExpressLayout.OnExpressSelListener onExpressSelListener) {
        mSelectListener = onExpressSelListener;
    }


}

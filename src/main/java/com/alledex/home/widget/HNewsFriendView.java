/*
 * Builds a small friend entry: the view inflates its layout into itself on construction and wires
 * the add-friend text so that a tap routes to the friend list screen through the router utility.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CRouterUtils;
import com.alledex.home.R;

public class HNewsFriendView extends LinearLayout {

    public HNewsFriendView(Context context) {
        super(context);
        initView();
    }

    public HNewsFriendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HNewsFriendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setmActivity(FragmentActivity activity) {
    }

    /**
     * Called from every constructor. Inflating with this as root attaches the layout's children
     * directly to the LinearLayout. If inflation or the lookup throws, the stack trace is printed
     * and the view stays empty with no click handler.
     */
    public final void initView() {
        try {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_h_news_friend, this);
            TextView friendAdd = inflate.findViewById(R.id.tv_friend_add);
            friendAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 转到好友列表
                    CRouterUtils.navigate("/news/activity/nfriendactivity");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows the message-center entry for system messages: an unread-count badge read from the MMKV key
 * "csys" and a preview of one stored push message's title and time from the local DAO. The
 * constructors only inflate and cache the four child views. Callers must then call bindListeners,
 * which attaches the tap handler and does the first refresh through updateMessageInfo. A tap
 * zeroes the stored count before navigating, so the next refresh keeps the badge hidden.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alledex.common.model.CPushMsgModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CDaoUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;

import java.util.List;

/**
 * 消息列表
 */
public class HNewsListView extends LinearLayout {
    /**
     * Set in initViews. They stay null if inflation throws, so bindListeners and updateMessageInfo
     * depend on it having succeeded.
     */
    public RelativeLayout systemLayout;
    public TextView systemText;
    public TextView systemTimeText;
    public TextView msgInfoText;

    public HNewsListView(Context context) {
        super(context);
        initViews();
    }

    public HNewsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HNewsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setmActivity(FragmentActivity activity) {
    }

    public void bindListeners() {
        systemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 系统消息
                CMMKVUtils.putInt("csys", 0);
                // The badge is hidden at once as well as zeroed in storage, so it disappears
                // without waiting for updateMessageInfo to run again.
                systemText.setVisibility(INVISIBLE);
                CRouterUtils.navigateWithInt("/news/activity/nrecordactivity", "jumpType", 1);
            }
        });

        updateMessageInfo();
    }

    public final void initViews() {
        try {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_h_news_list, this);
            systemLayout = inflate.findViewById(R.id.rl_system);
            systemText = inflate.findViewById(R.id.tv_system);
            systemTimeText = inflate.findViewById(R.id.tv_system_time);
            msgInfoText = inflate.findViewById(R.id.tv_msg_info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateMessageInfo() {
        try {
            // Example: a stored count of 3 shows "3" and re-shows a hidden badge, while 0 or any
            // negative value hides it.
            int csys = CMMKVUtils.getInt("csys");
            if (csys > 0) {
                systemText.setText(csys + ""); // 系统消息通知条数
                if (systemText.getVisibility() == INVISIBLE)
                    systemText.setVisibility(VISIBLE);
            } else {
                systemText.setVisibility(INVISIBLE);
            }

            // A logged-in user sees only messages stored under their user id; with no user model,
            // every stored message is queried.
            CUserModel cUserModel = CMMKVUtils.getUserModel();
            List<CPushMsgModel> lists;
            if (cUserModel != null) {
                // 已登录
                lists = CDaoUtils.getInstance().queryByUserId(cUserModel.getUser_id());
            } else {
                lists = CDaoUtils.getInstance().queryAll();
            }
            if (lists != null && lists.size() > 0) {
                // Only the first element is previewed, so which message appears depends on the
                // order the DAO returns.
                CPushMsgModel pushMsg = lists.get(0);
                if (pushMsg != null) {
                    msgInfoText.setText(MyUtils.nullToEmpty(pushMsg.getTitle()));
                    // The datetime string is parsed to milliseconds before it is formatted for
                    // display.
                    systemTimeText.setText(MyUtils.formatDateTimeMillis(MyUtils.parseLong(pushMsg.getDatetime())));
                    msgInfoText.setVisibility(VISIBLE);
                    systemTimeText.setVisibility(VISIBLE);
                } else {
                    msgInfoText.setVisibility(INVISIBLE);
                    systemTimeText.setVisibility(INVISIBLE);
                }
            } else {
                // With no messages, the title and time are hidden but keep their layout space,
                // because INVISIBLE is used rather than GONE.
                msgInfoText.setVisibility(INVISIBLE);
                systemTimeText.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            // An exception stops the refresh midway, so the badge may already be updated while the
            // preview is not.
            e.printStackTrace();
        }
    }
}

/*
 * Shows one item of a short-video feed: a lazily prepared looping player, the author's avatar,
 * name and text, like and comment counts, follow and say-hi buttons, and an overlay over locked
 * videos. The owner sets the model, play type, list position, vip and first flags and the
 * callbacks, then calls bindData, which fills the views, wires the click listeners and may start
 * playback. While attached, the view listens on the event bus and matches each HVideoPlayEvent
 * against its play type, position, video id or author id before it starts, pauses, unlocks or
 * refreshes itself. User actions leave through the two callback interfaces.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.widget.CVideoPlayer;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.model.HVideoPlayEvent;
import com.alledex.home.model.SPlayModel;
import com.alledex.home.port.HPlayCallBack;
import com.alledex.home.port.HSayHiClickCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HVideoPlayView extends RelativeLayout {
    @BindView(R2.id.sp_video)
    public CVideoPlayer spVideo;
    @BindView(R2.id.tv_city)
    public TextView tvCity;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_online)
    public TextView tvOnline;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R2.id.iv_send)
    public ImageView ivSend;
    @BindView(R2.id.iv_btn_more)
    public ImageView ivBtnMore;
    @BindView(R2.id.tv_comment)
    public TextView tvComment;
    @BindView(R2.id.tv_like)
    public TextView tvLike;
    @BindView(R2.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R2.id.iv_add)
    public ImageView ivAdd;
    @BindView(R2.id.fl_photo)
    public FrameLayout flPhoto;

    @BindView(R2.id.v_secret_lock)
    public View vSecretLock;
    /**
     * Receives comment, like, follow, more, lock and share actions; every use checks for null, so
     * without a callback those taps do nothing.
     */
    public HPlayCallBack callBack;
    public HSayHiClickCallBack sayHiCallBack;
    /**
     * Must be set before bindData or updateSayHiIcon run; the event handler ignores all events
     * while it is null.
     */
    public SPlayModel model;
    //视频位置
    public int playPosition;
    /**
     * Feed variant. Events compare their position field against it, type 3 switches the lock check
     * to the string lock field, and type 3 hides the more button on detach.
     */
    public int playType;
    /**
     * When true, the next bindData that finds the item unlocked starts playback and clears the
     * flag, so only that first bind starts a clip on its own.
     */
    public boolean first;
    /**
     * Read by bindData to clear the lock; event 8 reloads it from the stored isVip value, where 1
     * means true.
     */
    public boolean vip;

    /**
     * Runs on the main thread. The event reuses its fields: getVideoId picks the action,
     * getPosition is compared with playType, getDuration with playPosition, getName with the video
     * id and getCoverUrl with the author id, so a broadcast event acts only on the items whose
     * values match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hVideoPlayEvent(HVideoPlayEvent event) {
        try {
            if (event != null && model != null) {
                switch (event.getVideoId()) {
                    case "1":
                        //播放
                        if (event.getPosition() == playType) {
                            if (event.getDuration() == playPosition) {
                                // Marks this item as the current one in the shared manager before
                                // pausing or starting, so the manager's play position points at
                                // the player that will run.
                                GSYVideoManager.instance().setPlayPosition(playPosition);
                                LogUtils.d("Lock " + model.getLock() + "" + "is_Lock " + model.isIs_lock() + "   playPosition =  " + event.getDuration());
                                // Same lock rule as bindData: types other than 3 use the boolean
                                // flag, type 3 uses lock equal to "yes". A locked video is paused
                                // and goes to onShareClick with the video id passed twice instead
                                // of being played.
                                if (playType != 3 ? model.isIs_lock() : "yes".equals(model.getLock())) {
                                    GSYVideoManager.onPause();
                                    if (callBack != null)
                                        callBack.onShareClick(model.getId(), model.getId());
                                } else {
                                    // Checking the playing state avoids calling startPlayLogic
                                    // again on a clip that is already running.
                                    if (!spVideo.isInPlayingState()) {
                                        spVideo.startPlayLogic();
                                        CUMUtils.init(getContext(), "smllvideo_icon_click");
                                    }
                                }
                            }
                        }
                        break;
                    case "2":
                        //点赞
                        try {
                            if (event.getName() != null && event.getName().equals(model.getId())) {
                                // The new like count arrives in getPlayCount and the liked flag in
                                // getPlayUrl; "1" selects the like button.
                                model.setLike_num(event.getPlayCount());
                                model.setIs_like(event.getPlayUrl());
                                tvLike.setText("" + model.getLike_num());
                                tvLike.setSelected("1".equals(model.getIs_like()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "3":
                        //评论
                        try {
                            if (event.getName() != null && event.getName().equals(model.getId())) {
                                // The comment count arrives in getTitle and is shown through
                                // nullToZero, the same way bindData shows it.
                                model.setComment_num(event.getTitle());
                                tvComment.setText(MyUtils.nullToZero(model.getComment_num()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "4":
                        //关注
                        try {
                            // Matching on the author id updates every item by that author at once.
                            // The follow state arrives in getUserId; "1" or "2" hides the follow
                            // button, any other value shows it unselected.
                            if (event.getCoverUrl() != null && event.getCoverUrl().equals((model.getCt_id()))) {
                                model.setIs_flow(event.getUserId());
                                if ("1".equals(model.getIs_flow()) || "2".equals(model.getIs_flow())) {
                                    ivAdd.setVisibility(View.GONE);
                                } else {
                                    ivAdd.setSelected(false);
                                    ivAdd.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case "5":
                        //暂停播放
                        try {
                            // Both type and position must match and the clip must be playing;
                            // every other item ignores the pause.
                            if (event.getPosition() == playType) {
                                if (event.getDuration() == playPosition) {
                                    GSYVideoManager.instance().setPlayPosition(playPosition);
                                    if (spVideo.isInPlayingState()) {
                                        GSYVideoManager.onPause();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "6":
                        //解锁
                        try {
                            if (event.getName() != null && event.getName().equals(model.getId())) {
                                // Clearing the lock string makes the type 3 check false from the
                                // next bind on, and the cover is reloaded with false for its last
                                // argument. The click listeners keep the lock value captured by
                                // the last bindData until it runs again.
                                model.setLock("");
                                vSecretLock.setVisibility(GONE);
                                spVideo.loadCover(model.getVideo_info().getCover(), R.color.black0, false);
                                // The unlocked clip starts only when the event's position equals
                                // this item's play type and the player is idle.
                                if (playType == event.getPosition()) {
                                    GSYVideoManager.instance().setPlayPosition(playPosition);
                                    if (!spVideo.isInPlayingState()) {
                                        spVideo.startPlayLogic();
                                        CUMUtils.init(getContext(), "smllvideo_icon_click");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "7":
                        //sayhi
                        try {
                            // Matches on the author id, so the say-hi state changes for every item
                            // by that author, and the icon is redrawn from the new status.
                            if (event.getCoverUrl().equals(model.getCt_id())) {
                                model.setSay_hi_status(event.getStatus());
                                updateSayHiIcon();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "8":
                        //vip刷新
                        try {
                            // Reloads vip from storage and rebinds, which may clear the lock. The
                            // clip then starts when the event's duration field equals this
                            // position, without the play-type check that events 1 and 5 make.
                            vip = CMMKVUtils.getInt("isVip") == 1;
                            bindData();
                            if (event.getDuration() == playPosition) {
                                if (!spVideo.isInPlayingState()) {
                                    spVideo.startPlayLogic();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each constructor inflates the layout and binds the view fields through initView.
     */
    public HVideoPlayView(Context context) {
        super(context);
        initView();
    }

    public HVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CEventUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Every item leaves the event bus on detach, and a pooled item that is added again
        // registers on attach.
        CEventUtils.unregister(this);
        // Type 3 hides the more button when the item leaves the window; nothing in this class
        // shows it again.
        if (playType == 3) {
            ivBtnMore.setVisibility(GONE);
        }
    }

    public void setSayHiClickCallBack(HSayHiClickCallBack sayHiCallBack) {
        this.sayHiCallBack = sayHiCallBack;
    }

    public final void initView() {
        try {
            // Inflates the layout into this view and binds the annotated fields. Registering here
            // covers the time before the first attach. A failure is printed and may leave fields
            // unbound.
            ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_h_video_play, this));
            CEventUtils.register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the model and the bound views. Fills the texts, wires the listeners and prepares the
     * player, then shows the lock overlay or, for the first item, starts playback. Any exception
     * is printed and the rest of the binding is skipped.
     */
    public void bindData() {
        try {
            // 非类型3、VIP或首个视频均不加锁
            if (playType != 3) {
                model.setLock("");
            }
            if (vip) {
                model.setLock("");
            }
            if (playPosition == 0) {
                model.setLock("");
            }
            // Example: playType 3, playPosition 2, vip false and lock "yes" gives true; the same
            // item at position 0 or with vip has its lock cleared above and gives false. For other
            // types the string is always cleared and isIs_lock alone decides. The listeners below
            // capture this value.
            boolean is_lock = playType != 3 ? model.isIs_lock() : "yes".equals(model.getLock());
            flPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Releases every player before it opens the author's profile page, so no clip
                    // keeps playing behind it.
                    GSYVideoManager.releaseAllVideos();
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", model.getCt_id());
                    CUMUtils.init(HVideoPlayView.this.getContext(), "smllvideo_headPor_click");
                    MyUtils.trackAdjustEvent("ptz4k0");

                }
            });
            tvComment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Locked items ignore comment, like, follow and more taps.
                        if (!is_lock) {
                            callBack.onVideoSelected(model.getId());
                        }
                    }
                }
            });
            ivSend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSayHi();
                }
            });
            tvLike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        if (!is_lock) {
                            // Passes "0" when the like button is already selected and "1"
                            // otherwise; the selected state itself changes only when event 2
                            // arrives.
                            if (v.isSelected()) {
                                callBack.onGiftClick(model.getId(), "0");
                            } else {
                                callBack.onGiftClick(model.getId(), "1");
                            }

                        }
                    }
                }
            });
            ivAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        if (!is_lock) {
                            callBack.onVideoChanged(model.getId(), model.getCt_id());
                        }
                    }
                }
            });
            // Debounced, so quick repeated taps give a single callback.
            ivBtnMore.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (callBack != null) {
                        if (!is_lock) {
                            callBack.onCommentClick(model.getId(), model.getCt_id());
                        }
                    }
                }
            });


            tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
            tvContent.setText(MyUtils.nullToEmpty(model.getContent()));
            tvComment.setText(MyUtils.nullToZero(model.getComment_num()));
            tvLike.setText("" + model.getLike_num());
            tvLike.setSelected("1".equals(model.getIs_like()));
            ivAdd.setSelected("1".equals(model.getIs_flow()));
            if ("1".equals(model.getIs_online())) {
                tvOnline.setVisibility(View.VISIBLE);
            } else {
                tvOnline.setVisibility(GONE);
            }
            if ("1".equals(model.getIs_flow()) || "2".equals(model.getIs_flow())) {
                ivAdd.setVisibility(GONE);
            } else {
                ivAdd.setSelected(false);
                ivAdd.setVisibility(View.VISIBLE);
            }
            updateSayHiIcon();
            CGlideUtils.loadImage(getContext(), model.getIcon_url(), ivPhoto);

            // setUpLazy defers preparing the source until play starts, so binding many items opens
            // no players. The tag and position let the shared manager tell this player apart from
            // the others in the list.
            spVideo.setUpLazy(model.getVideo(), true, null, null, "");
            spVideo.setPlayTag("spVideo");
            spVideo.setPlayPosition(playPosition);
            // Loops the clip, releases it when audio focus is lost and turns off the player's
            // touch gestures.
            spVideo.setReleaseWhenLossAudio(true);
            spVideo.setLooping(true);
            spVideo.setIsTouchWiget(false);

            // The cover loads only when the video info and its cover exist; the lock flag is
            // passed on.
            if (model.getVideo_info() != null && model.getVideo_info().getCover() != null) {
                spVideo.loadCover(model.getVideo_info().getCover(), R.color.black0, is_lock);
            }

            if (is_lock) {
                vSecretLock.setVisibility(VISIBLE);
                // Tapping the overlay passes the video id twice, the price and this position to
                // onVideoReport.
                vSecretLock.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onVideoReport(model.getId(), model.getId(), model.getPrice(), playPosition);
                        }
                    }
                });
            } else {
                vSecretLock.setVisibility(GONE);
                if (first) {
                    first = false;
                    GSYVideoManager.instance().setPlayPosition(playPosition);
                    if (!spVideo.isInPlayingState()) {
                        spVideo.startPlayLogic();

                        CUMUtils.init(getContext(), "smllvideo_icon_click");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void updateSayHiIcon() {
        // Status 1 shows the hi icon, any other value the video icon; bindData and event 7 both
        // call this after the status is set.
        if (model.getSay_hi_status() == 1) {
            ivSend.setImageResource(R.drawable.fanpage_icon_hi);
        } else {
            ivSend.setImageResource(R.drawable.fanpage_icon_video);
        }
    }

    public void setCallBack(HPlayCallBack callBack) {
        this.callBack = callBack;
    }

    public void setModel(SPlayModel model) {
        this.model = model;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public final void clickSayHi() {
        // Nothing happens when MyUtils.shouldProceed() returns false. Status 1 cancels the
        // greeting; any other status pauses playback first and then asks for a send, both with
        // this position and the author id.
        if (!MyUtils.shouldProceed()) {
            return;
        }
        if (model.getSay_hi_status() == 1) {
            if (sayHiCallBack != null)
                sayHiCallBack.onSayHiCancel(playPosition, model.getCt_id());
        } else {

            if (spVideo.isInPlayingState()) {
                GSYVideoManager.onPause();
            }
            if (sayHiCallBack != null)
                sayHiCallBack.onSayHiSend(playPosition, model.getCt_id());
        }

    }


}

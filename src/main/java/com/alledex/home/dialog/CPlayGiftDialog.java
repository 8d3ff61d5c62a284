/*
 * Shows one gift-related banner for a room as a dialog pinned to the top centre of the screen. The
 * constructor stores the activity and model; onCreate inflates the layout and lets ButterKnife
 * fill the annotated view fields. It then has showBanner pick one of six layouts from the model's
 * banner_type string. Each layout method toggles which views are visible, sets the background,
 * texts and Glide-loaded images, and makes a tap on the banner dismiss it. show then changes
 * window flags so touches outside the banner reach what lies behind.
 */
package com.alledex.home.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.model.CPlayGiftModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.R2;

// 房间礼物横幅栏
public class CPlayGiftDialog extends Dialog {

    /**
     * Context handed to CGlideUtils for every avatar and gift image load.
     */
    public FragmentActivity activity;
    /**
     * May be null, in which case showBanner leaves every view as the layout XML defines it.
     */
    public CPlayGiftModel giftModel;
    /**
     * This and all the following annotated fields are filled by ButterKnife.bind in onCreate and
     * are null before that, so the show methods must not run earlier.
     */
    @BindView(R2.id.iv_c_play_gift_bottom_left)
    public ImageView ivBottomLeft;
    @BindView(R2.id.iv_c_play_gift_bottom_right)
    public ImageView ivBottomRight;
    @BindView(R2.id.rl_c_play_gift_all)
    public RelativeLayout rlGiftAll;
    @BindView(R2.id.iv_c_play_gift_left)
    public ImageView ivGiftLeft;
    @BindView(R2.id.iv_c_play_gift_head)
    public ImageView ivGiftHead;
    @BindView(R2.id.ll_c_plsy_gift_one)
    public LinearLayout llGiftOne;
    @BindView(R2.id.tv_c_play_gift_name_one)
    public TextView tvNameOne;
    @BindView(R2.id.tv_c_play_gift_action_one)
    public TextView tvActionOne;
    @BindView(R2.id.tv_c_play_gift_get_one)
    public TextView tvGetOne;
    @BindView(R2.id.tv_c_play_gift_name_two)
    public TextView tvNameTwo;
    @BindView(R2.id.tv_c_play_gift_info_two)
    public TextView tvInfoTwo;
    @BindView(R2.id.iv_c_play_gift_get)
    public ImageView ivGiftGet;
    @BindView(R2.id.iv_c_play_gift_img)
    public ImageView ivGiftImg;
    @BindView(R2.id.tv_c_play_gift_num)
    public TextView tvGiftNum;
    @BindView(R2.id.tv_c_play_gift_info_one)
    public TextView tvInfoOne;
    @BindView(R2.id.iv_c_play_gift_right)
    public ImageView ivGiftRight;
    @BindView(R2.id.iv_c_play_gift_top_left)
    public ImageView ivTopLeft;
    @BindView(R2.id.iv_c_play_gift_top_right)
    public ImageView ivTopRight;
    @BindView(R2.id.iv_bg_play_gift_send)
    public ImageView ivBgSend;
    @BindView(R2.id.iv_bg_play_gift_star)
    public ImageView ivBgStar;

    public CPlayGiftDialog(@NonNull FragmentActivity activity, CPlayGiftModel giftModel) {
        super(activity, R.style.msg_theme_audio_record_button);
        this.activity = activity;
        this.giftModel = giftModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null root because the dialog content has no parent yet; layout
        // attributes on the XML root that need a parent are therefore not applied.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_c_play_gift, null);

        setCanceledOnTouchOutside(true);// 点击外部关闭
        setCancelable(true);//返回键关闭

        // Binding must come before showBanner, since every show method dereferences the bound
        // fields.
        ButterKnife.bind(this, view);

        // Views are filled in before setContentView, so the banner already has its content when it
        // is first laid out.
        showBanner(view);

        setContentView(view);
    }

    @Override
    public void show() {
        // super.show runs first; on the first call it triggers onCreate, so the content is built
        // before the window is adjusted.
        super.show();

        try {
            Window window = getWindow();
            if (window != null) {
                // Clearing and then adding the same flags leaves both set whatever the prior state
                // was. FLAG_NOT_FOCUSABLE keeps the banner from taking input focus, and
                // FLAG_NOT_TOUCH_MODAL lets touches outside its bounds go to the windows behind
                // it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.setWindowAnimations(R.style.toast_dialog_anim);
                // Anchors the banner at the top of the screen, centred horizontally.
                window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);  //顶部水平居中

            }
        } catch (Exception e) {
            // A failure here is only printed; the dialog stays shown with whichever window
            // settings were applied before the exception.
            e.printStackTrace();
        }
    }

    /**
     * Compares banner_type as the strings "1" to "6", with the literal on the left so a null type
     * causes no NullPointerException. For example, "4" selects showGiftGuard. Any other value,
     * including null, leaves the views as inflated.
     */
    public final void showBanner(View view) {
        try {
            if (giftModel != null) {
                if ("1".equals(giftModel.getBanner_type())) {
                    showGiftSend(giftModel);
                } else if ("2".equals(giftModel.getBanner_type())) {
                    showGiftPay(giftModel);
                } else if ("3".equals(giftModel.getBanner_type())) {
                    showGiftGuardAdd(giftModel);
                } else if ("4".equals(giftModel.getBanner_type())) {
                    showGiftGuard(giftModel);
                } else if ("5".equals(giftModel.getBanner_type())) {
                    showGiftStar(giftModel);
                } else if ("6".equals(giftModel.getBanner_type())) {
                    showGiftInfo(giftModel);
                }
            }
        } catch (Exception e) {
            // An exception from any show method, such as a null bound view, is printed and
            // swallowed so onCreate still finishes; views changed before the throw keep their new
            // state.
            e.printStackTrace();
        }
    }

    /**
     * Sender-to-receiver gift layout: sender name and avatar, receiver name and avatar, gift image
     * and count. It does not touch ivGiftRight, so that view keeps its layout visibility.
     */
    public final void showGiftSend(CPlayGiftModel model) {
        ivBottomLeft.setVisibility(View.GONE);
        ivBottomRight.setVisibility(View.GONE);
        ivTopLeft.setVisibility(View.GONE);
        ivTopRight.setVisibility(View.GONE);

        ivGiftLeft.setVisibility(View.GONE);
        llGiftOne.setVisibility(View.VISIBLE);
        tvNameTwo.setVisibility(View.GONE);
        tvInfoTwo.setVisibility(View.GONE);
        ivGiftGet.setVisibility(View.VISIBLE);
        ivGiftImg.setVisibility(View.VISIBLE);
        tvGiftNum.setVisibility(View.VISIBLE);
        tvInfoOne.setVisibility(View.GONE);
        ivBgSend.setVisibility(View.VISIBLE);
        ivBgStar.setVisibility(View.GONE);

        // Every layout method installs this same listener, so a tap anywhere on the banner closes
        // the dialog.
        rlGiftAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rlGiftAll.setBackgroundResource(R.drawable.c_play_gift_send);

        tvActionOne.setText(getContext().getString(R.string.songji_7497eda2fb445e7a929fb89b06281d40));
        // Count is prefixed with "x"; for example, a quantity of 3 shows as x3.
        tvGiftNum.setText("x" + MyUtils.nullToZero(model.getQuantity()));

        CUserModel send_userinfo = model.getSend_userinfo();
        // When the sender is null this block is skipped, so the name text and head image keep
        // their layout defaults; the receiver block below behaves the same way.
        if (send_userinfo != null) {
            tvNameOne.setText(MyUtils.nullToEmpty(send_userinfo.getNickname()));
            CGlideUtils.loadAvatar(activity, send_userinfo.getIcon_url(), ivGiftHead);
        }


        CUserModel get_userinfo = model.getGet_userinfo();
        if (get_userinfo != null) {
            tvGetOne.setText(MyUtils.nullToEmpty(get_userinfo.getNickname()));
            CGlideUtils.loadAvatar(activity, get_userinfo.getIcon_url(), ivGiftGet);
        }


        CGlideUtils.loadImage(activity, model.getGift_img(), ivGiftImg);
    }

    /**
     * Single-user layout: nickname and info on the second text row, the user's avatar in
     * ivGiftHead, and the gift image, receiver and count hidden.
     */
    public final void showGiftPay(CPlayGiftModel model) {
        ivBottomLeft.setVisibility(View.GONE);
        ivBottomRight.setVisibility(View.GONE);
        ivTopLeft.setVisibility(View.GONE);
        ivTopRight.setVisibility(View.GONE);

        ivGiftLeft.setVisibility(View.VISIBLE);
        llGiftOne.setVisibility(View.GONE);
        tvNameTwo.setVisibility(View.VISIBLE);
        tvInfoTwo.setVisibility(View.VISIBLE);
        ivGiftGet.setVisibility(View.GONE);
        ivGiftImg.setVisibility(View.GONE);
        tvGiftNum.setVisibility(View.GONE);
        tvInfoOne.setVisibility(View.GONE);
        ivGiftRight.setVisibility(View.GONE);
        ivBgSend.setVisibility(View.GONE);
        ivBgStar.setVisibility(View.GONE);

        rlGiftAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Background resource c_play_gift_pay; showGiftInfo reuses it.
        rlGiftAll.setBackgroundResource(R.drawable.c_play_gift_pay);

        tvNameTwo.setText(MyUtils.nullToEmpty(model.getNickname()));
        tvInfoTwo.setText(MyUtils.nullToEmpty(model.getInfo()));
        CGlideUtils.loadAvatar(activity, model.getIcon_url(), ivGiftHead);
    }

    /**
     * The only layout that shows all four corner images and ivGiftRight. It fills buyer and
     * receiver names and avatars from the model's flat buy_ and get_ fields rather than from
     * nested user objects, and loads the gift image into ivGiftRight.
     */
    public final void showGiftGuardAdd(CPlayGiftModel model) {
        ivBottomLeft.setVisibility(View.VISIBLE);
        ivBottomRight.setVisibility(View.VISIBLE);
        ivTopLeft.setVisibility(View.VISIBLE);
        ivTopRight.setVisibility(View.VISIBLE);

        ivGiftLeft.setVisibility(View.VISIBLE);
        llGiftOne.setVisibility(View.VISIBLE);
        tvNameTwo.setVisibility(View.GONE);
        tvInfoTwo.setVisibility(View.GONE);
        ivGiftGet.setVisibility(View.VISIBLE);
        ivGiftImg.setVisibility(View.GONE);
        tvGiftNum.setVisibility(View.GONE);
        tvInfoOne.setVisibility(View.VISIBLE);
        ivBgSend.setVisibility(View.GONE);
        ivBgStar.setVisibility(View.GONE);

        ivGiftRight.setVisibility(View.VISIBLE);

        rlGiftAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rlGiftAll.setBackgroundResource(R.drawable.c_play_gift_guard_add);

        // The same action string is used by showGiftGuard.
        tvActionOne.setText(getContext().getString(R.string.ji_37186b95f597a5ec43783164ecf47823));
        tvNameOne.setText(MyUtils.nullToEmpty(model.getBuy_user_name()));
        tvGetOne.setText(MyUtils.nullToEmpty(model.getGet_user_name()));
        tvInfoOne.setText(MyUtils.nullToEmpty(model.getInfo()));

        CGlideUtils.loadAvatar(activity, model.getBuy_icon_url(), ivGiftHead);
        CGlideUtils.loadAvatar(activity, model.getGet_icon_url(), ivGiftGet);
        CGlideUtils.loadImage(activity, model.getGift_img(), ivGiftRight);

    }

    /**
     * Same texts and avatars as showGiftGuardAdd, but with the corner images and ivGiftRight
     * hidden and its own background.
     */
    public final void showGiftGuard(CPlayGiftModel model) {
        ivBottomLeft.setVisibility(View.GONE);
        ivBottomRight.setVisibility(View.GONE);
        ivTopLeft.setVisibility(View.GONE);
        ivTopRight.setVisibility(View.GONE);

        ivGiftLeft.setVisibility(View.VISIBLE);
        llGiftOne.setVisibility(View.VISIBLE);
        tvNameTwo.setVisibility(View.GONE);
        tvInfoTwo.setVisibility(View.GONE);
        ivGiftGet.setVisibility(View.VISIBLE);
        ivGiftImg.setVisibility(View.GONE);
        tvGiftNum.setVisibility(View.GONE);
        tvInfoOne.setVisibility(View.VISIBLE);
        ivGiftRight.setVisibility(View.GONE);
        ivBgSend.setVisibility(View.GONE);
        ivBgStar.setVisibility(View.GONE);

        rlGiftAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rlGiftAll.setBackgroundResource(R.drawable.c_play_gift_guard);

        tvActionOne.setText(getContext().getString(R.string.ji_37186b95f597a5ec43783164ecf47823));
        tvNameOne.setText(MyUtils.nullToEmpty(model.getBuy_user_name()));
        tvGetOne.setText(MyUtils.nullToEmpty(model.getGet_user_name()));
        tvInfoOne.setText(MyUtils.nullToEmpty(model.getInfo()));

        CGlideUtils.loadAvatar(activity, model.getBuy_icon_url(), ivGiftHead);
        CGlideUtils.loadAvatar(activity, model.getGet_icon_url(), ivGiftGet);

    }

    /**
     * Same views and texts as showGiftPay, except that ivBgStar is shown and the star background
     * is used.
     */
    public final void showGiftStar(CPlayGiftModel model) {
        ivBottomLeft.setVisibility(View.GONE);
        ivBottomRight.setVisibility(View.GONE);
        ivTopLeft.setVisibility(View.GONE);
        ivTopRight.setVisibility(View.GONE);

        ivGiftLeft.setVisibility(View.VISIBLE);
        llGiftOne.setVisibility(View.GONE);
        tvNameTwo.setVisibility(View.VISIBLE);
        tvInfoTwo.setVisibility(View.VISIBLE);
        ivGiftGet.setVisibility(View.GONE);
        ivGiftImg.setVisibility(View.GONE);
        tvGiftNum.setVisibility(View.GONE);
        tvInfoOne.setVisibility(View.GONE);
        ivGiftRight.setVisibility(View.GONE);
        ivBgSend.setVisibility(View.GONE);
        ivBgStar.setVisibility(View.VISIBLE);

        rlGiftAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rlGiftAll.setBackgroundResource(R.drawable.c_play_gift_star);

        tvNameTwo.setText(MyUtils.nullToEmpty(model.getNickname()));
        tvInfoTwo.setText(MyUtils.nullToEmpty(model.getInfo()));
        CGlideUtils.loadAvatar(activity, model.getIcon_url(), ivGiftHead);
    }

    /**
     * Shows only the info line and head avatar. tvNameTwo is hidden, so no nickname appears; it
     * uses the same background as showGiftPay.
     */
    public final void showGiftInfo(CPlayGiftModel model) {
        ivBottomLeft.setVisibility(View.GONE);
        ivBottomRight.setVisibility(View.GONE);
        ivTopLeft.setVisibility(View.GONE);
        ivTopRight.setVisibility(View.GONE);

        ivGiftLeft.setVisibility(View.VISIBLE);
        llGiftOne.setVisibility(View.GONE);
        tvNameTwo.setVisibility(View.GONE);
        tvInfoTwo.setVisibility(View.VISIBLE);
        ivGiftGet.setVisibility(View.GONE);
        ivGiftImg.setVisibility(View.GONE);
        tvGiftNum.setVisibility(View.GONE);
        tvInfoOne.setVisibility(View.GONE);
        ivGiftRight.setVisibility(View.GONE);
        ivBgSend.setVisibility(View.GONE);
        ivBgStar.setVisibility(View.GONE);

        rlGiftAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rlGiftAll.setBackgroundResource(R.drawable.c_play_gift_pay);

        tvInfoTwo.setText(MyUtils.nullToEmpty(model.getInfo()));
        CGlideUtils.loadAvatar(activity, model.getIcon_url(), ivGiftHead);
    }
}

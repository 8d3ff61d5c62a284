/*
 * Renders a comment thread of SSheetModel rows using the layout registered for each item type.
 * Root and child rows bind name, text, time, avatar and like count. Their taps go to the
 * SSheetCallBack to open a thread, toggle a like or call onSheetCollapse from the delete control,
 * and avatar taps open a profile by route. The delete control is shown only when the row's ct_id
 * equals the current user's ct_id, which is read from CMMKVUtils in the constructor. Footer rows
 * turn showType into a replies link, a collapse link or a loading label.
 */
package com.alledex.small.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.model.SSheetModel;
import com.alledex.small.port.SSheetCallBack;

import org.jetbrains.annotations.NotNull;

public class SSheetAdapter extends BaseMultiItemQuickAdapter<SSheetModel, BaseViewHolder> implements LoadMoreModule {

    public FragmentActivity activity;
    public SSheetCallBack callBack;
    /**
     * ct_id of the logged-in user; it stays null when no user model is stored, and then every
     * delete control is hidden.
     */
    public String currentCtId;

    public SSheetAdapter(FragmentActivity activity, SSheetCallBack callBack) {
        super();
        this.activity = activity;
        this.callBack = callBack;
        // item types: 0 default, 1 root comment, 2 child reply, 99 footer
        addItemType(0, R.layout.item_s_node);
        addItemType(1, R.layout.item_s_node_root);
        addItemType(2, R.layout.item_s_node_child);
        addItemType(99, R.layout.item_s_node_foot);

        // Read once at construction, so a later change of user is not reflected unless currentCtId
        // is reassigned.
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            currentCtId = userModel.getCt_id();
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SSheetModel model) {
        // The holder's view type selects the layout, and so decides which view ids below exist in
        // it.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 0:
                // Default rows bind nothing.
                break;
            case 1:
                LinearLayout rootAllLayout = holder.getView(R.id.ll_all);
                ImageView ivSmallPhoto = holder.getView(R.id.iv_small_photo);
                TextView tvLike = holder.getView(R.id.tv_like);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvInfo = holder.getView(R.id.tv_info);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvRootDel = holder.getView(R.id.tv_root_del);

                rootAllLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            // For a root row, the thread root and the opened item are both its own
                            // id.
                            callBack.onSheetOpen(model.getId(), model.getId());
                        }
                    }
                });

                tvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            // Requests the opposite of the shown state: "0" when already liked,
                            // "1" otherwise. The view is not changed here; it updates on the next
                            // bind from is_like.
                            if (tvLike.isSelected()) {
                                callBack.onSheetLike(null, model.getId(), "0");
                            } else {
                                callBack.onSheetLike(null, model.getId(), "1");
                            }
                        }
                    }
                });

                ivSmallPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the author's profile, passing ct_id as infoId.
                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", model.getCt_id());
                    }
                });

                // The delete control shows only on the user's own comments; the else branch hides
                // it again on reused views.
                if (!StringUtils.isEmpty(currentCtId) && currentCtId.equals(model.getCt_id())) {
                    tvRootDel.setVisibility(View.VISIBLE);
                    tvRootDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callBack != null) {
                                // Root rows pass an empty root id, while child rows pass their
                                // root.
                                callBack.onSheetCollapse("", model.getId());
                            }
                        }
                    });
                } else {
                    tvRootDel.setVisibility(View.GONE);
                }

                // is_like "1" shows as liked; any other value, including null, shows as unliked.
                tvLike.setSelected("1".equals(model.getIs_like()));
                tvLike.setText("" + model.getLike_num());
                tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
                tvInfo.setText(MyUtils.nullToEmpty(model.getComment_content()));
                tvTime.setText(MyUtils.formatIsoTime(model.getComment_time()));
                CGlideUtils.loadImage(activity, model.getIcon_url(), ivSmallPhoto);
                break;
            case 2:
                LinearLayout allLayout = holder.getView(R.id.ll_all);
                ImageView ivSmallTwoPhoto = holder.getView(R.id.iv_small_two_photo);
                TextView likeTwoView = holder.getView(R.id.tv_like);
                TextView nameTwoView = holder.getView(R.id.tv_name);
                TextView infoTwoView = holder.getView(R.id.tv_info);
                TextView timeTwoView = holder.getView(R.id.tv_time);
                TextView otherView = holder.getView(R.id.tv_other);
                TextView tvChildDel = holder.getView(R.id.tv_child_del);

                allLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            // A child row opens its root's thread, with itself as the item.
                            callBack.onSheetOpen(model.getRoot(), model.getId());
                        }
                    }
                });

                likeTwoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            if (likeTwoView.isSelected()) {
                                callBack.onSheetLike(null, model.getId(), "0");
                            } else {
                                callBack.onSheetLike(null, model.getId(), "1");
                            }
                        }
                    }
                });

                ivSmallTwoPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", model.getCt_id());
                    }
                });

                // Same ownership check as for root rows, applied to the reply.
                if (!StringUtils.isEmpty(currentCtId) && currentCtId.equals(model.getCt_id())) {
                    tvChildDel.setVisibility(View.VISIBLE);
                    tvChildDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callBack != null) {
                                // Passes the reply's root together with its own id.
                                callBack.onSheetCollapse(model.getRoot(), model.getId());
                            }
                        }
                    });
                } else {
                    tvChildDel.setVisibility(View.GONE);
                }

                likeTwoView.setSelected("1".equals(model.getIs_like()));
                likeTwoView.setText("" + model.getLike_num());
                nameTwoView.setText(MyUtils.nullToEmpty(model.getNickname()));
                infoTwoView.setText(MyUtils.nullToEmpty(model.getComment_content()));
                timeTwoView.setText(MyUtils.formatIsoTime(model.getComment_time()));

                CGlideUtils.loadImage(activity, model.getIcon_url(), ivSmallTwoPhoto);

                // The reply-to name is shown only when one is set, and it links to that user's
                // profile through reply_ct_id; otherwise the view is hidden so a reused view does
                // not keep an earlier name.
                if (!StringUtils.isEmpty(model.getReply_nickname())) {
                    otherView.setVisibility(View.VISIBLE);
                    otherView.setText(MyUtils.nullToEmpty(model.getReply_nickname()));
                    otherView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", model.getReply_ct_id());
                        }
                    });
                } else {
                    otherView.setVisibility(View.GONE);
                }
                break;
            case 99:
                // Footer behaviour depends on showType. "1" and "2" call onSheetViewReplies. "3"
                // calls onSheetPosition and marks the view selected. "4" shows text and clears the
                // listener. Other values hide the view.
                TextView infoView = holder.getView(R.id.tv_info);
                // A null showType leaves the footer exactly as it was last bound.
                if (model.getShowType() != null) {
                    switch (model.getShowType()) {
                        case "1":
                            infoView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (callBack != null) {
                                        callBack.onSheetViewReplies(model.getLast_id(), model.getRoot());
                                    }
                                }
                            });
                            infoView.setVisibility(View.VISIBLE);
                            // The selected state marks only the collapse link, so every branch
                            // resets it for reused views.
                            infoView.setSelected(false);
                            // Text is the two string resources with comment_num between them.
                            infoView.setText(getContext().getString(R.string.chakan_607e7a4f377fa66b0b28ce318aab841f) +
                                    model.getComment_num() + getContext().getString(R.string.tiaohuifu_d0eb05118d5941b261b7f379516aa2bc));
                            break;
                        case "2":
                            infoView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (callBack != null) {
                                        callBack.onSheetViewReplies(model.getLast_id(), model.getRoot());
                                    }
                                }
                            });
                            infoView.setVisibility(View.VISIBLE);
                            infoView.setSelected(false);
                            infoView.setText(getContext().getString(R.string.chakanquanbuhuifu_9b1b3650c52f9cc055338cea2d1c5d70));
                            break;
                        case "3":
                            infoView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (callBack != null) {
                                        // Passes the root and its comment count to
                                        // onSheetPosition.
                                        callBack.onSheetPosition(model.getRoot(), model.getComment_num());
                                    }
                                }
                            });
                            infoView.setVisibility(View.VISIBLE);
                            infoView.setSelected(true);
                            infoView.setText(getContext().getString(R.string.shouqihuifu_7f864902ac5c0503ac2a3c8dae6aa352));
                            break;
                        case "4":
                            // Removing the listener makes the loading label inert while it is
                            // shown.
                            infoView.setOnClickListener(null);
                            infoView.setVisibility(View.VISIBLE);
                            infoView.setSelected(false);
                            infoView.setText(getContext().getString(R.string.huifujiazaizhong_3605b2a5f9c662d29a0d733b7abaa21d));
                            break;
                        default:
                            // Hidden footers become visible again only when rebound with one of
                            // the four known values.
                            infoView.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Static accessor for the callback.
     */
    public static SSheetCallBack getCallBack(SSheetAdapter sSheetAdapter) {
        return sSheetAdapter.callBack;
    }
}

/*
 * Shows a post's comments in a bottom sheet where the user can page through root comments, expand
 * and collapse replies, post comments and replies, like and delete. Every request goes through
 * CNetUtils with one shared netCallBack, and onSuccess switches on the request code to edit the
 * adapter's flat list in place. That list mixes root comments, reply rows of view type 2 and one
 * view-type-99 summary row after each root that has replies. A summary row's root field links it
 * to its comment, and its show_num, comment_num and last_id track how many replies are shown, how
 * many exist and the reply paging cursor. Root paging is driven by lastId, and post, reply and
 * delete responses that find their rows push the new total to the home and mine modules through
 * the injected jump providers.
 */
package com.alledex.small.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.adapter.SSheetAdapter;
import com.alledex.small.model.SDelModel;
import com.alledex.small.model.SLikeModel;
import com.alledex.small.model.SSheetModel;
import com.alledex.small.port.SInputCallBack;
import com.alledex.small.port.SSheetCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A BottomSheetDialogFragment, so getDialog() is normally a BottomSheetDialog, which onStart
 * resizes.
 */
public class SSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * ButterKnife fills these views in onCreateView and they stay null until then, so initPage and
     * every listener it sets up depend on binding happening first.
     */
    @BindView(R2.id.rvList)
    public RecyclerView rvList;
    @BindView(R2.id.tvSend)
    public TextView tvSend;
    @BindView(R2.id.tvClose)
    public ImageView tvClose;
    /**
     * Empty-state label: the root-comment handler shows it when the first page comes back empty
     * and hides it once a page with rows arrives.
     */
    @BindView(R2.id.tvNo)
    public TextView tvNo;

    /**
     * Holds the flat row list described above; created in setupList, so it must exist before the
     * first response is handled.
     */
    public SSheetAdapter adapter;
    /**
     * Read from the "post_id" argument; stays null when the argument is absent.
     */
    public String postId;
    /**
     * Paging cursor for root comments, the id of the last root comment received; null or empty
     * means the next response is the first page, which replaces the list instead of appending to
     * it.
     */
    public String lastId;

    /**
     * One callback shared by every request; initPage builds it before any request is sent, because
     * each request passes the field's current value.
     */
    public CNetCallBack netCallBack;

    /**
     * Asks for no title before inflating, then binds views, injects the jump providers and runs
     * initPage in that order, because initPage touches bound views; any exception falls back to
     * the superclass view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (getDialog() != null) {
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            View view = inflater.inflate(R.layout.dialog_s_sheet, container, false);
            ButterKnife.bind(this, view);
            // Fills homeJumpProvider and mineJumpProvider through the ARouter injector for this
            // class.
            ARouter.getInstance().inject(this);
            initPage();
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Order matters: postId is read before loadRootComments uses it, the callback and adapter
     * exist before its response arrives, and lastId is cleared so that first response replaces the
     * list.
     */
    public final void initPage() {
        readArguments();
        initClickListeners();
        initNetCallBack();
        setupList();
        lastId = null;
        loadRootComments();
    }

    /**
     * Close dismisses the sheet; send opens an input dialog whose text is posted as a new root
     * comment of the post.
     */
    public final void initClickListeners() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SInputDialog dialog = new SInputDialog(getActivity());
                dialog.setCallBack(new SInputCallBack() {
                    @Override
                    public void send(String content) {
                        sendComment(content);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Builds the list and adapter, wires each adapter callback to a request or a local list edit,
     * and hooks load-more to fetch the next root page.
     */
    public final void setupList() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setHasFixedSize(true);

        adapter = new SSheetAdapter(getActivity(), new SSheetCallBack() {
            // Opens an input dialog; the entered text is sent as a reply under root, addressed to
            // reply_to.
            @Override
            public void onSheetOpen(String root, String reply_to) {
                SInputDialog dialog = new SInputDialog(getActivity());
                dialog.setCallBack(new SInputCallBack() {
                    @Override
                    public void send(String content) {
                        sendReply(content, root, reply_to);
                    }
                });
                dialog.show();
            }

            // Asks for confirmation and, on confirm, sends a delete request for comment_id under
            // root; the 160013 branch of the callback then removes the rows.
            @Override
            public void onSheetCollapse(String root, String comment_id) {
                // Skipped when the fragment has no activity, since the dialog needs one.
                if (getActivity() != null) {
                    CBaseInfoDialog dialog = new CBaseInfoDialog(getActivity());
                    dialog.setInfo(getContext().getString(R.string.shifoushanchugaitiao_b9a0606ca1be7d0b2cb83f16e252d4bc));
                    dialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                    dialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                    dialog.setCallBack(new CInfoCallBack() {
                        @Override
                        public void onConfirm() {
                            HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(getActivity());
                            paramsMap.put("comment_id", comment_id);
                            paramsMap.put("root", root);
                            // ct_id is added only when a user is stored locally; the same pattern
                            // is used by every write request below.
                            CUserModel userModel = CMMKVUtils.getUserModel();
                            if (userModel != null) {
                                paramsMap.put("ct_id", userModel.getCt_id());
                            }
                            CNetUtils.sendRequestWithParams(getActivity(), 160013, "https://api.service.example/api/userpost/deleteComment", paramsMap, netCallBack);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
            }

            // last_id and root come from the summary row and ask for the next replies of that
            // root.
            @Override
            public void onSheetViewReplies(String last_id, String root) {
                loadReplies(last_id, root);
            }

            @Override
            public void onSheetLike(String ct_id, String comment_id, String status) {
                sendLike(ct_id, comment_id, status);
            }

            // Collapses a root's replies locally: finds the view-type-2 rows and the view-type-99
            // summary row sharing root, resets the summary to show none, and removes those
            // replies.
            @Override
            public void onSheetPosition(String root, int adapterPosition) {
                List<SSheetModel> data = adapter.getData();
                if (root != null && data.size() > 0) {
                    List<Integer> positions = new ArrayList<>();
                    int rootIndex = -1;
                    SSheetModel rootModel = null;
                    for (int i = 0; i < data.size(); i++) {
                        SSheetModel model = data.get(i);
                        if (model.getRoot() != null && model.getRoot().equals(root)) {
                            if (model.getItemViewType() == 2) {
                                positions.add(i);
                            } else if (model.getItemViewType() == 99) {
                                rootIndex = i;
                                rootModel = model;
                            }
                        }
                    }

                    // Nothing changes unless the summary row is found, even if reply rows matched.
                    if (rootModel != null && rootIndex > -1) {
                        // Zeroing show_num and clearing last_id makes the next expand load replies
                        // from the start.
                        rootModel.setShow_num(0);
                        rootModel.setShowType("1");
                        rootModel.setLast_id(null);
                        adapter.setData(rootIndex, rootModel);
                        if (positions.size() > 0) {
                            // Removal runs from the highest index down so earlier indices stay
                            // valid; with root A at 0, replies at 1 and 2 and the summary at 3,
                            // removing 2 then 1 leaves A and the summary.
                            for (int i = positions.size() - 1; i > -1; i--) {
                                adapter.removeAt(positions.get(i));
                            }
                        }
                    }
                }
            }
        });
        // Each load-more asks for the page after lastId.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRootComments();
            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * Runs after the dialog exists, so the bottom sheet container can be found; any failure is
     * printed and the sheet keeps its default size.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();

            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                    final Window bottomSheetWindow = bottomSheetDialog.getWindow();
                    if (bottomSheetWindow != null) {
                        // Keeps the sheet from resizing when the keyboard opens over it.
                        bottomSheetWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        View bottomSheetView = bottomSheetWindow.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
                        // Container height and peek height get the same value so the sheet opens
                        // at its full height in one step.
                        layoutParams.height = getDialogHeight();
                        bottomSheetView.setLayoutParams(layoutParams);
                        // A transparent container lets the inflated layout's own background show.
                        bottomSheetView.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
                        behavior.setPeekHeight(getDialogHeight());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case parses responseStr for one request code and edits the adapter rows in place; codes
     * without a case are ignored.
     */
    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String responseStr) {
                switch (requestCode) {
                    // Page of root comments.
                    case 160001:
                        List<SSheetModel> models = CGsonUtils.fromJson(responseStr, new TypeToken<List<SSheetModel>>() {
                        });
                        // A null or empty result ends load-more; if it is also the first page, the
                        // list is cleared and the empty label shown.
                        if (models == null || models.size() <= 0) {
                            if (StringUtils.isEmpty((CharSequence) lastId)) {
                                adapter.setList(new ArrayList<SSheetModel>());
                                tvNo.setVisibility(View.VISIBLE);
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                            break;
                        }
                        // Each root with replies is followed by a summary row holding its reply
                        // count, so roots A with 3 replies and B with none become A, A's summary
                        // with comment_num 3, then B.
                        List<SSheetModel> modelList = new ArrayList<>();
                        for (SSheetModel model : models) {
                            int comment_num = model.getComment_num();
                            if (comment_num > 0) {
                                SSheetModel subModel = new SSheetModel();
                                subModel.setItemViewType(99);
                                subModel.setShowType("1");
                                subModel.setRoot(model.getId());
                                subModel.setComment_num(comment_num);
                                modelList.add(model);
                                modelList.add(subModel);
                            } else {
                                modelList.add(model);
                            }
                        }
                        // The first page replaces the list; later pages append.
                        if (StringUtils.isEmpty((CharSequence) lastId)) {
                            adapter.setList(modelList);
                        } else {
                            adapter.addData(modelList);
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                        // The cursor comes from the server list, not modelList, so it is a root
                        // comment's id rather than a summary row's; it is left unchanged when that
                        // id is null.
                        SSheetModel lastModel = models.get(models.size() - 1);
                        if (lastModel != null && lastModel.getId() != null) {
                            lastId = lastModel.getId();
                        }
                        if (tvNo.getVisibility() == View.VISIBLE) {
                            tvNo.setVisibility(View.GONE);
                        }
                        break;
                    // New root comment: it gets the stored user's identity, is inserted at the
                    // top, and the post's new total is pushed to the home and mine modules.
                    case 160003:
                        SSheetModel sendModel = CGsonUtils.fromJson(responseStr, SSheetModel.class);
                        if (sendModel != null) {
                            CUserModel userModel = CMMKVUtils.getUserModel();
                            if (userModel != null) {
                                sendModel.setCt_id(userModel.getCt_id());
                                sendModel.setNickname(userModel.getNickname());
                                sendModel.setIcon_url(userModel.getIcon_url());
                            }
                            sendModel.setItemViewType(1);
                            adapter.addData(0, sendModel);

                            // refreshType "3", the post id and the server's all_comment_num form
                            // the payload for both jumps.
                            CIPModel cipModel = new CIPModel();
                            cipModel.setRefreshType("3");
                            cipModel.setPost_id(postId);
                            cipModel.setAll_comment_num(sendModel.getAll_comment_num());
                            homeJumpProvider.jump(getActivity(), "/home/e/comment", cipModel);
                            mineJumpProvider.jump(getActivity(), "/mine/e/comment", cipModel);
                        }
                        break;
                    // Page of replies for one root: the root of the last reply locates the summary
                    // row, and that reply's id becomes the summary's next cursor.
                    case 160004:
                        List<SSheetModel> replyRootModels = CGsonUtils.fromJson(responseStr, new TypeToken<List<SSheetModel>>() {
                        });
                        if (replyRootModels != null && replyRootModels.size() > 0) {
                            SSheetModel replyRootModel = replyRootModels.get(replyRootModels.size() - 1);
                            if (replyRootModel != null && replyRootModel.getRoot() != null) {
                                List<SSheetModel> allList = adapter.getData();
                                if (allList.size() > 0) {
                                    for (int i = 0; i < allList.size(); i++) {
                                        SSheetModel model = allList.get(i);
                                        if (model != null && replyRootModel.getRoot().equals(model.getRoot())
                                                && model.getItemViewType() == 99) {
                                            // With comment_num 5 and show_num 0, three replies
                                            // give show_num 3 and showType "2" since 5 > 3; a
                                            // later page of two gives 5 and showType "3".
                                            int show_num = model.getShow_num() + replyRootModels.size();
                                            model.setShow_num(show_num);
                                            if (model.getComment_num() > show_num) {
                                                model.setShowType("2");
                                            } else {
                                                model.setShowType("3");
                                            }
                                            model.setLast_id(replyRootModel.getId());
                                            // The summary is updated before inserting so index i
                                            // still points at it; addData(i, ...) then places the
                                            // replies just above the summary, below any already
                                            // shown.
                                            adapter.setData(i, model);
                                            adapter.addData(i, replyRootModels);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // Reply posted: it becomes a view-type-2 row with the stored user's identity
                    // and is inserted right under its root comment.
                    case 160010:
                        SSheetModel replyModel = CGsonUtils.fromJson(responseStr, SSheetModel.class);
                        if (replyModel != null && replyModel.getRoot() != null) {
                            replyModel.setItemViewType(2);
                            CUserModel userModel = CMMKVUtils.getUserModel();
                            if (userModel != null) {
                                replyModel.setCt_id(userModel.getCt_id());
                                replyModel.setNickname(userModel.getNickname());
                                replyModel.setIcon_url(userModel.getIcon_url());
                            }
                            List<SSheetModel> allList = adapter.getData();
                            if (allList.size() > 0) {
                                int parentIndex = -1;
                                int replyIndex = -1;
                                SSheetModel rootModel = null;
                                SSheetModel replyReplyModel = null;
                                // The scan stops at the summary row; the root comment comes before
                                // it, so parentIndex is already set whenever a summary is found.
                                for (int i = 0; i < allList.size(); i++) {
                                    SSheetModel model = allList.get(i);
                                    if (model != null && replyModel.getRoot().equals(model.getRoot())
                                            && model.getItemViewType() == 99) {
                                        replyReplyModel = model;
                                        replyIndex = i;
                                        break;
                                    }
                                    if (model != null && replyModel.getRoot().equals(model.getId())) {
                                        parentIndex = i;
                                        rootModel = model;
                                    }
                                }
                                // Root already has replies: take the server's reply count, show
                                // one more row, and set last_id only when no cursor exists yet.
                                if (replyReplyModel != null && replyIndex > -1 && parentIndex > -1) {
                                    int root_comment_num = replyModel.getRoot_comment_num();
                                    int r_show_num = replyReplyModel.getShow_num();
                                    replyReplyModel.setComment_num(root_comment_num);
                                    replyReplyModel.setShow_num(r_show_num + 1);
                                    if (StringUtils.isEmpty((CharSequence) replyReplyModel.getLast_id())) {
                                        replyReplyModel.setLast_id(replyModel.getId());
                                    }
                                    adapter.setData(replyIndex, replyReplyModel);
                                    // parentIndex + 1 places the new reply directly under the
                                    // root, above older shown replies.
                                    adapter.addData(parentIndex + 1, replyModel);
                                    CIPModel cipModel = new CIPModel();
                                    cipModel.setRefreshType("3");
                                    cipModel.setPost_id(postId);
                                    cipModel.setAll_comment_num(replyModel.getAll_comment_num());
                                    homeJumpProvider.jump(getActivity(), "/home/e/comment", cipModel);
                                    mineJumpProvider.jump(getActivity(), "/mine/e/comment", cipModel);
                                } else if (rootModel != null && parentIndex > -1) {
                                    SSheetModel newReplyRootModel = new SSheetModel();
                                    newReplyRootModel.setItemViewType(99);
                                    newReplyRootModel.setShowType("3");
                                    newReplyRootModel.setRoot(rootModel.getId());
                                    newReplyRootModel.setComment_num(1);
                                    newReplyRootModel.setShow_num(1);
                                    // Both inserts use parentIndex + 1, so the reply inserted
                                    // second lands above the summary, giving root, reply, summary.
                                    adapter.addData(parentIndex + 1, newReplyRootModel);
                                    adapter.addData(parentIndex + 1, replyModel);

                                    CIPModel cipModel = new CIPModel();
                                    cipModel.setRefreshType("3");
                                    cipModel.setPost_id(postId);
                                    cipModel.setAll_comment_num(replyModel.getAll_comment_num());
                                    homeJumpProvider.jump(getActivity(), "/home/e/comment", cipModel);
                                    mineJumpProvider.jump(getActivity(), "/mine/e/comment", cipModel);
                                }
                            }
                        }
                        break;
                    // Like changed: status "1" adds one to the matching row's like count; any
                    // other status takes one away but not below zero, so 0 stays 0.
                    case 160011:
                        SLikeModel likeModel = CGsonUtils.fromJson(responseStr, SLikeModel.class);
                        if (likeModel != null && likeModel.getComment_id() != null) {
                            String comment_id = likeModel.getComment_id();
                            List<SSheetModel> allList = adapter.getData();
                            if (allList.size() > 0) {
                                String status = likeModel.getStatus();
                                for (int i = 0; i < allList.size(); i++) {
                                    SSheetModel model = allList.get(i);
                                    if (model != null && model.getId() != null
                                            && comment_id.equals(model.getId())) {
                                        int like_num = model.getLike_num();
                                        if ("1".equals(status)) {
                                            like_num += 1;
                                        } else {
                                            if (like_num > 0) {
                                                like_num -= 1;
                                            } else {
                                                like_num = 0;
                                            }
                                        }
                                        model.setLike_num(like_num);
                                        model.setIs_like(status);
                                        adapter.setData(i, model);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    // Delete: an empty root marks a root comment, otherwise the comment is a reply
                    // under root.
                    case 160013:
                        SDelModel delModel = CGsonUtils.fromJson(responseStr, SDelModel.class);
                        if (delModel != null && delModel.getComment_id() != null) {
                            String comment_id = delModel.getComment_id();
                            String root = delModel.getRoot();
                            List<SSheetModel> allList = adapter.getData();
                            if (allList.size() > 0) {
                                if (StringUtils.isEmpty((CharSequence) root)) {
                                    //根回复
                                    for (int i = allList.size() - 1; i > -1; i--) {
                                        // Walking from the end, the root's replies and summary
                                        // row, which follow it and carry its id as root, are
                                        // removed before the comment itself, where the loop stops;
                                        // going backwards keeps the indices still to visit valid.
                                        SSheetModel model = allList.get(i);
                                        if (model != null) {
                                            if (comment_id.equals(model.getId())) {
                                                adapter.removeAt(i);
                                                break;
                                            }
                                            if (comment_id.equals(model.getRoot())) {
                                                adapter.removeAt(i);
                                            }
                                        }
                                    }
                                } else {
                                    //子回复
                                    for (int i = allList.size() - 1; i > -1; i--) {
                                        // Walking from the end reaches the root's summary row
                                        // before the reply; the loop stops once the reply row
                                        // itself is removed.
                                        SSheetModel model = allList.get(i);
                                        if (model != null) {
                                            if (comment_id.equals(model.getId())) {
                                                adapter.removeAt(i);
                                                break;
                                            }
                                            if (root.equals(model.getRoot()) && model.getItemViewType() == 99) {
                                                int comment_num = model.getComment_num();
                                                // With comment_num 3 and show_num 2 the summary
                                                // becomes 2 and 1; a summary counting its last reply
                                                // is removed instead.
                                                if (comment_num > 1) {
                                                    model.setShow_num(model.getShow_num() - 1);
                                                    model.setComment_num(comment_num - 1);
                                                    adapter.setData(i, model);
                                                } else if (comment_num == 1) {
                                                    adapter.removeAt(i);
                                                }
                                            }
                                        }
                                    }
                                }

                                // The total is pushed whenever the list was non-empty, even if no
                                // row matched.
                                CIPModel cipModel = new CIPModel();
                                cipModel.setRefreshType("3");
                                cipModel.setPost_id(postId);
                                cipModel.setAll_comment_num(delModel.getAll_comment_num());
                                homeJumpProvider.jump(getActivity(), "/home/e/comment", cipModel);
                                mineJumpProvider.jump(getActivity(), "/mine/e/comment", cipModel);
                            }
                        }
                        break;
                }
            }

            // Only a failed root-page load marks load-more as failed so the list can retry; every
            // failure shows errStr as a toast.
            @Override
            public void onFailure(int i, int errCode, String errStr) {
                if (i == 160001) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                CToastUtils.showShortToast(getActivity(), errStr);
            }
        };
    }

    /**
     * Posts content as a new root comment of postId; the 160003 branch inserts the result.
     */
    public final void sendComment(String content) {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(getActivity());
        paramsMap.put("post_id", postId);
        paramsMap.put("comment_content", content);
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            paramsMap.put("ct_id", userModel.getCt_id());
        }
        CNetUtils.sendRequestWithParams(getActivity(), 160003, "https://api.service.example/api/userpost/comment", paramsMap, netCallBack);
    }

    /**
     * Posts a reply under root addressed to reply_to; the 160010 branch inserts the result.
     */
    public final void sendReply(String content, String root, String reply_to) {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(getActivity());
        paramsMap.put("root", root);
        paramsMap.put("reply_to", reply_to);
        paramsMap.put("comment_content", content);
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            paramsMap.put("ct_id", userModel.getCt_id());
        }
        CNetUtils.sendRequestWithParams(getActivity(), 160010, "https://api.service.example/api/userpost/reply", paramsMap, netCallBack);
    }

    /**
     * Sends the new like status for comment_id; the 160011 branch applies the status returned by
     * the server to the row.
     */
    public final void sendLike(String ct_id, String comment_id, String status) {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(getActivity());
        paramsMap.put("comment_id", comment_id);
        paramsMap.put("status", status);
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            paramsMap.put("ct_id", userModel.getCt_id());
        }
        CNetUtils.sendRequestWithParams(getActivity(), 160011, "https://api.service.example/api/userpost/likeComment", paramsMap, netCallBack);
    }

    /**
     * Fetches replies of root after last_id, which is null when none have been loaded since the
     * last collapse; handled by the 160004 branch.
     */
    public final void loadReplies(String last_id, String root) {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(getActivity());
        paramsMap.put("post_id", postId);
        paramsMap.put("last_id", last_id);
        paramsMap.put("root", root);
        CNetUtils.sendRequestWithParams(getActivity(), 160004, "https://api.service.example/api/userpost/getCommentRootTwo", paramsMap, netCallBack);
    }

    /**
     * Fetches root comments after lastId; with lastId null or empty the 160001 branch treats the
     * result as the first page.
     */
    public final void loadRootComments() {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(getActivity());
        paramsMap.put("post_id", postId);
        paramsMap.put("last_id", lastId);
        CNetUtils.sendRequestWithParams(getActivity(), 160001, "https://api.service.example/api/userpost/getCommentRoot", paramsMap, netCallBack);
    }

    /**
     * 88% of the screen height minus the status bar, so a 2400 px screen with a 100 px bar gives
     * 2024 px; falls back to 480 dp without an activity, when the difference is not positive, or
     * on any exception.
     */
    public final int getDialogHeight() {
        try {
            if (getActivity() != null) {
                int screenHeight = ScreenUtils.getScreenHeight();
                int statusBarHeight = CBarUtils.getStatusBarHeight(getActivity());
                int realHeight = screenHeight - statusBarHeight;
                if (realHeight > 0) {
                    return (int) (realHeight * 0.88);
                }
            }
            return SizeUtils.dp2px(480.0F);
        } catch (Exception e) {
            e.printStackTrace();
            return SizeUtils.dp2px(480.0F);
        }
    }

    /**
     * Sets postId from the "post_id" argument; exceptions are printed and leave postId as it was.
     */
    public final void readArguments() {
        try {
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                postId = bundle.getString("post_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by ARouter.inject in onCreateView; after comment totals change, each forwards a
     * CIPModel to its module's comment route.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider homeJumpProvider;
    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;
}

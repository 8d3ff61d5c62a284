/*
 * Shows a three-column grid of private videos in one of three modes chosen by the from_type
 * argument: the user's own list ("1"), another user's list ("2"), or bought videos (any other
 * value). The own list loads in one request and can be reordered by drag or have items deleted;
 * the other two modes are paged through the adapter's load-more module. requestVideos sends a
 * request whose code routes the reply through the shared netCallBack into the adapter. Edit
 * actions arrive as SSpaceTypeEvent messages on the main thread, and a successful delete or
 * reorder ends in resetEditMode, which reloads page one and posts SSpaceRefreshEvent. originalList
 * keeps a copy of the last loaded own list so that isOrderChanged can tell whether dragging moved
 * anything.
 */
package com.alledex.small.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.adapter.SSpaceVideoAdapter;
import com.alledex.small.databinding.FragmentSSpaceVideoBinding;
import com.alledex.small.dialog.SUnlockVideoDialog;
import com.alledex.small.model.SPlayModel;
import com.alledex.small.model.SSpaceRefreshEvent;
import com.alledex.small.model.SSpaceTypeEvent;
import com.alledex.small.model.SUnLockEvent;
import com.alledex.small.port.SSpaceVideoCallBack;
import com.alledex.small.port.SpaceVideoItemTouchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SSpaceVideoFragment extends CBaseFragment {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView, so code that runs after the
     * view is gone must not use it.
     */
    public FragmentSSpaceVideoBinding binding;
    public SSpaceVideoAdapter adapter;
    /**
     * One-based page number sent to the paged endpoints; load-more increments it, a failed list
     * request steps it back, and resetEditMode sets it to 1 again.
     */
    public int page;
    /**
     * Single callback shared by every request this fragment sends; the integer request code
     * decides which branch handles the reply.
     */
    public CNetCallBack netCallBack;
    public String toCtId;
    /**
     * Snapshot of the own list as last loaded, used only when fromType is "1" to detect
     * reordering; the adapter's list is a separate copy, so dragging does not change it.
     */
    public List<SPlayModel> originalList;
    public String fromType;
    /**
     * Drag helper callback, created by initTips only in mode "1"; the edit-event branches and
     * resetEditMode call it directly.
     */
    public SpaceVideoItemTouchCallback sit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments stay null when no Bundle was passed, which makes the fragment fall into
        // the bought-videos mode.
        try {
            if (getArguments() != null) {
                fromType = getArguments().getString("from_type");
                toCtId = getArguments().getString("to_ct_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSSpaceVideoBinding.inflate(inflater, container, false);

        // Registered here and unregistered in onDestroyView, so SSpaceTypeEvent and SUnLockEvent
        // are handled only while the view exists.
        CEventUtils.register(this);

        initData();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
        binding = null;
    }

    /**
     * The call order matters: netCallBack must exist before requestVideos sends anything, and the
     * adapter must exist before initTips wraps it in the drag callback.
     */
    public final void initData() {
        initCallBack();
        initAdapter();
        // 更新提示话术
        initTips();
        // Gives the own-list mode an empty snapshot until the first reply arrives, so
        // isOrderChanged returns false instead of comparing against null.
        if ("1".equals(fromType)) {
            originalList = new ArrayList<>();
        }
        page = 1;
        // 请求数据
        requestVideos();
    }

    public final void initAdapter() {

        binding.rvSpaceVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Edit mode starts off; only the "1" action of SSpaceTypeEvent turns it on.
        adapter = new SSpaceVideoAdapter(getActivity());

        // 传递参数
        adapter.setSpaceType(fromType);

        adapter.setEditMode(false);

        adapter.setCallBack(new SSpaceVideoCallBack() {
            @Override
            public void onSpaceVideoClick(SPlayModel item, int position) {

                // Opens the player only when MyUtils.shouldProceed() returns true.
                if (MyUtils.shouldProceed()) {

                    if (adapter != null) {
                        // The whole current list is passed to the player as JSON together with the
                        // tapped position, so the player starts at that item. For example, tapping
                        // the third cell sends mPosition 2.
                        String jsonString = SPlayModel.toPlayListJson(adapter.getData());

                        Bundle bundle = new Bundle();
                        bundle.putString("post_id", item.getId());
                        bundle.putString("to_ct_id", item.getCt_id());
                        bundle.putString("videoList", jsonString);
                        bundle.putInt("mPosition", position);

                        CRouterUtils.navigateWithBundle("/home/activity/splayactivity", bundle);
                    }

                }
            }

            @Override
            public void onSpaceVideoLongClick(SPlayModel item, int position) {
                // 打开解锁弹窗
                if (getActivity() != null && item != null) {
                    // Long-press opens the unlock dialog for this item with the fixed lock flags
                    // "0" and "4". A price line is added only when the item has a non-empty price.
                    SUnlockVideoDialog dialog = new SUnlockVideoDialog(getActivity());
                    dialog.setLockId(item.getId());
                    dialog.setLockVideo("0");
                    dialog.setLockFrom("4");
                    if (!StringUtils.isEmpty(item.getPrice())) {
                        // The confirmation text is built from a literal prefix, the item's price,
                        // and a string resource.
                        dialog.setPrice("确定花费" + item.getPrice() + getContext().getString(R.string.zuanshijiesuomeinusi_e7452c55b4b1d112d8f511e8eaaf6b08));
                    }

                    dialog.show();
                }
            }
        });

        // Each load-more advances the page before requesting, so onFailure has to undo the step to
        // retry the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestVideos();
            }
        });

        binding.rvSpaceVideo.setAdapter(adapter);
    }


    public final void initTips() {

        // Mode "1" hides the bottom notice, sets its own empty-list text and attaches drag
        // support. Drag stays off until the manage action enables it through sit.
        if ("1".equals(fromType)) {
            binding.tvVideoBottom.setVisibility(View.GONE);
            binding.tvVideoNo.setText(getContext().getString(R.string.zanshihaimeiyoushipi_78837f6afdcaa6c9306735a1b7d1bcf9));

            sit = new SpaceVideoItemTouchCallback(adapter);

            // 用于管理 item 的拖动
            ItemTouchHelper sith = new ItemTouchHelper(sit);

            // 表示给定的 ItemTouchHelper 在提供的 RecyclerView上启用 Swipe 和 drag/drop 支持
            sith.attachToRecyclerView(binding.rvSpaceVideo);

        } else if ("2".equals(fromType)) {
            binding.tvVideoBottom.setVisibility(View.GONE);
            binding.tvVideoNo.setText(getContext().getString(R.string.zanshihaimeiyoushipi_98491919af59d4dd5de7adda3f4a626e));

        } else {
            // 获取配置信息
            binding.tvVideoBottom.setVisibility(View.VISIBLE);
            CConfigModel config = CMMKVUtils.getConfig();
            if (config != null && !StringUtils.isEmpty(config.getVideo_secret_del())) {
                binding.tvVideoBottom.setText("已购买的视频" + config.getVideo_secret_del() + getContext().getString(R.string.tianhoujiangzidongqi_29ffa2e86c59aabd8b6344384db7b4ac));
            } else {
                binding.tvVideoBottom.setText(getContext().getString(R.string.yigoumaideshipin30ti_0c1bc8656af98a505ea16100fdf54f6d));
            }

            binding.tvVideoNo.setText(getContext().getString(R.string.zanshihaimeiyougouma_50c45c7fc81f226e36d3bb8aa8e736d1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sSpaceTypeEvent(SSpaceTypeEvent event) {
        try {
            // Only events whose type is "spaceVideo" are handled; any other type, or a null name,
            // is ignored.
            if (event != null && "spaceVideo".equals(event.getType())) {
                if (event.getName() != null) {
                    String name = event.getName();
                    byte action = -1;
                    // Java string-switch pattern: a one-character string's hashCode equals its
                    // char code, so "1" through "4" hash to 49 through 52, and the equals check
                    // rules out collisions. Any other name leaves action at -1 and matches no
                    // case.
                    switch (name.hashCode()) {
                        case 49:
                            if (name.equals("1")) {
                                action = 0;
                            }
                            break;
                        case 50:
                            if (name.equals("2")) {
                                action = 1;
                            }
                            break;
                        case 51:
                            if (name.equals("3")) {
                                action = 2;
                            }
                            break;
                        case 52:
                            if (name.equals("4")) {
                                action = 3;
                            }
                            break;
                    }

                    switch (action) {
                        // Action "1" turns on drag and selection and clears earlier selections; it
                        // assumes sit exists, which is true only in mode "1".
                        case 0:
                            // 管理
                            this.sit.setDragEnabled(true);
                            adapter.setEditMode(true);
                            adapter.clearSelected();
                            adapter.notifyDataSetChanged();
                            break;
                        case 1:
                            //拿到选中id string
                            // 调用删除方法
                            //有无选中的id
                            if (adapter.getSelectedIds() != null && adapter.getSelectedIds().size() > 0) {
                                if (getActivity() != null) {
                                    CBaseInfoDialog dialog = new CBaseInfoDialog(getActivity());
                                    dialog.setInfo(getContext().getString(R.string.shifoushanchuwenjian_453216e206d52ead1132c1950db9a715));
                                    dialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                                    dialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                                    dialog.setCallBack(new CInfoCallBack() {
                                        @Override
                                        public void onCancel() {
                                            // Cancelling still leaves edit mode and reloads the
                                            // list from the server.
                                            resetEditMode("0");
                                        }

                                        @Override
                                        public void onConfirm() {
                                            // 删除
                                            List<String> ids = adapter.getSelectedIds();
                                            StringBuilder builder = new StringBuilder();

                                            // Joins the selected ids with commas and no trailing
                                            // comma; for example ids 7, 9 and 12 give "7,9,12".
                                            for (int index = 0; index < ids.size(); ++index) {
                                                String id = ids.get(index);
                                                if (index == ids.size() - 1) {
                                                    builder.append(id);
                                                } else {
                                                    builder.append(id).append(",");
                                                }
                                            }

                                            // The builder is empty only when the selection was
                                            // emptied after the dialog opened, in which case
                                            // nothing is sent.
                                            if (builder.length() > 0) {
                                                requestDeleteVideos(builder + "");
                                            }


                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // 请选择删除内容
                                CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingxuanzeshanchunei_eeae2e688e3e5c79cb59c5c0ef7c6824));
                            }
                            break;
                        case 2:
                            //判断有无移动 有移动保存移动后的顺序
                            if (!isOrderChanged()) {
                                // 重置adapter数据
                                resetEditMode("0");
                                return;
                            }

                            if (getActivity() != null) {
                                CBaseInfoDialog dialog = new CBaseInfoDialog(getActivity());
                                dialog.setInfo(getContext().getString(R.string.shifoubaocundangqian_c35aa3840a43821fe8b1cb43122bd3b2));
                                dialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                                dialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                                dialog.setCallBack(new CInfoCallBack() {
                                    @Override
                                    public void onCancel() {

                                        resetEditMode("0");
                                    }

                                    @Override
                                    public void onConfirm() {
                                        try {
                                            List<SPlayModel> data = adapter.getData();
                                            JSONArray video = new JSONArray();

                                            // index_num is the zero-based position after dragging.
                                            // Example: items x then y give
                                            // [{"post_id":x,"index_num":0},{"post_id":y,"index_num":1}].
                                            // The text is passed through EncodeUtils.urlEncode before
                                            // sending.
                                            for (int i = 0; i < data.size(); i++) {
                                                SPlayModel playModel = data.get(i);
                                                JSONObject item = new JSONObject();
                                                item.put("post_id", playModel.getId());
                                                item.put("index_num", i);
                                                video.put(item);
                                            }

                                            // Logs the JSON text before it is URL-encoded.
                                            LogUtils.a("video---" + video.toString());
                                            requestUpdateVideos(EncodeUtils.urlEncode(video.toString()));


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                dialog.show();
                            }
                            break;
                        case 3:
                            //判断有无移动 有移动保存移动后的顺序
                            if (!isOrderChanged()) {
                                // 重置adapter数据
                                resetEditMode("1");
                                return;
                            }


                            if (getActivity() != null) {
                                CBaseInfoDialog dialog = new CBaseInfoDialog(getActivity());
                                dialog.setInfo(getContext().getString(R.string.shifoubaocundangqian_c35aa3840a43821fe8b1cb43122bd3b2));
                                dialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                                dialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                                dialog.setCallBack(new CInfoCallBack() {
                                    @Override
                                    public void onCancel() {
                                        resetEditMode("1");
                                    }


                                    @Override
                                    public void onConfirm() {
                                        try {
                                            List<SPlayModel> data = adapter.getData();
                                            JSONArray video = new JSONArray();

                                            // Builds the same post_id and zero-based index_num
                                            // array as the action "3" branch.
                                            for (int i = 0; i < data.size(); i++) {
                                                SPlayModel playModel = data.get(i);
                                                JSONObject item = new JSONObject();
                                                item.put("post_id", playModel.getId());
                                                item.put("index_num", i);
                                                video.put(item);
                                            }

                                            requestUpdateVideos(EncodeUtils.urlEncode(video.toString()));


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                dialog.show();
                            }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sUnLockEvent(SUnLockEvent event) {
        try {
            // Only an event with state "0" and a secret id changes the list. It clears the lock on
            // the first item whose id matches and refreshes that single row; with no match the
            // list is left unchanged.
            if (event != null && event.getSecretId() != null && "0".equals(event.getState())) {
                // 解锁成功后去掉对应视频的锁
                List<SPlayModel> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    SPlayModel playModel = data.get(i);
                    if (event.getSecretId().equals(playModel.getId())) {
                        playModel.setLock("");
                        adapter.setData(i, playModel);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetEditMode(String refreshType) {
        // Needs sit to exist, which initTips ensures only in mode "1".
        this.sit.setDragEnabled(false);
        adapter.setEditMode(false);
        adapter.clearSelected();
        // Resetting to page 1 makes the reply replace the list rather than append to it, and in
        // mode "1" it also takes a new originalList snapshot.
        page = 1;
        requestVideos();

        // 发送通知 通知更新
        CEventUtils.post(new SSpaceRefreshEvent(refreshType));
    }


    /**
     * The request code tells the replies apart: 160027 is used for both the own and the other-user
     * list, and 160028 for bought videos.
     */
    public final void requestVideos() {
        // 不同类型请求不同的数据

        HashMap params = CNetUtils.buildCommonParams(getActivity());
        // The own list is requested without a page parameter; its reply calls loadMoreEnd, so it
        // is never paged.
        if ("1".equals(fromType)) {
            // 我
            CNetUtils.sendRequestWithParams(getActivity(), 160027, "https://app.service.example/api/userpost/getPrivateVideo", params, netCallBack);
        } else if ("2".equals(fromType)) {
            // 他
            params.put("page", page + "");
            // 不是当前用户时传 to_ct_id
            CUserModel user = CMMKVUtils.getUser();
            // to_ct_id is added unless it equals the logged-in user's ct_id, so viewing your own
            // id in mode "2" sends no target id. It is also added when no user is stored.
            if (user == null || user.getCt_id() == null || !user.getCt_id().equals(toCtId)) {
                params.put("to_ct_id", toCtId);
            }
            CNetUtils.sendRequestWithParams(getActivity(), 160027, "https://app.service.example/api/userpost/getPrivateVideo", params, netCallBack);
        } else {
            // 我解锁的
            params.put("page", page + "");
            // Bought videos use their own request code and endpoint, and send the page number.
            CNetUtils.sendRequestWithParams(getActivity(), 160028, "https://app.service.example/api/user_video_private/getBuyPrivateVideo", params, netCallBack);
        }
    }

    public final void initCallBack() {

        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                switch (requestCode) {

                    case 160027:

                        // A reply that cannot be parsed, or an empty list, both take the empty
                        // branch below.
                        List videos = CGsonUtils.fromJson(result, new TypeToken<List<SPlayModel>>() {
                        });
                        // 视频列表
                        if (videos != null && videos.size() > 0) {
                            if ("1".equals(fromType)) {
                                // 保存原始顺序用于判断是否移动
                                String json = CGsonUtils.toJson(videos);
                                originalList = CGsonUtils.fromJson(json, new TypeToken<List<SPlayModel>>() {
                                });
                                // 刷新数据
                                adapter.setList(videos);
                                adapter.getLoadMoreModule().loadMoreEnd();
                                binding.tvVideoNo.setVisibility(View.GONE);
                            } else {
                                // In paged modes page 1 replaces the list and later pages append
                                // to it; loadMoreComplete allows further loading.
                                if (page == 1) {
                                    adapter.setList(videos);
                                    binding.tvVideoNo.setVisibility(View.GONE);
                                } else {
                                    adapter.addData(videos);
                                }
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }

                        } else {
                            if ("1".equals(fromType)) {
                                originalList = new ArrayList<>();
                                // 刷新数据
                                adapter.setList(new ArrayList<>());

                                binding.tvVideoNo.setVisibility(View.VISIBLE);

                            } else {
                                // An empty later page keeps what is already shown and only ends
                                // load-more; an empty first page clears the list and shows the
                                // empty text.
                                if (page == 1) {
                                    adapter.setList(new ArrayList<>());
                                    binding.tvVideoNo.setVisibility(View.VISIBLE);
                                }
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        break;
                    case 160028:
                        // 已解锁列表
                        List boughtVideos = CGsonUtils.fromJson(result, new TypeToken<List<SPlayModel>>() {
                        });
                        // 视频列表
                        if (boughtVideos != null && boughtVideos.size() > 0) {
                            // Same page handling as mode "2": replace on page 1, append after, and
                            // end load-more on an empty reply.
                            if (page == 1) {
                                adapter.setList(boughtVideos);
                                binding.tvVideoNo.setVisibility(View.GONE);
                            } else {
                                adapter.addData(boughtVideos);
                            }
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            if (page == 1) {
                                adapter.setList(new ArrayList<>());
                                binding.tvVideoNo.setVisibility(View.VISIBLE);
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        break;

                    // 160033 (delete) has no break and falls through into 160029 (reorder), so
                    // both successes run resetEditMode("0"). The following default only breaks.
                    case 160033:

                    case 160029:
                        // 操作完成刷新列表
                        resetEditMode("0");

                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String message) {
                // Only the list requests (160027, 160028) change the page and load-more state here.
                // Every failure shows the server message as a toast.
                if (requestCode == 160027 || requestCode == 160028) {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; for example a failed page 3 sets page back to 2, and the next scroll
                    // requests 3. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                CToastUtils.showShortToast(getActivity(), message);

            }
        };
    }

    /**
     * 请求删除视频
     */
    public final void requestDeleteVideos(String postIds) {
        // Sends the comma-joined ids with toCtId as ct_id; the reply comes back to netCallBack
        // under code 160033.
        HashMap params = CNetUtils.buildCommonParams(getActivity());

        params.put("post_id", postIds);
        params.put("ct_id", toCtId);

        CNetUtils.sendRequestWithParams(getActivity(), 160033, "https://app.service.example/api/userpost/deletePrivateVideo", params, netCallBack);

    }

    /**
     * 请求更新视频列表  修改顺序
     */
    public final void requestUpdateVideos(String videos) {
        // The value must already be URL-encoded JSON text, as the action "3" and "4" branches
        // build it; success arrives under code 160029.
        HashMap params = CNetUtils.buildCommonParams(getActivity());

        //参数 videos  【{post_id：'',index_num:''},{post_id：'',index_num:''}】
        params.put("videos", videos);
        CNetUtils.sendRequestWithParams(getActivity(), 160029, "https://app.service.example/api/user_video_private/updatePrivateVideo", params, netCallBack);

    }


    // 判断数组顺序是否改变
    public final boolean isOrderChanged() {
        // Returns true only when the snapshot is non-empty, both lists have the same size, and
        // some position holds a different id. For example, a snapshot of a, b, c against current
        // b, a, c differs at index 0 and returns true. Size mismatches, positions with an empty
        // snapshot id, and exceptions all give false.
        try {
            if (originalList != null && originalList.size() > 0) {
                if (adapter != null) {
                    List<SPlayModel> data = adapter.getData();
                    if (originalList.size() == data.size()) {
                        for (int i = 0; i < originalList.size(); ++i) {
                            SPlayModel original = originalList.get(i);
                            SPlayModel current = data.get(i);
                            String id = original.getId();
                            if (!StringUtils.isEmpty(id) && !id.equals(current.getId())) {
                                return true;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return false;
    }

}

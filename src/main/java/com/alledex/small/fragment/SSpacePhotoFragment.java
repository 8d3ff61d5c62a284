/*
 * Shows a three-column photo grid in one of three modes chosen by the "from_type" argument: "1" is
 * the user's own space, "2" is another user's space, and any other value is purchased photos.
 * initData must run createNetCallback, then setupRecycler, then updateEmptyState, and then
 * loadPhotos, because each step uses what the one before it created. Every request goes through
 * the single netCallBack, which switches on the request code. EventBus messages of type
 * "spacePhoto" switch the grid between browsing, reorder/delete editing, and saving. The photos
 * field keeps a snapshot of the loaded order so that isOrderChanged can tell whether a save is
 * needed.
 */
package com.alledex.small.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.blankj.utilcode.util.EncodeUtils;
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
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.adapter.SSpacePhotoAdapter;
import com.alledex.small.databinding.FragmentSSpacePhotoBinding;
import com.alledex.small.dialog.SUnlockVideoDialog;
import com.alledex.small.model.SPhotoModel;
import com.alledex.small.model.SSpaceRefreshEvent;
import com.alledex.small.model.SSpaceTypeEvent;
import com.alledex.small.model.SUnLockEvent;
import com.alledex.small.port.SSpacePhotoCallBack;
import com.alledex.small.port.SpacePhotoItemTouchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 空间 图片列表  1 自己编辑图片
 */
public class SSpacePhotoFragment extends CBaseFragment {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView; the callbacks below read it,
     * so they expect the view to still exist.
     */
    public FragmentSSpacePhotoBinding binding;

    /**
     * Mode string taken from the arguments; it may stay null, which every check treats as the
     * purchased-photos mode.
     */
    public String fromType;
    public String toCtId;
    public SSpacePhotoAdapter adapter;
    public CNetCallBack netCallBack;
    /**
     * Current page number, starting at 1; it is sent only in mode "2" and the purchased mode,
     * where load-more raises it and a failed load lowers it again.
     */
    public int page;
    /**
     * Created only in mode "1", in updateEmptyState; the event handlers call it directly, so in
     * other modes those calls throw and the surrounding try/catch absorbs the exception.
     */
    public SpacePhotoItemTouchCallback itemTouchCallback;

    /**
     * Snapshot of the order as last loaded in mode "1", compared against the adapter's current
     * data by isOrderChanged; it stays null in the other modes.
     */
    public List<SPhotoModel> photos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while reading the arguments is only printed, which leaves fromType and
        // toCtId null.
        try {
            if (getArguments() != null) {
                //  1 自己的秘密空间  2 他人的秘密空间  其他 购买的图片
                fromType = getArguments().getString("from_type");
                toCtId = getArguments().getString("to_ct_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSSpacePhotoBinding.inflate(inflater, container, false);

        // Registration here pairs with the unregister call in onDestroyView, so events arrive only
        // while the view exists.
        CEventUtils.register(this);
        initData();
        return binding.getRoot();
    }

    public final void initData() {
        createNetCallback();
        setupRecycler();
        updateEmptyState();


        // Only mode "1" starts with an empty snapshot; in the other modes photos stays null, so
        // isOrderChanged returns false there.
        if ("1".equals(fromType)) {
            photos = new ArrayList<>();
        }
        page = 1;
        loadPhotos();
    }

    public final void updateEmptyState() {
        //  1   自己的秘密空间
        if ("1".equals(fromType)) {
            binding.tvPhotoBottom.setVisibility(View.GONE);
            binding.tvPhotoNo.setText(getContext().getString(R.string.zanshihaimeiyoutupia_55e37c552b43ae3a81a472e313e28a15));

            // The adapter must already exist at this point, which is why initData calls
            // setupRecycler before updateEmptyState; drag-to-reorder is attached only for the
            // user's own space.
            itemTouchCallback = new SpacePhotoItemTouchCallback(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(binding.rvSpacePhoto);
        }
//    2  他人的秘密空间
        else if ("2".equals(fromType)) {
            binding.tvPhotoBottom.setVisibility(View.GONE);
            binding.tvPhotoNo.setText(getContext().getString(R.string.zanshihaimeiyoutupia_469b76d6764e41f85ab192640d5b10b4));
        }
//        其他  购买的图片记录
        else {
            binding.tvPhotoBottom.setVisibility(View.VISIBLE);

            CConfigModel model = CMMKVUtils.getConfig();
            if (model != null && !StringUtils.isEmpty(model.getVideo_secret_del())) {
                // The number of days from the stored config is placed between a fixed prefix and a
                // localized suffix; when the config or that value is missing, a fixed localized
                // sentence is used instead.
                binding.tvPhotoBottom.setText("已购买的图片" + model.getVideo_secret_del() + getContext().getString(R.string.tianhoujiangzidongqi_29ffa2e86c59aabd8b6344384db7b4ac));
            } else {
                binding.tvPhotoBottom.setText(getContext().getString(R.string.yigoumaidetupian30ti_dbfeca8dc311012167f69413772acbe8));
            }

            binding.tvPhotoNo.setText(getContext().getString(R.string.zanshihaimeiyougouma_9711c1529dec14ad6f05a5507011d12c));

        }
    }

    public final void setupRecycler() {
        binding.rvSpacePhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapter = new SSpacePhotoAdapter(getActivity());

        //1  自己秘密空间   2 他人秘密空间   其他  购买记录
        adapter.setSpaceType(fromType);

        // The grid starts in browse mode; event name "1" later switches it into edit mode.
        adapter.setEditMode(false);

        adapter.setCallBack(new SSpacePhotoCallBack() {
            @Override
            public void onSpacePhotoClick(SPhotoModel item, int position) {
                try {
                    // MyUtils.shouldProceed gates the click before anything opens.
                    if (MyUtils.shouldProceed() && adapter != null) {
                        List<SPhotoModel> datas = adapter.getData();
                        //  他人的秘密空间进入锁定图片查看页，其他直接预览
                        if ("2".equals(fromType)) {
                            Bundle bundle = new Bundle();
                            // The whole current list is serialized to JSON together with the
                            // tapped position, so the lock viewer can page through every photo and
                            // not just the tapped one.
                            bundle.putString("photoPaths", CGsonUtils.toJson(datas));
                            bundle.putInt("mPosition", position);
                            CRouterUtils.navigateWithBundle("/small/activity/SLookLockActivity", bundle);
                        } else {
                            // The other modes pass only the image strings, in list order, so the
                            // tapped position still points at the same photo in the previewer.
                            List<String> photoList = new ArrayList<>();
                            for (SPhotoModel sPhotoModel : datas) {
                                photoList.add(sPhotoModel.getImg());
                            }

                            CPhotoUtils.previewImages(photoList, position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSpacePhotoLongClick(SPhotoModel item, int position) {
                if (getActivity() != null && item != null) {
                    // The long press opens an unlock dialog for this photo's id; the price line is
                    // set only when the item carries a non-empty price, otherwise the dialog shows
                    // its default text.
                    SUnlockVideoDialog sUnlockVideo = new SUnlockVideoDialog(getActivity());
                    sUnlockVideo.setLockId(item.getId());
                    sUnlockVideo.setLockVideo("1");
                    sUnlockVideo.setLockFrom("4");
                    if (!StringUtils.isEmpty(item.getPrice())) {
                        sUnlockVideo.setPrice("确定花费" + item.getPrice() + getContext().getString(R.string.zuanshijiesuomeinusi_b72e6f741eb63942e445624273cec79b));
                    }
                    sUnlockVideo.show();
                }
            }
        });


        // 加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载下一页数据
                page++;

                loadPhotos();
            }
        });

        binding.rvSpacePhoto.setAdapter(adapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sSpaceTypeEvent(SSpaceTypeEvent event) {
        try {
            // Events are handled only when their type is "spacePhoto" and their name is non-null;
            // unknown names fall to the default branch and do nothing.
            if (event != null && "spacePhoto".equals(event.getType()) && event.getName() != null) {
                switch (event.getName()) {
                    case "1":

                        //1  管理
                        itemTouchCallback.setDragEnabled(true);
                        adapter.setEditMode(true);
                        adapter.clearSelected();
                        adapter.notifyDataSetChanged();

                        break;
                    case "3":

                        //3   保存排序，刷新状态 0
                        if (isOrderChanged()) {
                            if (getActivity() != null) {
                                CBaseInfoDialog baseInfoDialog = new CBaseInfoDialog(getActivity());
                                baseInfoDialog.setInfo(getContext().getString(R.string.shifoubaocundangqian_c35aa3840a43821fe8b1cb43122bd3b2));
                                baseInfoDialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                                baseInfoDialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));

                                baseInfoDialog.setCallBack(new CInfoCallBack() {
                                    @Override
                                    public void onCancel() {
                                        // Cancel throws away the new order: refreshAfterChange
                                        // reloads from the server and leaves edit mode.
                                        refreshAfterChange("0");
                                    }

                                    @Override
                                    public void onConfirm() {
                                        try {
                                            //  更新图片排序
                                            List<SPhotoModel> datas = adapter.getData();
                                            JSONArray userArray = new JSONArray();
                                            // The list position becomes index_num; for example,
                                            // adapter ids [b, a] give
                                            // [{"id":"b","index_num":0},{"id":"a","index_num":1}].
                                            for (int i = 0; i < datas.size(); i++) {
                                                SPhotoModel model = datas.get(i);
                                                JSONObject userObj = new JSONObject();
                                                userObj.put("id", model.getId());
                                                userObj.put("index_num", i);
                                                userArray.put(userObj);
                                            }

                                            // The order array is passed through EncodeUtils.urlEncode
                                            // before it is sent as "photos".
                                            updatePhotos(EncodeUtils.urlEncode(userArray.toString()));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                baseInfoDialog.show();
                            }
                        } else {
                            refreshAfterChange("0");
                        }
                        break;

                    // Same flow as name "3", but every path ends by posting refresh state "1"
                    // instead of "0".
                    case "4":
                        //4  保存排序，刷新状态 1

                        if (isOrderChanged()) {
                            if (getActivity() != null) {
                                CBaseInfoDialog baseInfoDialog = new CBaseInfoDialog(getActivity());
                                baseInfoDialog.setInfo(getContext().getString(R.string.shifoubaocundangqian_c35aa3840a43821fe8b1cb43122bd3b2));
                                baseInfoDialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                                baseInfoDialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));

                                baseInfoDialog.setCallBack(new CInfoCallBack() {
                                    @Override
                                    public void onCancel() {
                                        refreshAfterChange("1");
                                    }

                                    @Override
                                    public void onConfirm() {
                                        try {
                                            //  更新图片排序
                                            List<SPhotoModel> datas = adapter.getData();
                                            JSONArray userArray = new JSONArray();
                                            for (int i = 0; i < datas.size(); i++) {
                                                SPhotoModel model = datas.get(i);
                                                JSONObject userObj = new JSONObject();
                                                userObj.put("id", model.getId());
                                                userObj.put("index_num", i);
                                                userArray.put(userObj);
                                            }

                                            // On success, the 160030 branch of the callback calls
                                            // refreshAfterChange("0"), even though cancel and
                                            // no-change in this case use "1".
                                            updatePhotos(EncodeUtils.urlEncode(userArray.toString()));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                baseInfoDialog.show();
                            }
                        } else {
                            refreshAfterChange("1");
                        }
                        break;
                    case "2":

                        //  2  删除
                        if (adapter.getSelectedIds() != null && adapter.getSelectedIds().size() > 0) {
                            if (getActivity() != null) {
                                CBaseInfoDialog baseInfoDialog = new CBaseInfoDialog(getActivity());
                                baseInfoDialog.setInfo(getContext().getString(R.string.shifoushanchuwenjian_453216e206d52ead1132c1950db9a715));
                                baseInfoDialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                                baseInfoDialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));

                                baseInfoDialog.setCallBack(new CInfoCallBack() {
                                    @Override
                                    public void onCancel() {
                                        refreshAfterChange("0");
                                    }

                                    @Override
                                    public void onConfirm() {
                                        List<String> datas = adapter.getSelectedIds();
                                        StringBuilder sb = new StringBuilder();
                                        // The selected ids are joined with commas and no trailing
                                        // comma; for example, ["7","9","12"] becomes "7,9,12".
                                        for (int i = 0; i < datas.size(); i++) {
                                            String id = datas.get(i);
                                            if (i == (datas.size() - 1)) {
                                                sb.append(id);
                                            } else {
                                                sb.append(id).append(",");
                                            }
                                        }
                                        if (sb.length() > 0) {
                                            deletePhotoById(sb + "");
                                        }
                                    }
                                });
                                baseInfoDialog.show();
                            }
                        } else {
                            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingxuanzeshanchunei_eeae2e688e3e5c79cb59c5c0ef7c6824));
                        }

                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sUnLockEvent(SUnLockEvent event) {
        try {
            // Only state "1" with a non-null secret id counts as an unlock; the first photo with a
            // matching id loses its lock marker, and only that row is redrawn through setData.
            if (event != null && event.getSecretId() != null && "1".equals(event.getState())) {
                List<SPhotoModel> datas = adapter.getData();

                for (int i = 0; i < datas.size(); i++) {
                    SPhotoModel item = datas.get(i);
                    if (event.getSecretId().equals(item.getId())) {
                        item.setLock("");
                        adapter.setData(i, item);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves edit mode, reloads from page 1, and tells listeners the new state; it is shared by
     * the cancel, no-change, delete-success and save-success paths.
     */
    public final void refreshAfterChange(String state) {
        itemTouchCallback.setDragEnabled(false);
        adapter.setEditMode(false);
        adapter.clearSelected();
        page = 1;
        loadPhotos();
        CEventUtils.post(new SSpaceRefreshEvent(state));
    }


    /**
     * 获取图片列表
     */
    public final void loadPhotos() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        // 自己的秘密空间
        if ("1".equals(fromType)) {
            String url = "https://api.example";
            url += "/api/userphotos/getPrivatePhoto";
            CNetUtils.sendRequestWithParams(getActivity(), 160025, url, params, netCallBack);
        }
        //  他人的秘密空间
        else if ("2".equals(fromType)) {

            params.put("page", page + "");
            CUserModel cUserModel = CMMKVUtils.getUser();
            //  不是自己时带上对方 id
            if (cUserModel == null || cUserModel.getCt_id() == null || !cUserModel.getCt_id().equals(toCtId)) {
                params.put("to_ct_id", toCtId);
            }

            String url = "https://api.example";
            url += "/api/userphotos/getPrivatePhoto";
            CNetUtils.sendRequestWithParams(getActivity(), 160025, url, params, netCallBack);
        }
        //  购买记录
        else {
            params.put("page", page + "");

            String url = "https://api.example";
            url += "/api/userphotos/getBuyUserPhoto";
            // The two list request codes, 160025 and 160026, share one success branch; the code
            // tells the callback which request answered.
            CNetUtils.sendRequestWithParams(getActivity(), 160026, url, params, netCallBack);
        }

    }

    /**
     * 回调
     */
    public final void createNetCallback() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestType, String data) {
                switch (requestType) {
                    case 160025:
                    case 160026:
                        List<SPhotoModel> photoModels = CGsonUtils.fromJson(data, new TypeToken<List<SPhotoModel>>() {
                        });

                        // A non-empty result in mode "1" replaces the list and stores a snapshot;
                        // the other modes replace the list on page 1 and append on later pages.
                        if (photoModels != null && photoModels.size() > 0) {
                            if ("1".equals(fromType)) {
                                // Serializing and parsing again builds new objects in a separate
                                // list, so reordering the adapter later cannot change the snapshot
                                // that isOrderChanged compares with.
                                String json = CGsonUtils.toJson(photoModels);
                                photos = CGsonUtils.fromJson(json, new TypeToken<List<SPhotoModel>>() {});
                                adapter.setList(photoModels);
                                adapter.getLoadMoreModule().loadMoreEnd();
                                binding.tvPhotoNo.setVisibility(View.GONE);
                            } else {
                                if (page == 1) {
                                    adapter.setList(photoModels);
                                    binding.tvPhotoNo.setVisibility(View.GONE);
                                } else {
                                    adapter.addData(photoModels);
                                }
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }

                        } else {
                            // An empty result clears mode "1" outright, but in other modes only
                            // page 1 shows the empty state; an empty later page just ends
                            // load-more and keeps the rows already shown.
                            if ("1".equals(fromType)) {
                                photos = new ArrayList<>();
                                adapter.setList(new ArrayList<>());
                                binding.tvPhotoNo.setVisibility(View.VISIBLE);
                            } else {
                                if (page == 1) {
                                    adapter.setList(new ArrayList<>());
                                    binding.tvPhotoNo.setVisibility(View.VISIBLE);
                                }
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }

                        break;
                    // Deletion (160024) and order save (160030) both finish by reloading and
                    // posting refresh state "0".
                    case 160024:
                        refreshAfterChange("0");
                        break;
                    case 160030:
                        refreshAfterChange("0");
                        break;
                }
            }

            @Override
            public void onFailure(int requestType, int code, String msg) {
                if (requestType == 160025 || requestType == 160026) {
                    // Undoes the increment made by load-more; for example, a failed page 3 sets
                    // page back to 2, so the next load-more asks for page 3 again, while page 1
                    // never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // Every failure shows the server message, including failures of delete and order
                // save, which otherwise leave the grid in edit mode.
                CToastUtils.showShortToast(getActivity(),msg);
            }
        };
    }

    /**
     * 删除照片
     *
     * @param ids 逗号分隔的照片 id
     */
    public final void deletePhotoById(String ids) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        params.put("id", ids);

        String url = "https://api.example";
        url += "/api/userphotos/deletePrivatePhoto";
        CNetUtils.sendRequestWithParams(getActivity(), 160024, url, params, netCallBack);
    }

    /**
     * 更新照片排序
     *
     * @param photos 编码后的排序数据
     */
    public final void updatePhotos(String photos) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        params.put("photos", photos);

        String url = "https://api.example";
        url += "/api/userphotos/updatePrivatePhoto";
        CNetUtils.sendRequestWithParams(getActivity(), 160030, url, params, netCallBack);
    }

    /**
     * 判断当前列表的图片顺序是否与加载时不同（数量不同时不算改变）。
     */
    public final boolean isOrderChanged() {
        // Returns true only for the same number of photos in a different order; a different count,
        // an empty or missing snapshot, or an exception all give false.
        try {
            if (photos != null && photos.size() > 0 && adapter != null) {
                // 新的列表集合
                List<SPhotoModel> newList = adapter.getData();
                if (photos.size() != newList.size()) {
                    return false;
                }

                for (int i = 0; i < photos.size(); i++) {
                    SPhotoModel oldPhoto = photos.get(i);
                    SPhotoModel newPhoto = newList.get(i);

                    String id = oldPhoto.getId();
                    // A snapshot entry with an empty id is skipped; for example, snapshot [a, b,
                    // c] against current [b, a, c] differs at index 0, so the method returns true.
                    if (!StringUtils.isEmpty(id) && !id.equals(newPhoto.getId())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the binding is cleared stops EventBus from delivering events into a
        // fragment that no longer has a view.
        CEventUtils.unregister(this);
        binding = null;
    }
}

/*
 * Shows the signed-in user's photo wall in a four-column grid and lets the user add, replace,
 * delete, pin and reorder photos. Every server reply comes back through one shared callback that
 * switches on the request type number. Loading the wall fills the adapter and keeps a separate
 * snapshot of the list, and most change requests end by loading the wall again. Adding or
 * replacing a photo takes two steps: a pick or camera result fills the shared params and suffix
 * fields and uploads the file, then the upload reply sends those params with the uploaded path.
 * Saving sends the order only when the adapter's ids differ from the snapshot.
 */
package com.alledex.small.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.adapter.SPhotoAdapter;
import com.alledex.small.dialog.SPhotoDialog;
import com.alledex.small.model.SPhotoModel;
import com.alledex.small.port.SHeadCallBack;
import com.alledex.small.port.SPhotoCallBack;
import com.alledex.small.port.SimpleItemTouchHelperCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreateView, so they are null until the layout has been
 * inflated.
 */
public class MPhotoFragment extends CBaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_info_one)
    TextView tvInfoOne;
    @BindView(R.id.tv_info_two)
    TextView tvInfoTwo;
    @BindView(R.id.tv_go)
    TextView tvGo;

    /**
     * Holds the list the grid shows. savePhotoOrder reads its data as the current order.
     */
    private SPhotoAdapter photoAdapter;
    /**
     * Snapshot of the last loaded list, used only by isOrderChanged. It is built from a JSON round
     * trip, so its objects are separate from the adapter's and keep the old order.
     */
    private List<SPhotoModel> photoModels;
    /**
     * Request params for the pending upload. Each pick or photo result overwrites them, and the
     * 140106 reply reads them.
     */
    private HashMap<String, String> params;
    /**
     * File extension passed to the upload. Each pick resets it to "jpg" and sets it to "png" when
     * the mime type contains "png".
     */
    private String suffix = "jpg";
    /**
     * One callback instance is shared by every request in this fragment; each reply is told apart
     * by its type number.
     */
    private CNetCallBack netCallBack;

    public MPhotoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_m_photo, container, false);
        // Binding must run before initViews, which uses tvGo and rvList right away.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    /**
     * 初始化
     */
    private void initViews(View view) {
        // The order matters: loadPhotoWall passes netCallBack, and the 140063 reply calls
        // photoAdapter, so both must exist before the wall is requested.
        createNetCallBack();//创建网络回调
        initGoButton();//提交
        initRecyclerView();
        loadPhotoWall();//获取相册
    }

    /**
     * 创建网络回调
     */
    private void createNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int type, String body) {
                switch (type) {
                    case 140063:
                        {
                            // The body is parsed as a list of photos.
                            List<SPhotoModel> items = CGsonUtils.fromJson(body, new TypeToken<List<SPhotoModel>>() {
                            }); // 假设 body 是 JSON 数组
                            // With no parsed list, only the add tile is shown and the hint texts
                            // keep their previous visibility.
                            if (items == null) {
                                items = new ArrayList<>();
                                SPhotoModel model = new SPhotoModel();
                                // The add tile is marked by isAdd "1" and has no id, so the save
                                // and compare code skip it.
                                model.setIsAdd("1");
                                items.add(model);
                                photoAdapter.setEditMode(true);  // 只有新增项
                            } else {
                                // Below 8 photos an add tile (isAdd "1", no id) is appended, so
                                // the grid never shows more than 8 tiles. For example, 6 photos
                                // become 7 items, 6 photos plus the add tile.
                                if (items.size() < 8) {
                                    SPhotoModel model = new SPhotoModel();
                                    model.setIsAdd("1");
                                    items.add(model);
                                    photoAdapter.setEditMode(true);
                                } else {
                                    // At 8 or more photos no add tile is appended and edit mode is
                                    // turned off.
                                    photoAdapter.setEditMode(false);
                                }
                                //根据数量更新提示信息
                                if (items.size() < 5) {
                                    // These counts include the add tile. For example, 3 photos
                                    // become 4 items and show tvInfoOne, 5 photos become 6 items
                                    // and show tvInfoTwo, and 7 photos become 8 items and hide
                                    // both.
                                    tvInfoTwo.setVisibility(View.GONE);
                                    tvInfoOne.setVisibility(View.VISIBLE);
                                } else if (items.size() < 8) {
                                    tvInfoOne.setVisibility(View.GONE);
                                    tvInfoTwo.setVisibility(View.VISIBLE);
                                } else {
                                    tvInfoTwo.setVisibility(View.GONE);
                                    tvInfoOne.setVisibility(View.GONE);
                                }
                            }
                            // The snapshot includes the add tile. The adapter keeps the original
                            // objects, so dragging never changes the snapshot.
                            List<SPhotoModel> newItems = CGsonUtils.fromJson(CGsonUtils.toJson(items), new TypeToken<List<SPhotoModel>>() {
                            });
                            photoModels = newItems;
                            photoAdapter.setList(items);
                        }
                        break;
                    case 140066:
                        // 140066 is the delete reply; the wall is reloaded to drop the photo.
                        loadPhotoWall();//获取相册
                        break;
                    case 140064:
                        // 140064 is the add or replace reply sent after an upload; reloading shows
                        // the new photo.
                        loadPhotoWall();//获取相册
                        break;
                    case 140065:
                        // 140065 is the pin reply. It only shows a toast and does not reload.
                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.shezhichenggong_f6088e4ae24e551baa0f7a697b867695));
                        break;
                    case 140067:
                        // 140067 is the save-order reply. Reloading also resets the snapshot, so
                        // the saved order no longer counts as changed.
                        loadPhotoWall();//获取相册
                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.baocunchenggong_3b108349b93f7c8c4e2346f8d48c092a));
                        break;
                    // 140106 is the type given to uploadFileToOss. The uploaded path is sent
                    // with the params built at the pick (type, ct_id, and photo_id when it
                    // replaces a photo); 140064 then reloads the wall.
                    case 140106:
                        // When no params are pending or the upload returned an empty path, nothing
                        // is sent and the wall is reloaded. Otherwise the string stored under
                        // "cali" is prepended to the returned path.
                        if (params != null && !StringUtils.isEmpty(body)) {
                            params.put("img", CMMKVUtils.getString("cali") + body);
                            CNetUtils.sendRequestWithParams(getActivity(), 140064, "https://server.example/api/user/addUserPhoto", params, netCallBack);
                        } else {
                            loadPhotoWall();//获取相册
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int type, int ret, String body) {
                // A failure of any request type only shows the body as a toast; the grid and the
                // pending params stay as they are.
                CToastUtils.showShortToast(getActivity(), body);
            }
        };
    }

    /**
     * 提交
     */
    private void initGoButton() {
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends nothing when the order is unchanged; see isOrderChanged.
                savePhotoOrder();
            }
        });
    }

    /**
     * 初始化相册
     */
    private void initRecyclerView() {
        //创建4列的网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        // With 4 columns, the 8 tiles at most fill two rows.
        rvList.setLayoutManager(layoutManager);
        //创建适配器
        photoAdapter = new SPhotoAdapter(getActivity());
        photoAdapter.setCallBack(new SPhotoCallBack() {
            @Override
            public void onPhotoCancel() {
                //防止点击过快
                if (!MyUtils.shouldProceed()) {
                    return;
                }
                // 添加照片的点击事件
                CPhotoUtils.pickCroppedImage(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first picked item is used.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            if (null != media) {
                                // The compressed file is uploaded when the picker produced one,
                                // and the original path otherwise.
                                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                                // Params are rebuilt on each pick, so a photo_id left over from a
                                // replace never reaches an add. Without photo_id the request adds
                                // a new photo.
                                params = CNetUtils.buildCommonParams(getActivity());
                                params.put("type", "photo");
                                CUserModel model = CMMKVUtils.getUser();
                                if (model != null) {
                                    // ct_id is sent only when a user is stored.
                                    params.put("ct_id", model.getCt_id());
                                }
                                // For example, a mime type of "image/png" gives "png", and any
                                // other type gives "jpg".
                                suffix = "jpg";
                                if (media.getMimeType() !=null){
                                    if (media.getMimeType().contains("png")) {
                                        suffix = "png";
                                    }
                                }
                                // The upload reply arrives as type 140106.
                                uploadPhoto(path);//上传
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onPhotoSelected(SPhotoModel dto) {
                // The dialog opens only while the fragment is attached and the tapped tile has a
                // model.
                if (getActivity() != null && dto != null) {
                    // The dialog's four actions are: take a new photo, delete, pick a replacement,
                    // and pin.
                    SPhotoDialog dialog = new SPhotoDialog(getActivity());
                    dialog.setCallBack(new SHeadCallBack() {
                        @Override
                        public void onHeadClick() {
                            //防止点击过快
                            if (!MyUtils.shouldProceed()) {
                                return;
                            }
                            //拍照
                            CPhotoUtils.takePhoto(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    if (result != null && result.size() > 0) {
                                        LocalMedia media = result.get(0);
                                        if (null != media) {
                                            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                                            params = CNetUtils.buildCommonParams(getActivity());
                                            params.put("type", "photo");
                                            // photo_id makes the upload replace this tile's photo
                                            // instead of adding one.
                                            params.put("photo_id", dto.getId());
                                            CUserModel model = CMMKVUtils.getUser();
                                            if (model != null) {
                                                params.put("ct_id", model.getCt_id());
                                            }
                                            suffix = "jpg";
                                            if (media.getMimeType() !=null){
                                                if (media.getMimeType().contains("png")) {
                                                    suffix = "png";
                                                }
                                            }
                                            uploadPhoto(path);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }

                        @Override
                        public void onHeadLongClick() {
                            // This local map shadows the params field, so deleting does not
                            // overwrite params from a pick that is still uploading.
                            HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
                            params.put("id", dto.getId());
                            CUserModel model = CMMKVUtils.getUser();
                            if (model != null) {
                                params.put("ct_id", model.getCt_id());
                            }
                            // The reply arrives as type 140066 and reloads the wall.
                            CNetUtils.sendRequestWithParams(getActivity(), 140066, "https://server.example/api/user/deleteUserPhoto", params, netCallBack);
                        }

                        @Override
                        public void onHeadRefresh() {
                            //防止点击过快
                            if (!MyUtils.shouldProceed()) {
                                return;
                            }
                            //相册选择
                            CPhotoUtils.pickCroppedImage(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    if (result != null && result.size() > 0) {
                                        LocalMedia media = result.get(0);
                                        if (null != media) {
                                            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                                            params = CNetUtils.buildCommonParams(getActivity());
                                            params.put("type", "photo");
                                            params.put("photo_id", dto.getId());
                                            CUserModel model = CMMKVUtils.getUser();
                                            if (model != null) {
                                                params.put("ct_id", model.getCt_id());
                                            }
                                            suffix = "jpg";
                                            if (media.getMimeType() !=null){
                                                if (media.getMimeType().contains("png")) {
                                                    suffix = "png";
                                                }
                                            }


                                            uploadPhoto(path);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }

                        @Override
                        public void onHeadDismiss() {
                            // Pinning sends only photo_id, without ct_id.
                            HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
                            params.put("photo_id", dto.getId());
                            // The reply arrives as type 140065 and shows a toast without
                            // reloading.
                            CNetUtils.sendRequestWithParams(getActivity(), 140065, "https://server.example/api/user/updateTopPhoto", params, netCallBack);
                        }
                    });
                    dialog.show();
                }
            }
        });
        //设置适配器
        rvList.setAdapter(photoAdapter);
        //创建并设置拖动回调
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(photoAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvList);
    }

    /**
     * 保存相册顺序
     */
    private void savePhotoOrder() {
        try {
            // Returns early when no id has moved or the adapter does not exist yet.
            if (!isOrderChanged() || photoAdapter == null) {
                return;
            }
            // 获取相册数据
            List<SPhotoModel> photoList = photoAdapter.getData();
            // 构建 JSON 数组
            JSONArray jsonArray = new JSONArray();
            // index_num is the position in the full adapter list. For example, [A, B, add] sends A
            // as 0 and B as 1, and skips the add tile.
            for (int i = 0; i < photoList.size(); i++) {
                SPhotoModel model = photoList.get(i);
                String id = model.getId();
                //防止最后一个元素是空的
                if (StringUtils.isEmpty(id)) {
                    continue;
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("id", model.getId());
                jsonObj.put("index_num", i); // 顺序从 0 开始
                jsonArray.put(jsonObj);
            }
            // 构建请求参数
            HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
            // The JSON array is sent as one URL-encoded string.
            params.put("photos", EncodeUtils.urlEncode(jsonArray.toString()));
            // 调用 API
            CNetUtils.sendRequestWithParams(getActivity(), 140067, "https://server.example/api/user/updateUserPhoto", params, netCallBack);
        } catch (Exception e) {
            // Any exception here, such as one from JSONObject.put, is printed and no request is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * 检测顺序没变动不提交
     */
    private boolean isOrderChanged() {
        try {
            // Returns false before the first load or when the snapshot is empty.
            if (photoModels == null || photoModels.size() <= 0 || photoAdapter == null) {
                return false;
            }
            List<SPhotoModel> newData = photoAdapter.getData();
            // When the counts differ, the method returns false.
            if (photoModels.size() != newData.size()) {
                return false;
            }
            for (int i = 0; i < photoModels.size(); i++) {
                SPhotoModel oldModel = photoModels.get(i);
                SPhotoModel newModel = newData.get(i);
                String oldId = oldModel.getId();
                // Entries without an id, such as the add tile, are not compared.
                if (StringUtils.isEmpty(oldId)) {
                    continue;
                }
                // The first position whose id differs returns true. For example, snapshot [A, B,
                // add] against adapter [B, A, add] returns true at position 0.
                if (!oldId.equals(newModel.getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 获取相册
     */
    private void loadPhotoWall() {
        // ct_id and to_ct_id are both set to the stored user, so the user's own wall is loaded.
        // Without a stored user, neither is sent.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel model = CMMKVUtils.getUser();
        if (model != null) {
            params.put("ct_id", model.getCt_id());
            params.put("to_ct_id", model.getCt_id());
        }
        // The reply arrives as type 140063 and refills the grid.
        CNetUtils.sendRequestWithParams(getActivity(), 140063, "https://server.example/api/user/getPhotoWall", params, netCallBack);
    }

    /**
     * 上传照片
     */
    private void uploadPhoto(String localPath) {
        // Uses the suffix set by the latest pick. The reply arrives as type 140106.
        CNetUtils.uploadFileToOss(getActivity(), 140106, localPath, "photo", suffix, netCallBack);
    }
}

/*
 * Lets the user pick up to nine images into a three-column grid, uploads each picked file one at a
 * time to file storage, and then submits all uploaded URLs together in one create request. The
 * grid keeps an item whose isAdd is "1" at its end while fewer than nine photos are shown. Picked
 * files sit in the shared mediaList, which uploadMedia drains from the front. Each upload success
 * swaps the trailing add item for the new photo and starts the next upload. One netCallBack
 * handles both requests, told apart by the type code passed with each call.
 */
package com.alledex.small.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alledex.common.base.CBaseFragment;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.adapter.SSecretPhotoAdapter;
import com.alledex.small.databinding.FragmentSSecretPhotoBinding;
import com.alledex.small.model.SCloseSecretEvent;
import com.alledex.small.model.SPhotoModel;
import com.alledex.small.port.SSecretPhotoCallBack;
import com.alledex.small.port.SecretItemTouchHelperCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SSecretPhotoFragment extends CBaseFragment {
    public FragmentSSecretPhotoBinding binding;
    public SSecretPhotoAdapter adapter;
    /**
     * Queue of picked files still to upload; uploadMedia removes its head on each call, so the
     * list shrinks to empty as the chain runs.
     */
    public List<LocalMedia> mediaList;
    /**
     * Shared by createUserPhotos and uploadMedia; type 160023 marks the create request and 160021
     * a file upload.
     */
    public CNetCallBack netCallBack;
    /**
     * Hold the type and path of the most recent file sent by uploadMedia; each call overwrites
     * them.
     */
    public String fileType;
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSSecretPhotoBinding.inflate(inflater, container, false);
        initAll();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * All three steps need binding, which onCreateView sets before calling this; netCallBack must
     * exist before any upload or submit can run.
     */
    public final void initAll() {
        initNetCallBack();
        initSubmitButton();
        initRecyclerView();
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int type, final String url) {
                // The create request succeeded: record the event, show a toast and post
                // SCloseSecretEvent on the event bus.
                if (type == 160023) {
                    MyUtils.trackAdjustEvent("q15l6t");
                    CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.shangchuanchenggong_a7699ba73144aad544eb9ac49f82749d));
                    CEventUtils.post(new SCloseSecretEvent());
                } else if (type == 160021) {
                    // Replace the trailing "add" item with the uploaded photo, then upload the next file
                    binding.rvList.post(new Runnable() {
                        @Override
                        public void run() {
                            final List<SPhotoModel> oldData = adapter.getData();
                            // Nothing changes when the stored "cali" prefix or the URL is missing;
                            // the image address shown in the grid is that prefix joined to the
                            // returned URL.
                            String cali = CMMKVUtils.getString("cali");
                            if (cali != null && url != null) {
                                if (oldData.size() > 0) {
                                    final List<SPhotoModel> newData = new ArrayList<>(oldData);
                                    SPhotoModel photoModel = new SPhotoModel();
                                    photoModel.setPhoto_url(url);
                                    photoModel.setImg(cali + url);
                                    // Worked example: [add] becomes [photo], and since it holds
                                    // fewer than nine items a fresh add item follows, giving
                                    // [photo, add]. With eight photos plus add, the replacement
                                    // gives nine photos and no add item, and edit mode is turned
                                    // off.
                                    newData.set(newData.size() - 1, photoModel);
                                    if (newData.size() < 9) {
                                        adapter.setEditMode(true);
                                        SPhotoModel addModel = new SPhotoModel();
                                        addModel.setIsAdd("1");
                                        newData.add(addModel);
                                    } else {
                                        adapter.setEditMode(false);
                                    }
                                    adapter.setNewData(newData);
                                }
                            }
                        }
                    });

                    // This runs at once, not inside the posted Runnable, so the next upload starts
                    // before the grid update is applied; on failure this line is never reached, so
                    // the remaining files stay queued until a new pick replaces mediaList.
                    uploadMedia(mediaList);
                }
            }

            @Override
            public void onFailure(int type, int code, String msg) {
                if (type == 160023) {
                    MyUtils.trackAdjustEvent("qclan7");
                }
                // Every failure shows the server message; only a failed create request is also
                // tracked.
                CToastUtils.showShortToast(getActivity(), msg);
            }
        };
    }

    public final void initSubmitButton() {
        binding.tvPhotoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SPhotoModel> photos = adapter.getData();
                if (photos.size() > 0) {
                    // Joins the photo URLs into one comma-separated string, skipping the add item;
                    // for URLs a and b the builder holds "a,b," and the trailing comma is cut to
                    // give "a,b".
                    StringBuilder builder = new StringBuilder();
                    for (SPhotoModel model : photos) {
                        if (!"1".equals(model.getIsAdd())) {
                            builder.append(model.getPhoto_url());
                            builder.append(",");
                        }
                    }

                    // If the grid holds only the add item, the builder stays empty and no request
                    // is sent; the toast asks for a picture instead.
                    if (builder.length() > 0) {
                        String contentTemp = builder.toString();
                        if (contentTemp.endsWith(",")) {
                            contentTemp = contentTemp.substring(0, contentTemp.length() - 1);
                        }
                        createUserPhotos(contentTemp);
                        MyUtils.trackAdjustEvent("w41kwg");
                    } else {
                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingtianjiatupian_cc2e46ee9829c74e0b3c8697cbb255c9));
                    }
                } else {
                    CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingtianjiatupian_cc2e46ee9829c74e0b3c8697cbb255c9));
                }
            }
        });
    }

    public final void initRecyclerView() {
        binding.rvList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new SSecretPhotoAdapter(getActivity());
        adapter.setCallBack(new SSecretPhotoCallBack() {
            @Override
            public void onSecretCancel() {
                // Free slots are nine minus the photos shown, and getData includes the add item,
                // so this is 10 minus the list size: [two photos, add] gives 7.
                int maxNum = 10 - adapter.getData().size();

                CPhotoUtils.pickMultipleImages(getActivity(), maxNum, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // The picker result becomes the upload queue and replaces whatever was
                            // left of an earlier one.
                            mediaList = result;
                            uploadMedia(mediaList);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onSecretPhotoClick(SPhotoModel photoModel, int pos) {
                if (getActivity() != null) {
                    List<SPhotoModel> photos = adapter.getData();
                    // Only photo items are previewed; this class appends the add item at the end,
                    // so a photo's adapter position matches its index in this list.
                    List<String> newPhotos = new ArrayList<>();
                    for (SPhotoModel photo : photos) {
                        if (!"1".equals(photo.getIsAdd())) {
                            newPhotos.add(photo.getImg());
                        }
                    }
                    CPhotoUtils.previewImages(newPhotos, pos);
                }
            }

            @Override
            public void onSecretPhotoLongClick(SPhotoModel photoModel, int pos) {
                // Worked example: with nine photos and no add item, a long press leaves eight, and
                // an add item is appended. With eight photos plus add, the old size is also nine,
                // but the last item is already the add item, so nothing is appended.
                int oldSize = adapter.getData().size();
                if (oldSize > pos) {
                    adapter.removeAt(pos);
                }

                // A full grid has no "add" item; bring it back once a photo is removed
                if (oldSize == 9) {
                    if ("1".equals(adapter.getData().get(adapter.getData().size() - 1).getIsAdd())) {
                        return;
                    }
                    List<SPhotoModel> newData = new ArrayList<>(adapter.getData());
                    adapter.setEditMode(true);
                    SPhotoModel addModel = new SPhotoModel();
                    addModel.setIsAdd("1");
                    newData.add(addModel);
                    adapter.setNewData(newData);
                }
            }
        });

        binding.rvList.setAdapter(adapter);

        // Touch gestures on the grid are handled by SecretItemTouchHelperCallback, which is given
        // the adapter.
        SecretItemTouchHelperCallback callback = new SecretItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rvList);

        // The grid starts holding just the add item, with edit mode on.
        List<SPhotoModel> firstData = new ArrayList<>();
        SPhotoModel addModel = new SPhotoModel();
        addModel.setIsAdd("1");
        firstData.add(addModel);
        adapter.setEditMode(true);
        adapter.setNewData(firstData);
    }

    public final void createUserPhotos(String photos) {
        // The photo string is sent as the img parameter on top of the common parameters; the reply
        // reaches netCallBack with type 160023.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        params.put("img", photos);

        CNetUtils.sendRequestWithParams(getActivity(), 160023, "https://api.example/api/userphotos/create", params, netCallBack);
    }

    // Uploads the first file of the list and removes it; the success callback continues with the rest
    public final void uploadMedia(List<LocalMedia> medias) {
        if (medias != null && medias.size() > 0) {
            LocalMedia media = medias.get(0);
            // Removing the head changes the caller's list, which is the shared mediaList, so
            // repeated calls walk through it one file at a time.
            medias.remove(media);

            if (media != null) {
                // A compressed copy is uploaded when one exists; the file type is jpg unless the
                // MIME type contains png.
                if (media.isCompressed()) {
                    filePath = media.getCompressPath();
                } else {
                    filePath = media.getPath();
                }

                fileType = "jpg";

                if (media.getMimeType() != null && media.getMimeType().contains("png")) {
                    fileType = "png";
                }

                // The file goes to the "photo_private" location; success comes back to netCallBack
                // as type 160021, which continues the chain.
                CNetUtils.uploadFileToOss(getActivity(), 160021, filePath, "photo_private", fileType, netCallBack);
            }
        }
    }

}

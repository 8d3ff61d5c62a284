/*
 * Builds the screen for composing a private video post from a short caption with @mentions, one
 * video of at most 20 seconds, a cover image and a city. atNames and atUsers are parallel lists
 * kept in the order their mentions appear in the caption, and the text watcher, cursor handling
 * and insertion code all find a mention's list index by counting recognized mentions from the
 * start of the text. Publishing takes two requests through one shared callback: submit uploads the
 * video (160019), and the returned URL feeds startVideoUpload, which creates the post (160020).
 * The cover is uploaded (160035) when an SSelectEvent arrives, and the city list is requested
 * (160018) during setup.
 */
package com.alledex.small.fragment;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.adapter.SSendCityAdapter;
import com.alledex.small.databinding.FragmentSSecretVideoBinding;
import com.alledex.small.dialog.SAtDialog;
import com.alledex.small.model.SCityModel;
import com.alledex.small.model.SCloseSecretEvent;
import com.alledex.small.model.SSelectEvent;
import com.alledex.small.port.SAtCallBack;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSecretVideoFragment extends CBaseFragment {

    private FragmentSSecretVideoBinding binding;

    /**
     * Local path of the picked video. It stays null until a clip of at most 20 seconds is chosen,
     * and the close button resets it.
     */
    private String videoPath;

    /**
     * Server-relative path returned by the cover upload; the full URL is the prefix stored under
     * "cali" plus this value. It is cleared when a new video is picked or the cover is removed, so
     * submit requires a cover for the current video.
     */
    private String coverPath;

    /**
     * Holds the city list and the selected city that startVideoUpload sends.
     */
    private SSendCityAdapter cityAdapter;

    /**
     * One callback shared by every request here; onSuccess and onFailure tell the requests apart
     * by method id.
     */
    private CNetCallBack netCallback;

    /**
     * Caption captured at submit time, so the post sends the text as it was when the video upload
     * started rather than what the field holds when the upload finishes.
     */
    private String content;
    /**
     * Nicknames of mentioned users. Index i pairs with atUsers at index i, and both lists are
     * ordered by each mention's position in the caption.
     */
    private List<String> atNames;
    private List<CUserModel> atUsers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSSecretVideoBinding.inflate(inflater, container, false);
        // Registration follows the view's lifetime and is undone in onDestroyView, where binding
        // is also cleared.
        CEventUtils.register(this);
        setUp();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
        binding = null;
    }

    private void setUp() {
        // The callback is created first because requestCityList passes it. initCityList runs
        // before the request so cityAdapter and the mention lists exist before any listener or
        // response uses them.
        createNetCallback();
        setListeners();
        initCityList();
        requestCityList();
    }

    private void setListeners() {
        // 添加@的监听
        binding.tvAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns the chosen user through SAtCallBack.
                SAtDialog atDialog = new SAtDialog(getActivity());
                atDialog.setCallBack(new SAtCallBack() {
                    @Override
                    public void onUserAt(CUserModel model) {
                        // The nickname becomes the visible mention text and the key used to match
                        // it later, so a user with a null nickname is ignored.
                        if (model != null && model.getNickname() != null) {
                            addAtUser(model, model.getNickname());
                        }
                    }
                });
                atDialog.show();
            }
        });

        //地址点击
        binding.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //上传视频按钮
        binding.ivVideoNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CPhotoUtils.pickVideo(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        try {
                            // Only the first picked item is used; an empty result or a missing
                            // real path only logs.
                            if (result != null && result.size() > 0) {
                                LocalMedia media = result.get(0);
                                if (media != null && media.getRealPath() != null) {
                                    // Duration is in milliseconds. Clips longer than 20000 ms (20
                                    // s) are rejected with an info dialog and leave the current
                                    // state unchanged.
                                    if (media.getDuration() > 20 * 1000) {
                                        if (getActivity() != null) {
                                            CBaseInfoDialog infoDialog = new CBaseInfoDialog(getActivity());
                                            infoDialog.setType(1);
                                            infoDialog.setInfo(getContext().getString(R.string.a20miaoyishangshipin_460eb08ac7b1837a99d09eca56d0010f));
                                            infoDialog.setOkText(getContext().getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c));
                                            infoDialog.show();
                                        }
                                    } else {
                                        videoPath = media.getRealPath();
                                        LogUtils.a("aaaa---" + media.toString());
                                        // MINI_KIND asks for a small frame. A null thumbnail
                                        // leaves the previous image in place.
                                        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                                        if (thumbnail != null) {
                                            binding.ivVideoContent.setImageBitmap(thumbnail);
                                        }
                                        // The listener reads the field at click time, so it plays
                                        // whichever video is currently selected.
                                        binding.ivVideo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                            }
                                        });
                                        // A cover belongs to one video, so picking a new video
                                        // drops any cover and shows the cover picker again.
                                        coverPath = null;
                                        binding.ivVideoContent.setVisibility(View.VISIBLE);
                                        binding.ivVideo.setVisibility(View.VISIBLE);
                                        binding.ivCloseNo.setVisibility(View.VISIBLE);
                                        binding.ivVideoNo.setVisibility(View.GONE);
                                        binding.tvLoadPhoto.setVisibility(View.VISIBLE);
                                        binding.ivPhotoNo.setVisibility(View.VISIBLE);
                                        binding.ivPhotoSend.setVisibility(View.GONE);
                                        binding.ivVideoPhotoClose.setVisibility(View.GONE);
                                    }
                                } else {
                                    LogUtils.a("aaaa");
                                }
                            } else {
                                LogUtils.a("aaaa-");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        //删除上传视频按钮
        binding.ivCloseNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the layout to the empty state, hiding the cover controls as well, and
                // stops any player that may be running for the removed clip.
                binding.ivVideoContent.setVisibility(View.GONE);
                binding.ivVideo.setVisibility(View.GONE);
                binding.ivCloseNo.setVisibility(View.GONE);
                binding.ivVideoNo.setVisibility(View.VISIBLE);
                binding.tvLoadPhoto.setVisibility(View.GONE);
                binding.ivPhotoNo.setVisibility(View.GONE);
                binding.ivPhotoSend.setVisibility(View.GONE);
                binding.ivVideoPhotoClose.setVisibility(View.GONE);
                videoPath = null;
                coverPath = null;
                GSYVideoManager.releaseAllVideos();
            }
        });

        //上传封面图标
        binding.ivPhotoNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cover editing needs a video to work from, so the tap does nothing until one is
                // picked.
                if (videoPath != null) {
                    CRouterUtils.navigateWithString("/wxvideoeditt/EsayVideoPhotoActivity", "videoPath", videoPath);
                }

            }
        });

        //内容输入框
        binding.etInfo.addTextChangedListener(new TextWatcher() {

            // Full caption as it was before a single-character change. findAtIndex scans this copy
            // because the live text has already lost the deleted character.
            String previousText;
            // Offset of the '@' of a mention whose trailing space is being deleted, or -1 when no
            // mention removal is pending.
            int mentionStart = -1;
            // Length of that mention without its space, e.g. 4 for "@Tom".
            int mentionLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                try {
                    // Only one-character changes such as a backspace are checked. If that
                    // character is the space ending a recognized mention, the whole mention is
                    // marked for removal. Example: in "hi @Tom x", deleting index 7 finds '@' at 3
                    // and checkString "Tom", so mentionLength = 7 - 3 = 4. When no '@' precedes
                    // the space, substring throws and the catch leaves mentionStart at -1.
                    if (count == 1) {
                        previousText = s + "";
                        String beforeText = previousText.substring(start, start + 1);
                        if (" ".equals(beforeText)) {
                            mentionStart = previousText.lastIndexOf("@", start);
                            String checkString = previousText.substring(mentionStart, start).replace("@", "");
                            if (atNames.contains(checkString)) {
                                mentionLength = start - mentionStart;
                            } else {
                                mentionStart = -1;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // This runs after the space is gone. It removes the mention's entries from
                    // both lists and then deletes the remaining "@name", so "hi @Tomx" becomes "hi
                    // x" with the cursor at 3. mentionStart is reset before replace because
                    // replace fires this watcher again and must not repeat the removal.
                    if (mentionStart != -1) {
                        if (mentionLength > 1) {
                            // The mention's ordinal among recognized mentions in the old text is
                            // its index in atNames and atUsers.
                            int index = findAtIndex(previousText, mentionStart);
                            if (index >= 0) {
                                atNames.remove(index);
                                atUsers.remove(index);
                                int position = mentionStart;
                                mentionStart = -1;
                                binding.etInfo.getText().replace(position, position + mentionLength, "");
                                binding.etInfo.setSelection(position);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length out of 50, and whitespace-only text shows 0/50.
                // Above 50 characters a toast appears and the counter keeps its last value.
                if (s.toString().trim().length() > 0) {
                    if (s.length() > 50) {
                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.bunengchaoguo50zi_55ccce7696a6c7497a3d51a6acb2e2cd));
                    } else {
                        binding.tvNum.setText("" + s.length() + "/50");
                    }
                } else {
                    binding.tvNum.setText("0/50");
                }
            }
        });
        //内容输入框点击
        binding.etInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //优化@逻辑，点击光标移动到@尾部
                moveCursorPastMention();
            }
        });

        //发送按钮
        binding.tvVideoSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener(500L) {
            @Override
            public void onDebouncingClick(View v) {
                submit();
            }
        });
        //删除封面图标
        binding.ivVideoPhotoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the cover resets only the cover controls; the video stays selected.
                coverPath = null;
                binding.ivPhotoNo.setVisibility(View.VISIBLE);
                binding.ivPhotoSend.setVisibility(View.GONE);
                binding.ivVideoPhotoClose.setVisibility(View.GONE);
            }
        });
        //预览封面图标
        binding.ivPhotoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coverPath != null) {
                    // The preview uses the same prefix-plus-path URL that loaded the thumbnail.
                    String imageUrl = CMMKVUtils.getString("cali");
                    CPhotoUtils.previewImage(imageUrl + coverPath);
                }
            }
        });
    }

    /**
     * 优化@逻辑，点击光标移动到@尾部
     */
    private void moveCursorPastMention() {
        // Finds the nearest '@' at or before the cursor and, if it starts a recognized mention,
        // jumps past the mention and its space. Example: in "@Tom x" with the cursor at 2, atIndex
        // is 0 and the name has 3 letters; 2 lies in (0, 4], so the cursor moves to 0 + 3 + 2 = 5,
        // just after the space. A cursor right before the '@' is left alone because cursorPos must
        // exceed atIndex.
        try {
            if (TextUtils.isEmpty(binding.etInfo.getText())) {
                return;
            }
            int cursorPos = binding.etInfo.getSelectionStart();
            if (cursorPos > 0) {
                int atIndex = (binding.etInfo.getText() + "").lastIndexOf("@", cursorPos);
                List<Integer> list = getAtPositions();
                if (list.contains(atIndex)) {
                    // A mention's position in the list of recognized mentions equals its index in
                    // atNames.
                    int index = list.indexOf(atIndex);
                    if (index < atNames.size()) {
                        String wholeName = atNames.get(index);
                        if (cursorPos > atIndex && cursorPos <= atIndex + wholeName.length() + 1) {
                            binding.etInfo.setSelection(atIndex + wholeName.length() + 2);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取@位置
     */
    private List<Integer> getAtPositions() {
        // A mention is '@', then a run of characters that are neither '@' nor whitespace, then one
        // whitespace character, and it counts only if its name is in atNames. The result is the
        // start offset of each such '@' in text order, or empty when the caption or atNames is
        // empty. Example: "@Tom hi @Ann " with both names known gives [0, 8].
        List<Integer> list = new ArrayList<>();
        String content = binding.etInfo.getText() + "";
        if (!StringUtils.isEmpty(content) && atNames.size() > 0) {
            Pattern pattern = Pattern.compile("@([^@\\s]*)\\s", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                String name = matcher.group().replace("@", "").replace(" ", "");
                if (atNames.contains(name)) {
                    int start = matcher.start();
                    list.add(start);
                }
            }
        }
        return list;
    }

    /**
     * 获取城市列表
     */
    private void requestCityList() {
        // The result arrives in netCallback as method id 160018.
        CNetUtils.sendDefaultRequest(getActivity(), 160018, "https://service.example/api/system/backCity", netCallback);
    }

    /**
     * 提交内容
     */
    private void submit() {
        // Checks the caption, the video and the cover in that order and toasts the first one
        // missing. Sending is disabled while the two-step upload runs; only onFailure for 160019
        // or 160020 enables it again.
        Editable editable = binding.etInfo.getText();
        if (editable != null && editable.length() > 0) {
            if (videoPath != null) {
                if (coverPath != null) {
                    content = editable + "";
                    binding.tvVideoSend.setEnabled(false);
                    CNetUtils.uploadFileToOss(getActivity(), 160019, videoPath, "video_private", "mp4", netCallback);
                    MyUtils.trackAdjustEvent("n3x7w6");
                } else {
                    CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingxuanzefengmiantu_5b90d1993249a33d06740406c818bc80));
                }
            } else {
                CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingxuanzeshipin_6f9fe00f84b7f1264353ead0f3d707cc));
            }
        } else {
            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingshuruneirong_a11cc7a65b27f3993d58438d275f3447));
        }
    }

    /**
     * 创建网络请求的回调
     */
    private void createNetCallback() {
        netCallback = new CNetCallBack() {
            @Override
            public void onSuccess(int methodId, String jsonStr) {
                switch (methodId) {
                    case 160018:
                        // The response text itself is taken as the single city name, which becomes
                        // both the selected city and the only list entry. An empty response leaves
                        // the list unchanged.
                        if (!StringUtils.isEmpty(jsonStr)) {
                            List<SCityModel> list = new ArrayList<>();
                            SCityModel model = new SCityModel();
                            model.setName(jsonStr);
                            list.add(model);
                            //设置默认城市
                            cityAdapter.setSelectedCity(jsonStr);
                            //显示城市列表
                            cityAdapter.setList(list);
                        }
                        break;
                    case 160019:
                        // The response is the uploaded video's URL, which starts the second step.
                        if (jsonStr != null) {
                            startVideoUpload(jsonStr);
                        }
                        break;
                    case 160020:
                        // Once the post is created, SCloseSecretEvent is posted and the send
                        // button stays disabled.
                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.fasongchenggong_9db9a7e394cef5612605f28e0da1189b));
                        CEventUtils.post(new SCloseSecretEvent());
                        MyUtils.trackAdjustEvent("x0mnaa");
                        break;
                    case 160035:
                        // The response is the cover's server-relative path, and the thumbnail
                        // loads from the stored prefix plus that path.
                        coverPath = jsonStr;
                        binding.ivPhotoSend.setVisibility(View.VISIBLE);
                        binding.ivVideoPhotoClose.setVisibility(View.VISIBLE);
                        binding.ivPhotoNo.setVisibility(View.GONE);
                        String url = CMMKVUtils.getString("cali");
                        CGlideUtils.loadImage(getActivity(), url + coverPath, binding.ivPhotoSend);
                        break;
                }
            }

            @Override
            public void onFailure(int methodId, int errorCode, String errMsg) {
                // Every failure shows its message, but only the two publishing steps re-enable
                // sending. A failed city or cover request leaves the button as it is.
                switch (methodId) {
                    case 160019:
                    case 160020:
                        MyUtils.trackAdjustEvent("krhrcv");
                        binding.tvVideoSend.setEnabled(true);
                        break;
                }
                CToastUtils.showShortToast(getActivity(), errMsg);
            }
        };
    }

    /**
     * 显示城市列表
     */
    private void initCityList() {
        // Sets up a horizontal list of cities. The mention lists are created here as well, before
        // any listener can touch them.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvList.setLayoutManager(manager);
        cityAdapter = new SSendCityAdapter(getActivity());
        binding.rvList.setAdapter(cityAdapter);
        atNames = new ArrayList<>();
        atUsers = new ArrayList<>();
    }

    /**
     * Delivered on the main thread. The event value is uploaded as a jpg file, and the result
     * returns as 160035 and becomes the cover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sSelectEvent(SSelectEvent event) {
        try {
            if (event != null && event.getValue() != null) {
                //上传图片
                CNetUtils.uploadFileToOss(getActivity(), 160035, event.getValue(), "video_private_photo", "jpg", netCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int findAtIndex(String content, int findIndex) {
        // Runs the same mention scan as getAtPositions on the given text, counting recognized
        // mentions in order. It returns the count reached at the mention starting at findIndex, or
        // -1 if none starts there. Example: in "@Tom hi @Ann x" with findIndex 8 the result is 1,
        // the slot of "Ann".
        int index = -1;
        int i = 0;
        List<Integer> listInt = new ArrayList<>();
        if (!StringUtils.isEmpty(content) && atNames.size() > 0) {
            Pattern pattern = Pattern.compile("@([^@\\s]*)\\s", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                String name = matcher.group().replace("@", "").replace(" ", "");
                if (atNames.contains(name)) {
                    int start = matcher.start();
                    String log = "getIndexListNum: " + findIndex + "------" + start;
                    if (findIndex == start) {
                        index = i;
                        break;
                    }
                    i++;
                }
            }
        }
        return index;
    }

    private void startVideoUpload(String videoUrl) {
        // Builds the post from the common params plus type 5, the video URL, the cover path and
        // the saved caption. The city is added only when one is selected.
        HashMap map = CNetUtils.buildCommonParams(getActivity());
        map.put("post_type", "5");
        map.put("video", videoUrl);
        map.put("img_list_0", coverPath);
        map.put("msg", content);
        String city = cityAdapter.getSelectedCity();
        if (!StringUtils.isEmpty(city)) {
            map.put("city", city);
        }
        // atString lists, comma-separated, the ct_id of each mentioned user whose "@name" followed
        // by whitespace still appears in the caption; Pattern.quote makes the name match
        // literally. Users whose mention was edited away are skipped, and the key is left out when
        // none remain.
        if (atUsers != null && atUsers.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < atUsers.size(); i++) {
                if (Pattern.compile("@" + Pattern.quote(atNames.get(i)) + "\\s").matcher(content).find()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(atUsers.get(i).getCt_id());
                }
            }
            if (stringBuilder.length() > 0) {
                map.put("atString", stringBuilder + "");
            }
        }
        // The poster's own user_id is sent as ct_id when a stored user is present.
        CUserModel user = CMMKVUtils.getUserModel();
        if (user != null) {
            map.put("ct_id", user.getUser_id());
        }
        CNetUtils.sendRequestWithParams(getActivity(), 160020, "https://service.example/api/userpost/createVideo", map, netCallback);
    }

    /**
     * 增加@人
     */
    public void addAtUser(CUserModel model, String atContent) {
        try {
            // The list slot is chosen from the cursor position before the text changes, so both
            // lists stay in text order. The mention is inserted as "@name " and coloured through
            // an HTML font tag, with the name HTML-escaped. The cursor then moves to the end of
            // it, so cursor 3 and name "Tom" put the cursor at 8.
            int insertDex = binding.etInfo.getSelectionStart();

            int i = findInsertIndex(insertDex);
            if (i > -1) {
                //插入到中间位置
                atNames.add(i, atContent);
                atUsers.add(i, model);
            } else {
                //插入到末尾
                atNames.add(atContent);
                atUsers.add(model);
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(binding.etInfo.getText());
            String atContentFin = "@" + atContent + " ";
            builder.insert(insertDex, Html.fromHtml(String.format("<font color='%s'>%s</font>", "#919DD2", TextUtils.htmlEncode(atContentFin))));
            binding.etInfo.setText(builder);
            binding.etInfo.setSelection(insertDex + atContentFin.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 找到插入@的index
     */
    private int findInsertIndex(int insertDex) {
        // Maps the cursor to the slot a new mention takes among the existing mention starts, where
        // -1 means after the last one, so the mention is appended. Example with starts [2, 10,
        // 20]: cursor 1 gives 0, cursor 20 gives 2, cursor 12 gives 2 because 10 < 12 <= 20, and
        // cursor 25 gives -1. The loop's i + 1 stays in range because the cursor lies after the
        // first start and before the last.
        List<Integer> list = getAtPositions();
        int index = -1;
        if (list.size() > 0) {
            if (insertDex <= list.get(0)) {
                index = 0;
            } else if (insertDex == list.get(list.size() - 1)) {
                index = list.size() - 1;
            } else if (insertDex < list.get(list.size() - 1)) {
                for (int i = 0; i < list.size(); i++) {
                    if (insertDex > list.get(i) && insertDex <= list.get(i + 1)) {
                        index = i + 1;
                        break;
                    }
                }
            }
        }
        return index;
    }
}

/*
 * Composes a short video post: the user picks a video of up to 20 seconds, adds a cover image,
 * writes text against a 50-character counter with @-mentions, and sends. Sending uploads the video
 * first, and the shared network callback then posts the returned video URL, the cover path, the
 * text, the selected city and the mentioned users' ids. Mentions are tracked in two parallel
 * lists, names and user models, kept in the order the mentions appear in the text. The text
 * watcher, cursor adjustment and insertion logic all rely on that order to map an "@name " match
 * in the text to a list index. A city name fetched at start-up fills the city list, and a cover
 * image that arrives as an event is uploaded and shown.
 */
package com.alledex.small.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.adapter.SSendCityAdapter;
import com.alledex.small.dialog.SAtDialog;
import com.alledex.small.model.SCityModel;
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

/**
 * Reachable through the router path above; the activity is registered with the event bus from
 * onCreate to onDestroy, so cover events reach sSelectEvent only while it exists.
 */
@Route(path = "/small/activity/ssendactivity")
public class SSendActivity extends CBaseActivity {

    @BindView(R2.id.vBar)
    public View vBar;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.ivBack)
    public ImageView ivBack;
    @BindView(R2.id.rlInfo)
    public RelativeLayout rlInfo;
    @BindView(R2.id.tvInfo)
    public TextView tvInfo;
    @BindView(R2.id.etInfo)
    public EditText etInfo;
    @BindView(R2.id.tvAt)
    public TextView tvAt;
    @BindView(R2.id.tvLoadVideo)
    public TextView tvLoadVideo;
    @BindView(R2.id.ivVideoNo)
    public ImageView ivVideoNo;
    @BindView(R2.id.ivCLoseNo)
    public ImageView ivCLoseNo;
    @BindView(R2.id.tvCity)
    public TextView tvCity;
    @BindView(R2.id.tvSend)
    public TextView tvSend;
    @BindView(R2.id.rvList)
    public RecyclerView rvList;
    @BindView(R2.id.tvNum)
    public TextView tvNum;
    @BindView(R2.id.IvSVideo)
    public ImageView IvSVideo;
    @BindView(R2.id.IvSVideoContent)
    public ImageView IvSVideoContent;
    @BindView(R2.id.ivPhotoNo)
    public ImageView ivPhotoNo;
    @BindView(R2.id.tvLoadPhoto)
    public TextView tvLoadPhoto;
    @BindView(R2.id.ivPhotoSend)
    public ImageView ivPhotoSend;
    @BindView(R2.id.ivPhotoClose)
    public ImageView ivPhotoClose;

    /**
     * Shared by every request on this screen; onSuccess and onFailure tell the requests apart by
     * the command number passed with each one.
     */
    public CNetCallBack netCallBack;
    /**
     * Besides showing the cities, the adapter holds the selected city that createVideoPostFor
     * reads.
     */
    public SSendCityAdapter cityAdapter;
    /**
     * Local path of the picked video; null when no video is chosen, which blocks sending and makes
     * the cover "add" button do nothing.
     */
    public String videoPath;
    /**
     * Path returned by the cover upload, shown by prefixing the string stored under "cali"; it is
     * cleared whenever the video changes or the cover is removed, and sending requires it.
     */
    public String imagePath;
    /**
     * Parallel to mentionNames: entry i of each belongs to the same mention, and both are ordered
     * by where the mention sits in the text, so every add or remove must touch both lists at the
     * same index.
     */
    public List<CUserModel> mentionUsers;

    /**
     * Nicknames as inserted, without the leading @ or the trailing space.
     */
    public List<String> mentionNames;

    /**
     * Text of the input taken when send is pressed and read later by createVideoPostFor, once the
     * video upload has finished.
     */
    public String messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_send);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        CEventUtils.register(this);
        initView();

    }

    @Override
    public void onDestroy() {
        // Releasing the players and unregistering sit in the try so that a failure there cannot
        // skip super.onDestroy in the finally block.
        try {
            GSYVideoManager.releaseAllVideos();
            CEventUtils.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Resumes the shared video manager while the screen is visible; onStop pauses it
            // again.
            GSYVideoManager.onResume();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            GSYVideoManager.onPause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void initView() {
        // Order matters: netCallBack must exist before requestCityList hands it over, and
        // cityAdapter must exist before the city result arrives. The mention lists are created in
        // initAdapter, but the listeners bound earlier only read them on later user input.
        CBarUtils.setStatusBarView(SSendActivity.this, vBar);
        initCallback();
        bindListeners();
        initAdapter();
        requestCityList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sSelectEvent(SSelectEvent event) {
        try {
            if (event != null) {
                if (event.getValue() != null) {
                    // Uploads the file named by the event as a jpg of kind "video_photo" under
                    // command 160034, so its success lands in the cover branch of netCallBack; a
                    // null event or value is ignored.
                    CNetUtils.uploadFile(this, 160034, event.getValue(), "video_photo", "jpg", netCallBack);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initCallback() {
        netCallBack = new CNetCallBack() {

            @Override
            public void onSuccess(int cmd, String result) {
                // Commands handled: 160034 cover upload, 160008 video upload, 160007 post creation
                // and 160002 city lookup; any other command is ignored.
                switch (cmd) {
                    case 160034: {
                        //上传照片
                        imagePath = result;
                        ivPhotoSend.setVisibility(View.VISIBLE);//照片发送显示
                        ivPhotoClose.setVisibility(View.VISIBLE);//照片关闭显示
                        ivPhotoNo.setVisibility(View.GONE);

                        String host= CMMKVUtils.getString("cali");
                        CGlideUtils.loadImage(SSendActivity.this,host+imagePath,ivPhotoSend);
                    }
                    break;
                    case 160008: {
                        // A null video URL re-enables send so the user can retry. Otherwise the
                        // post request follows, and send stays disabled until it fails or the
                        // screen closes.
                        if (result != null) {
                            createVideoPostFor(result);

                        } else {
                            tvSend.setEnabled(true);
                        }

                    }
                    break;
                    case 160007: {
                        //投稿
                        CToastUtils.showShortToast(SSendActivity.this, getString(R.string.fasongchenggong_9db9a7e394cef5612605f28e0da1189b));
                        finish();
                    }
                    break;
                    case 160002: {//城市列表
                        // The response is taken as a single city name, which becomes both the only
                        // list entry and the selected city; an empty result leaves the list as it
                        // was.
                        if (!StringUtils.isEmpty(result)) {
                            List<SCityModel> citys = new ArrayList<>();
                            SCityModel city = new SCityModel();
                            city.setName(result);
                            citys.add(city);
                            cityAdapter.setSelectedCity(result);
                            cityAdapter.setList(citys);
                        }
                    }
                    break;
                }
            }

            @Override
            public void onFailure(int cmd, int code, String msg) {
                // Only the video upload and post steps disable the send button, so only their
                // failures re-enable it; every failure shows the returned message.
                if (cmd == 160008 || cmd == 160007) {
                    tvSend.setEnabled(true);
                }
                CToastUtils.showShortToast(SSendActivity.this, msg);
            }
        };

    }

    public final void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The city list scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        cityAdapter = new SSendCityAdapter(this);
        rvList.setAdapter(cityAdapter);

        mentionNames = new ArrayList<>();
        mentionUsers = new ArrayList<>();

    }


    public final void bindListeners() {

        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //@
        tvAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SAtDialog dialog = new SAtDialog(SSendActivity.this);
                dialog.setCallBack(new SAtCallBack() {
                    @Override
                    public void onUserAt(CUserModel user) {
                        // A chosen user is inserted at the cursor only if it has a nickname;
                        // otherwise the choice is ignored.
                        if (user != null) {
                            if (user.getNickname() != null) {
                                insertMention(user, user.getNickname());
                            }
                        }
                    }
                });
                dialog.show();

            }
        });
        //城市
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //发送
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPost();
            }
        });
        //视频加号
        ivVideoNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                CPhotoUtils.pickVideo(SSendActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used.
                        if (result != null && result.size() > 0) {
                            //选中对象
                            LocalMedia media = result.get(0);

                            if (media != null && media.getRealPath() != null) {
                                long length = media.getDuration();
                                // A video longer than 20 * 1000 (20000) in getDuration's unit is
                                // refused with an info dialog, and nothing else changes, so an
                                // earlier video stays in place.
                                if (length > 20 * 1000) {
                                    CBaseInfoDialog dlg = new CBaseInfoDialog(SSendActivity.this);
                                    dlg.setType(1);
                                    dlg.setInfo(getString(R.string.a20miaoyishangshipin_460eb08ac7b1837a99d09eca56d0010f));
                                    dlg.setOkText(getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c));
                                    dlg.show();
                                    return;
                                }
                                videoPath = media.getRealPath();
                                LogUtils.a("aaaa---" + media.toString());

                                //设置缩略图
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                                        MediaStore.Video.Thumbnails.MINI_KIND);
                                IvSVideoContent.setImageBitmap(bitmap);
                                // The listener reads videoPath when tapped, so it always opens the
                                // video currently chosen.
                                IvSVideo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", videoPath);
                                    }
                                });
                                // A new video invalidates any earlier cover, so imagePath is
                                // cleared and the cover slot returns to its empty "add" state;
                                // sending then waits for a new cover.
                                imagePath = null;
                                IvSVideo.setVisibility(View.VISIBLE);//遮罩
                                IvSVideoContent.setVisibility(View.VISIBLE);//视频内容
                                ivCLoseNo.setVisibility(View.VISIBLE);//关闭
                                ivVideoNo.setVisibility(View.GONE);//视频加号只能添加一个
                                tvLoadPhoto.setVisibility(View.VISIBLE);//加载封面图
                                ivPhotoNo.setVisibility(View.VISIBLE);//封面图加号
                                ivPhotoSend.setVisibility(View.GONE);//发送
                                ivPhotoClose.setVisibility(View.GONE);//关闭没有

                            } else {
                                LogUtils.a("aaaa");
                            }
                        } else {
                            LogUtils.a("aaaa-");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        //视频关闭
        ivCLoseNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the video resets both the video slot and the cover slot, drops both
                // paths and releases the players.
                IvSVideo.setVisibility(View.GONE);
                IvSVideoContent.setVisibility(View.GONE);
                ivCLoseNo.setVisibility(View.GONE);
                ivVideoNo.setVisibility(View.VISIBLE);
                tvLoadPhoto.setVisibility(View.GONE);
                ivPhotoNo.setVisibility(View.GONE);
                ivPhotoSend.setVisibility(View.GONE);
                ivPhotoClose.setVisibility(View.GONE);
                videoPath = null;
                imagePath = null;
                GSYVideoManager.releaseAllVideos();
            }
        });

        //图片加号
        ivPhotoNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a cover needs a chosen video; without one the tap does nothing.
                if (videoPath != null) {
                    CRouterUtils.navigateWithString("/wxvideoeditt/EsayVideoPhotoActivity", "videoPath", videoPath);

                }
            }
        });
        etInfo.addTextChangedListener(new TextWatcher() {
            // Index of the @ of a mention whose trailing space is being deleted, or -1;
            // mentionOffset is the length of "@nick" at that moment, and lastText is the text
            // before the edit.
            private int mentionStart = -1;
            private int mentionOffset = 0;
            private String lastText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                try {
                    //删除@用户名后的空格时，记录要整体删除的提及
                    if (count == 1) {
                        lastText = charSequence + "";
                        String lastStr = lastText.substring(start, start + 1);
                        if (" ".equals(lastStr)) {
                            mentionStart = lastText.lastIndexOf("@", start);
                            String nick = lastText.substring(mentionStart, start);
                            String mentionNick = nick.replace("@", "");
                            // A space after an untracked word is simply deleted as normal.
                            if (mentionNames.contains(mentionNick)) {
                                mentionOffset = start - mentionStart;
                            } else {
                                mentionStart = -1;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    // Continuing the example, the text is now "hi @Tomx". indexOfMention searches
                    // lastText, which still holds "@Tom ", and finds ordinal 0. Entry 0 is removed
                    // from both lists, and range 3..7 is deleted, leaving "hi x" with the cursor
                    // at 3.
                    if (mentionStart != -1) {
                        if (mentionOffset > 1) {
                            int mentionIndex = indexOfMention(lastText, mentionStart);
                            if (mentionIndex >= 0) {
                                mentionNames.remove(mentionIndex);
                                mentionUsers.remove(mentionIndex);

                                int needDeleteStart = mentionStart;
                                // The reset comes before replace because replace fires this
                                // watcher again; without it, the nested call would try to delete
                                // the same mention a second time.
                                mentionStart = -1;
                                etInfo.getText().replace(needDeleteStart, needDeleteStart + mentionOffset, "");
                                etInfo.setSelection(needDeleteStart);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, so any edit that breaks a mention, such as typing inside
                // it or pasting over it, drops that mention from both lists.
                pruneMentions(editable.toString());
                // Whitespace-only text counts as 0. Above 50 chars only a toast shows: the text
                // is kept and the counter is not updated.
                if (editable.toString().trim().length() > 0) {
                    if (editable.length() > 50) {
                        CToastUtils.showShortToast(SSendActivity.this, getString(R.string.bunengchaoguo50zi_55ccce7696a6c7497a3d51a6acb2e2cd));
                    } else {
                        tvNum.setText(editable.length() + "/50");
                    }
                } else {
                    tvNum.setText("0/50");
                }
            }
        });
        etInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a tap sets the cursor, it is moved out of any mention it landed in.
                adjustCursorPosition();
            }
        });

        //图片关闭
        ivPhotoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the cover keeps the video; only the cover slot returns to "add".
                imagePath = null;
                ivPhotoNo.setVisibility(View.VISIBLE);
                ivPhotoSend.setVisibility(View.GONE);
                ivPhotoClose.setVisibility(View.GONE);
            }
        });
        //图片预览
        ivPhotoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePath != null) {
                    String host= CMMKVUtils.getString("cali");
                    // The preview needs the full URL, so the same host prefix used for display is
                    // added.
                    CPhotoUtils.previewImage(host+imagePath);

                }
            }
        });

    }

    public final void sendPost() {
        // Checks in this order: non-empty text (untrimmed, so spaces alone pass), a video, then a
        // cover, and shows a toast for the first one missing. When all pass, it keeps the text,
        // disables send to block repeat taps, and uploads the video under 160008; netCallBack
        // continues the chain.
        Editable info = etInfo.getText();

        if (info != null && info.length() > 0) {
            if (videoPath != null) {
                if (imagePath != null) {
                    StringBuilder builder1 = new StringBuilder();
                    builder1.append("");
                    builder1.append(info);
                    // Appending to a StringBuilder yields a plain String, without the mention
                    // colour spans.
                    messageText = builder1.toString();
                    LogUtils.a("aaaa--" + videoPath);

                    tvSend.setEnabled(false);
                    CNetUtils.uploadVideo(this, 160008, videoPath, netCallBack);

                } else {
                    CToastUtils.showShortToast(SSendActivity.this, getString(R.string.qingxuanzefengmiantu_5b90d1993249a33d06740406c818bc80));
                }
            } else {
                CToastUtils.showShortToast(SSendActivity.this, getString(R.string.qingxuanzeshipin_6f9fe00f84b7f1264353ead0f3d707cc));
            }
        } else {
            CToastUtils.showShortToast(SSendActivity.this, getString(R.string.qingshuruneirong_a11cc7a65b27f3993d58438d275f3447));
        }
    }


    public final void adjustCursorPosition() {
        // Keeps the cursor out of a mention. Example "@Ann hi": @ is at 0 and the name is "Ann"; a
        // cursor at 2 is within 0+3+1 = 4, so it moves to 5, just after the space. A cursor at 0,
        // at 5 or later stays where it is.
        try {
            if (TextUtils.isEmpty(etInfo.getText())) {
                return;
            }
            int currentCursorPosition = etInfo.getSelectionStart();
            if (currentCursorPosition <= 0) {
                return;
            }
            String currentText = "" + etInfo.getText();
            // Searching back from the cursor finds the nearest @ at or before it.
            int lastOfStart = currentText.lastIndexOf("@", currentCursorPosition);//返回@的坐标
            List<Integer> mentionPositions = getMentionPositions();//返回用户名的起始坐标
            // That @ counts only if it starts a tracked mention; its index among the positions is
            // also its index in mentionNames, since both follow text order.
            if (mentionPositions.contains(lastOfStart)) {
                int position = mentionPositions.indexOf(lastOfStart);
                if (position < mentionNames.size()) {
                    String name = mentionNames.get(position);
                    if (currentCursorPosition > lastOfStart) {
                        if (currentCursorPosition <= (lastOfStart + name.length() + 1)) {
                            //大于@位置，且不大于(@位置+用户名长度+1)(即用户名的长度加上后面的空格长度)
                            etInfo.setSelection(lastOfStart + name.length() + 2);
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void insertMention(CUserModel userModel, String nikename) {

        try {
            // The mention goes in at the cursor, and its list slot is chosen so the lists stay in
            // text order.
            int mentionStart = etInfo.getSelectionStart();

            // The slot is computed before the new name is added, because mentionIndexAt scans only
            // the mentions already tracked.
            int mentionInsertIndex = mentionIndexAt(mentionStart);
            if (mentionInsertIndex > -1) {
                //中间插入
                mentionNames.add(mentionInsertIndex, nikename);
                mentionUsers.add(mentionInsertIndex, userModel);
            } else {
                //尾部追加
                mentionNames.add(nikename);
                mentionUsers.add(userModel);
            }
            Editable oldEditableText = etInfo.getText();

            SpannableStringBuilder newEditableText = new SpannableStringBuilder(oldEditableText);

            String mentionText = "@" + nikename + " ";
            // htmlEncode escapes characters such as < or & in the nickname so that Html.fromHtml
            // shows them literally, and the font tag becomes a colour span.
            newEditableText.insert(mentionStart, Html.fromHtml(String.format("<font color='%s'>%s</font>", "#919DD2", TextUtils.htmlEncode(mentionText))));
            // setText fires the text watcher; the name is already in both lists, so pruneMentions
            // keeps it.
            etInfo.setText(newEditableText);

            // The cursor ends just after the trailing space.
            etInfo.setSelection(mentionStart + mentionText.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final int mentionIndexAt(int atIndex) {
        // Maps a text offset to the list index where a mention inserted there belongs; -1 means
        // append. Example positions [3, 10]: offset 0 gives 0, 5 gives 1, 10 gives 1 and 15 gives
        // -1. With no tracked mentions, the result is -1.
        List<Integer> mentionStartIndex = getMentionPositions();

        int insertInfoIndex = -1;
        if (mentionStartIndex.size() > 0) {
            if (atIndex <= mentionStartIndex.get(0)) {
                insertInfoIndex = 0;
            } else if (atIndex == mentionStartIndex.get(mentionStartIndex.size() - 1)) {
                insertInfoIndex = mentionStartIndex.size() - 1;
            } else if (atIndex < mentionStartIndex.get(mentionStartIndex.size() - 1)) {
                for (int i = 0; i < mentionStartIndex.size(); i++) {
                    if (atIndex > mentionStartIndex.get(i) && atIndex <= mentionStartIndex.get(i + 1)) {
                        insertInfoIndex = i + 1;
                        break;
                    }
                }
            }
        }
        return insertInfoIndex;
    }

    public final int indexOfMention(String text, int mentionStart) {
        // Returns the ordinal of the match starting at mentionStart, counting only "@name "
        // matches whose names are tracked. It returns -1 if none starts there or if the text or
        // the list is empty. The pattern is an @, then characters that are neither @ nor
        // whitespace, then one whitespace character.
        List<String> nikename = new ArrayList<>();
        if (!StringUtils.isEmpty(text) && mentionNames.size() > 0) {
            String regex = "@([^@\\s]*)\\s";
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = pattern.matcher(text);
            int index = 0;
            while (m.find()) {
                // Stripping the @ and the space leaves the bare nickname to compare with
                // mentionNames.
                String name = m.group().replace("@", "").replace(" ", "");

                if (mentionNames.contains(name)) {
                    String message = "getIndexListNum: " + mentionStart + "------" + m.start();

                    if (mentionStart == m.start()) {
                        return index;
                    } else {
                        index++;
                    }
                }
            }
        }
        return -1;
    }

    private void pruneMentions(String text) {
        // Drops each tracked mention whose "@name " no longer appears, searching for each name
        // only after the end of the previous match, so list order must match text order. Example:
        // names [A, B] in the text "@B @A ": A is found at 3, the search resumes at 6, and B is
        // not found, so it is removed, leaving [A]. i advances only on a match, because a removal
        // shifts the next entry into i.
        int from = 0;
        for (int i = 0; i < mentionNames.size(); ) {
            String mention = "@" + mentionNames.get(i) + " ";
            int at = text.indexOf(mention, from);
            if (at < 0) {
                mentionNames.remove(i);
                mentionUsers.remove(i);
            } else {
                from = at + mention.length();
                i++;
            }
        }
    }

    public final List<Integer> getMentionPositions() {
        // Collects, in text order, the start offset of every "@name " match in the current text
        // whose name is tracked; empty text or no tracked names gives an empty list.
        List<Integer> mentionPositions = new ArrayList<>();

        Editable e = etInfo.getText();
        String text = "" + e;
        if (!StringUtils.isEmpty(text) && mentionNames.size() > 0) {
            String regex = "@([^@\\s]*)\\s";
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = pattern.matcher(text);
            while (m.find()) {
                String name = m.group().replace("@", "").replace(" ", "");
                if (mentionNames.contains(name)) {
                    mentionPositions.add(m.start());
                }
            }
        }

        return mentionPositions;
    }

    public final void requestCityList() {
        // The response is handled in the 160002 branch of netCallBack.
        CNetUtils.get(this, 160002, "https://app.example/api/system/backCity", netCallBack);
    }

    public final void createVideoPostFor(String videoUrl) {
        // Called with the URL returned by the video upload. It combines that URL with the cover
        // path, the text kept by sendPost, the selected city if any, the mentioned users' ids and
        // the current user's id. It posts under 160007, whose success closes the screen.
        HashMap<String, String> params = CNetUtils.getBaseParams(SSendActivity.this);
        params.put("post_type", "4");
        params.put("video", videoUrl);
        params.put("img_list_0", imagePath);
        params.put("msg", messageText);


        String city = cityAdapter.getSelectedCity();
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (mentionUsers != null && mentionUsers.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // Ids are joined by commas in mention order: ids 7 and 9 give "7,9", and a single id 7
            // gives "7".
            if (mentionUsers.size() > 1) {
                for (int i = 0; i < mentionUsers.size() - 1; i++) {
                    builder.append(mentionUsers.get(i).getCt_id()).append(",");
                }
            }
            builder.append(mentionUsers.get(mentionUsers.size() - 1).getCt_id());
            params.put("atString", builder + "");
        }
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            // The signed-in user's user_id is sent as ct_id; without a stored user, the field is
            // left out.
            params.put("ct_id", userModel.getUser_id());
        }
        CNetUtils.post(this, 160007, "https://app.example/api/userpost/createVideo", params, netCallBack);
    }

}

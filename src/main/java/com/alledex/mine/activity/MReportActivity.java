/*
 * Screen for sending either feedback (fromType "1") or a report that carries toCtId as r_ct_id,
 * together with free text and at most four image entries. onCreate binds the views, injects the
 * intent extras and then builds one CNetCallBack whose onSuccess switches on the request code, so
 * the cause list, image uploads and the submit all reply through it. The photo list starts with a
 * single empty entry that acts as the add slot. Picker listeners in this package set
 * pendingPosition, replacePosition and imageType through the static accessors before calling
 * uploadPhoto, and the upload reply then inserts or replaces an entry. A successful submit shows
 * the server message, jumps to the comment list route and finishes.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MReportImageAdapter;
import com.alledex.mine.adapter.MReportReasonAdapter;
import com.alledex.mine.port.MGuardTimeCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/activity/MReportActivity")
public class MReportActivity extends CBaseActivity {
    @BindView(4370)
    public View vBar;
    @BindView(4305)
    public TextView tvTitle;
    @BindView(4275)
    public TextView tvSave;
    @BindView(4132)
    public TextView tv_btn_confirm;
    @BindView(3939)
    public RecyclerView rvReason;
    @BindView(3459)
    public EditText etInfo;
    @BindView(4232)
    public TextView tvNum;
    @BindView(3937)
    public RecyclerView rvPhoto;
    @BindView(3567)
    public ImageView ivBack;
    @BindView(4263)
    public TextView tvReason;

    public MReportReasonAdapter reasonAdapter;
    public MReportImageAdapter photoAdapter;
    /**
     * One callback instance is passed to every request on this screen; the request code tells
     * onSuccess which branch to run.
     */
    public CNetCallBack netCallBack;
    @Autowired
    public String toCtId;
    /**
     * Set only by the reason adapter's listener; a report is refused while this is still null.
     */
    public String cause;
    /**
     * Starts as "jpg"; the picker listeners switch it to "png" when the picked file's MIME type
     * contains "png".
     */
    public String imageType = "jpg";
    /**
     * Request code that uploadPhoto passes along: the listeners store 140070 for an added photo
     * and 140079 for a replacement.
     */
    public int pendingPosition;
    /**
     * Index of the photo entry that a 140079 upload reply overwrites.
     */
    public int replacePosition;

    //对外暴露三个方法
    public static String setCause(MReportActivity activity, String cause) {
        // Returns its argument, so a caller can assign and use the value in one expression.
        activity.cause = cause;
        return cause;
    }

    public static String setImageType(MReportActivity activity, String imageType) {
        activity.imageType = imageType;
        return imageType;
    }

    public static void forwardUpload(MReportActivity activity, String localPath) {
        activity.uploadPhoto(localPath);
    }

    public static void forwardSubmit(MReportActivity activity) {
        activity.submitReportData();
    }

    public static MReportReasonAdapter getReasonAdapter(MReportActivity activity) {
        return activity.reasonAdapter;
    }

    public static int getReplacePosition(MReportActivity activity) {
        return activity.replacePosition;
    }

    public static MReportImageAdapter getPhotoAdapter(MReportActivity activity) {
        return activity.photoAdapter;
    }

    @Autowired
    public String fromType;//"1":意见反馈，其余:举报
    /**
     * Resolved by route path during inject; used after a successful submit to open the comment
     * list.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mreport);
        ButterKnife.bind(this);
        // Must run before initView, because updateTitleByFromType reads fromType and the submit
        // reply uses jumpProvider.
        ARouter.getInstance().inject(this);
        initView();
    }

    public final void initView() {
        // tvSave is the visible submit button and tv_btn_confirm is hidden, yet both call
        // submitReportData.
        tvSave.setVisibility(View.VISIBLE);
        tv_btn_confirm.setVisibility(View.GONE);
        CBarUtils.setStatusBarHeight(this, vBar);

        // The callback must exist before updateTitleByFromType may send the cause request, and
        // initRecyclers must run first so reasonAdapter is set when that reply calls setList on
        // it.
        initCallback();
        initListener();
        initRecyclers();
        updateTitleByFromType();
    }

    public final void updateTitleByFromType() {
        // Feedback hides the reason picker and skips loading causes; any other value, null
        // included, is treated as a report.
        if ("1".equals(fromType)) {
            tvReason.setVisibility(View.GONE);
            rvReason.setVisibility(View.GONE);
            tvTitle.setText(R.string.m_report_feedback);
        } else {
            tvReason.setVisibility(View.VISIBLE);
            rvReason.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.jubao_bff74409a0b370361a03e4c48ce3a3ca);
            loadReportCauses();
        }
    }

    public final void initRecyclers() {
        // Reasons sit in two columns; photos below use four columns, matching the four-entry cap
        // in the upload reply.
        rvReason.setLayoutManager(new GridLayoutManager(this, 2));
        rvReason.setHasFixedSize(true);
        reasonAdapter = new MReportReasonAdapter(this);
        reasonAdapter.setListener(new MGuardTimeCallBack() {
            @Override
            public void onResult(String content) {
                // Stores the tapped text as the cause, marks it selected, then redraws the whole
                // grid so the earlier choice is cleared.
                setCause(MReportActivity.this, content);
                reasonAdapter.setSelectedItem(content);
                reasonAdapter.notifyDataSetChanged();
            }
        });
        rvReason.setAdapter(reasonAdapter);

        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvPhoto.setHasFixedSize(true);
        PhotoCallback photoCallback = new PhotoCallback(this);
        photoAdapter = new MReportImageAdapter(this);
        photoAdapter.setCallBack(photoCallback);
        rvPhoto.setAdapter(photoAdapter);
        // The single empty string is the add slot; uploads are placed before it, and submit skips
        // empty entries.
        List<String> addData = new ArrayList<>();
        addData.add("");
        photoAdapter.setList(addData);
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s + "" turns the Editable into a String for the emptiness check; the counter
                // shows the length over 300, e.g. "12/300".
                if (!StringUtils.isEmpty(s + "")) {
                    tvNum.setText(s.length() + "/300");
                } else {
                    tvNum.setText("0" + "/300");
                }
            }
        });

        tv_btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReportData();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReportData();
            }
        });
    }

    public final void initCallback() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int code, String result) {
                // There is no default branch, so a code not listed here is ignored.
                switch (code) {
                    case 140106:
                        // Joins the stored "cali" string with the result, then places the entry by
                        // the same slot rules as 140070.
                        String dataUrl = CMMKVUtils.getString("cali") + result;
                        if (!StringUtils.isEmpty(dataUrl) && photoAdapter != null) {
                            List<String> listPhoto = photoAdapter.getData();
                            // Places the new URL at index size-1, ahead of the trailing add slot:
                            // [""] becomes [url, ""], and [a, b, ""] becomes [a, b, url, ""].
                            if (listPhoto.size() > 0 && listPhoto.size() < 4) {
                                int index = listPhoto.size() - 1;
                                photoAdapter.addData(index, dataUrl);
                            } else if (listPhoto.size() == 4) {
                                String getData = listPhoto.get(3);
                                if (StringUtils.isEmpty(getData)) {
                                    photoAdapter.setData(3, dataUrl);
                                }
                            }
                        }
                        break;
                    case 140070://上传图片（举报界面）
                        if (!StringUtils.isEmpty(result) && photoAdapter != null) {
                            List<String> list = photoAdapter.getData();
                            if (list.size() > 0 && list.size() < 4) {
                                int index = list.size() - 1;
                                photoAdapter.addData(index, result);
                            } else if (list.size() == 4) {
                                String getData = list.get(3);
                                if (StringUtils.isEmpty(getData)) {
                                    photoAdapter.setData(3, result);
                                }
                            }
                        }
                        break;
                    case 140079://重新上传某张
                        // The size check keeps a stale replacePosition, left over from a deletion
                        // after the dialog opened, from writing past the end of the list.
                        if (!StringUtils.isEmpty(result) && photoAdapter != null && photoAdapter.getData().size() > replacePosition) {
                            photoAdapter.setData(replacePosition, result);
                        }
                        break;
                    case 140028://举报原因
                        // The reply must be a JSON array of strings; when fromJson returns null
                        // the grid stays as it was.
                        List<String> list = CGsonUtils.fromJson(result, new TypeToken<List<String>>() {
                        });
                        if (list != null) {
                            reasonAdapter.setList(list);
                        }
                        break;
                    case 140029://提交反馈或举报
                        // Shows the message, opens the comment list route, then closes this
                        // screen.
                        CToastUtils.showShortToast(MReportActivity.this, result);
                        jumpProvider.jump(MReportActivity.this, "/home/e/comment_list", null);
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                // A failure for any request code only shows the message; the photo list and the
                // inputs keep their current state.
                CToastUtils.showShortToast(MReportActivity.this, message);
            }
        };
    }

    //重置要替换的点击位置
    public static int setReplacePosition(MReportActivity activity, int replacePosition) {
        activity.replacePosition = replacePosition;
        return replacePosition;
    }

    //重置要上传图片回调的类型
    public static int setPendingPosition(MReportActivity activity, int pendingPosition) {
        activity.pendingPosition = pendingPosition;
        return pendingPosition;
    }

    /**
     * Checks run in order: the text must not be empty, then a report also needs a cause. Only then
     * are the parameters built and sent under request code 140029.
     */
    public final void submitReportData() {
        if ("1".equals(fromType)) {
            Editable info = etInfo.getText();
            if (info != null && info.length() > 0) {
                // Starts from the shared request parameters and adds this screen's fields to them.
                HashMap<String, String> params = CNetUtils.buildCommonParams(this);
                CUserModel model = CMMKVUtils.getUserModel();
                if (model != null) {
                    // Feedback sends the user model's user id as ct_id, while the report branch
                    // below sends its ct id; neither is sent when no user model is stored.
                    params.put("ct_id", model.getUser_id());
                }

                String infoStr = info + "";
                params.put("info", infoStr);

                if (photoAdapter != null && photoAdapter.getData().size() > 0) {
                    List<String> list = photoAdapter.getData();
                    // The images are joined only when the first entry is a URL; with just the
                    // empty add slot, no imgs field is sent.
                    String open = list.get(0);
                    if (!StringUtils.isEmpty(open)) {
                        StringBuilder imgs = new StringBuilder(open);
                        if (list.size() > 1) {
                            // Later entries are appended with "###", and empty ones are skipped:
                            // [a, b, ""] gives "a###b".
                            for (int i = 1; i < list.size(); i++) {
                                String next = list.get(i);
                                if (!StringUtils.isEmpty(next)) {
                                    imgs.append("###");
                                    imgs.append(next);
                                }
                            }
                        }
                        params.put("imgs", imgs.toString());
                    }
                }

                CNetUtils.sendRequestWithParams(this, 140029, "https://backend.example/api/system/faq", params, netCallBack);

                // Runs once per send, right after the request goes out and before any reply.
                MyUtils.trackAdjustEvent("r2hb4e");
            } else {
                CToastUtils.showShortToast(MReportActivity.this, getString(R.string.m_report_rong));
            }
        } else {
            Editable info = etInfo.getText();
            if (info != null && info.length() > 0) {
                if (cause != null) {
                    HashMap<String, String> params = CNetUtils.buildCommonParams(this);
                    CUserModel model = CMMKVUtils.getUserModel();
                    if (model != null) {
                        params.put("ct_id", model.getCt_id());
                    }
                    // toCtId stays null when the to_ct_id extra was absent.
                    params.put("r_ct_id", toCtId);
                    params.put("cause", cause);
                    params.put("info", etInfo.getText() + "");
                    if (photoAdapter != null && photoAdapter.getData().size() > 0) {
                        List<String> list = photoAdapter.getData();
                        String open = list.get(0);
                        if (!StringUtils.isEmpty(open)) {
                            StringBuilder imgs = new StringBuilder(open);

                            if (list.size() > 1) {
                                for (int i = 1; i < list.size(); i++) {
                                    String next = list.get(i);
                                    if (!StringUtils.isEmpty(next)) {
                                        imgs.append("###");
                                        imgs.append(next);
                                    }
                                }
                            }
                            params.put("imgs", imgs.toString());
                        }
                    }
                    CNetUtils.sendRequestWithParams(this, 140029, "https://backend.example/api/user/userReport", params, netCallBack);
                } else {
                    // This prompt shows only when text is present but no reason has been picked.
                    CToastUtils.showShortToast(MReportActivity.this, getString(R.string.qingxuanzejubaoyuany_73f7a04587b6b9e3fabafe4629c9e261));
                }
            } else {
                CToastUtils.showShortToast(MReportActivity.this, getString(R.string.m_report_rong));
            }
        }
    }

    /**
     * Uploads under the request code that the pick listener stored in pendingPosition: 140070
     * adds a photo, 140079 replaces the one at replacePosition.
     */
    public final void uploadPhoto(String localPath) {
        CNetUtils.uploadFileToOss(this, pendingPosition, localPath, "photo", imageType, netCallBack);
    }

    public final void loadReportCauses() {
        // The reply goes to the 140028 branch, which fills the reason grid.
        CNetUtils.sendDefaultRequest(this, 140028, "https://backend.example/api/system/reportCause", netCallBack);
    }
}

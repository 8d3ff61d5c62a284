/*
 * Shows the current user's cached profile and edits it one field at a time. onCreate binds views,
 * injects jumpProvider, registers the result launcher, builds the one shared network callback and
 * wires the click listeners; onStart redraws every row from the MMKV user cache. The name, sign,
 * star, city and language tags open child activities through resultLauncher, whose callback
 * re-reads the cache when they return. The head, sex and birthday editors and the province/city
 * picker send saveInfo posts, and the request code of each post tells netCallBack which branch
 * updates the cache and the view and posts MMedalEvent.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.dialog.MSexDialog;
import com.alledex.mine.model.MCityModel;
import com.alledex.mine.model.MMedalEvent;
import com.alledex.mine.model.MProvinceModel;
import com.alledex.mine.port.MGuardTimeCallBack;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/activity/minfoeditactivity")
public class MInfoEditActivity extends CBaseActivity {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.v_bar)
    public View vBar;

    @BindView(R2.id.iv_back)
    public ImageView ivBack;

    @BindView(R2.id.iv_head)
    public ImageView ivHead;
    @BindView(R2.id.tv_head_tag)
    public TextView tvHeadTag;
    @BindView(R2.id.tv_name_tag)
    public TextView tvNameTag;
    @BindView(R2.id.tv_sex_tag)
    public TextView tvSexTag;
    @BindView(R2.id.tv_birthday_tag)
    public TextView tvBirthdayTag;
    @BindView(R2.id.tv_city_tag)
    public TextView tvCityTag;
    @BindView(R2.id.tv_sign_tag)
    public TextView tvSignTag;
    @BindView(R2.id.tv_star_tag)
    public TextView tvStarTag;
    @BindView(R2.id.tv_language_tag)
    public TextView tvLanguageTag;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_sex)
    public TextView tvSex;
    @BindView(R2.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R2.id.tv_city)
    public TextView tvCity;
    @BindView(R2.id.tv_sign)
    public TextView tvSign;
    @BindView(R2.id.tv_star)
    public TextView tvStar;
    @BindView(R2.id.tv_language)
    public TextView tvLanguage;

    /**
     * Filled by ARouter.inject in onCreate from the provider at this route, and null until then;
     * the avatar save branch uses it to navigate.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;

    /**
     * One callback is shared by every request on this screen, and onSuccess tells requests apart
     * only by the request code each caller passes, so a new request needs its own code and its own
     * switch case.
     */
    public CNetCallBack netCallBack;
    /**
     * 时间选择器
     */
    public TimePickerView timePicker;
    /**
     * 城市选择器
     */
    public OptionsPickerView<Object> optionsPicker;
    /**
     * provinces and cities are kept parallel: cities.get(i) holds the city names of
     * provinces.get(i), and both the two-level picker and its bounds checks rely on that.
     */
    public List<Object> provinces;
    public List<List<Object>> cities;
    /**
     * Registered in initView during onCreate, because AndroidX requires registration before the
     * activity reaches STARTED; registering from a click handler would throw.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * File type passed to the avatar upload; the image pick callback overwrites it before each
     * upload, so the jpg default only matters if uploadAvatar is called some other way.
     */
    public String imageType = "jpg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_info_edit);
        // Views must be bound before initView, which reads vBar and the tag views.
        ButterKnife.bind(this);
        // Fills jumpProvider, which must be set before any avatar save answer arrives.
        ARouter.getInstance().inject(this);
        initView();
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        // The launcher and the callback are created before initListener, so every click handler
        // finds both fields already set.
        registerResultLauncher();
        createNetCallBack();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        //每次进入页面都刷新用户资料
        refreshUserInfo();
    }

    /**
     * Redraws all rows from the cached user; with no cached user nothing changes and the layout's
     * own texts stay. Each empty or null text falls back to the wu_ placeholder string.
     */
    public final void refreshUserInfo() {
        CUserModel userModel = CMMKVUtils.getUser();
        if (userModel != null) {
            tvName.setText(StringUtils.isEmpty(userModel.getNickname()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getNickname());
            // Only sex code "2" selects the nu_ string; any other value, null included, shows the
            // nan_ string, so "1" and null both give nan_.
            tvSex.setText(getString("2".equals(userModel.getSex()) ? R.string.nu_87c835a6b1749374a7524a596087b296 : R.string.nan_36a4908a557796858a347c063a73ce60));
            tvBirthday.setText(StringUtils.isEmpty(userModel.getBirthday()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getBirthday());
            // The city row is filled from the country field here and in the result launcher, while
            // the 140044 branch writes the city field into the same row.
            tvCity.setText(StringUtils.isEmpty(userModel.getCountry()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getCountry());
            tvSign.setText(StringUtils.isEmpty(userModel.getUser_introduce()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getUser_introduce());
            tvLanguage.setText(StringUtils.isEmpty(userModel.getUser_language_name()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getUser_language_name());
            tvStar.setText(StringUtils.isEmpty(userModel.getHobbies()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getHobbies());
            // Only a null URL gets the bundled default drawable; an empty string is still handed
            // to Glide.
            if (userModel.getIcon_url() != null) {
                CGlideUtils.loadImage(this, userModel.getIcon_url(), ivHead);
            } else {
                ivHead.setImageResource(R.drawable.morentouxiangxhdpi);
            }
        }
    }

    public final void createNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onFailure(int what, int errCode, String error) {
                // Failures of every request code end here: what and errCode are ignored, only the
                // server message is toasted, and nothing shown or cached is changed.
                CToastUtils.showShortToast(MInfoEditActivity.this, error);
            }

            @Override
            public void onSuccess(int what, String result) {
                // Codes with no case fall through and are ignored.
                switch (what) {
                    //省市列表
                    case 140042:
                        List<MProvinceModel> mProvinceModelList = CGsonUtils.fromJson(result, new TypeToken<List<MProvinceModel>>() {
                        });
                        // An empty or unparsable list keeps the previous provinces and cities and
                        // shows no picker.
                        if (mProvinceModelList != null && mProvinceModelList.size() > 0) {
                            provinces = new ArrayList<Object>();
                            cities = new ArrayList<List<Object>>();
                            // A null province is skipped in both lists, and a province without
                            // cities still gets an empty list, so the indexes stay aligned; for
                            // example [A with x,y], null, [B with none] gives provinces [A, B] and
                            // cities [[x, y], []].
                            for (int i = 0; i < mProvinceModelList.size(); i++) {
                                MProvinceModel provinceModel = mProvinceModelList.get(i);
                                if (provinceModel != null) {
                                    provinces.add(provinceModel.getProvince());
                                    List<MCityModel> cityModelList = provinceModel.getCity();
                                    if (cityModelList != null && cityModelList.size() > 0) {
                                        List<Object> cityList = new ArrayList<Object>();
                                        for (int j = 0; j < cityModelList.size(); j++) {
                                            cityList.add(cityModelList.get(j).getShortname());
                                        }
                                        cities.add(cityList);
                                    } else {
                                        cities.add(new ArrayList<Object>());
                                    }
                                }
                            }

                            // showCityPicker hands these two lists to setPicker, so it must run
                            // only after both are filled.
                            showCityPicker();
                        }

                        break;
                    //头像地址返回后保存资料
                    case 140058:
                        // Here the answer itself is used as the icon URL; the save is posted with
                        // code 140059 so its answer returns to this same callback.
                        if (result != null) {
                            HashMap<String, String> params = CNetUtils.getParams(MInfoEditActivity.this);
                            params.put("icon_url", result);
                            CNetUtils.post(MInfoEditActivity.this, 140059, "https://api.appserver.example/api/user/saveInfo", params, netCallBack);
                        } else {
                            CToastUtils.showShortToast(MInfoEditActivity.this, getString(R.string.shangchuanshibaiqing_e0b948a1212135e383b20715898c5872));
                        }
                        break;
                    //头像文件上传完成，拼接前缀后保存资料
                    case 140106:
                        // The upload answer is appended to the string stored under the cali key;
                        // for example a stored value P and an answer a.jpg give icon_url Pa.jpg.
                        String endPoint = CMMKVUtils.getString("cali");
                        if (result != null) {
                            HashMap<String, String> params = CNetUtils.getParams(MInfoEditActivity.this);
                            params.put("icon_url", endPoint + result);
                            CNetUtils.post(MInfoEditActivity.this, 140059, "https://api.appserver.example/api/user/saveInfo", params, netCallBack);
                        } else {
                            CToastUtils.showShortToast(MInfoEditActivity.this, getString(R.string.shangchuanshibaiqing_e0b948a1212135e383b20715898c5872));
                        }
                        break;
                    //头像保存结果
                    case 140059:
                        CUserModel userModel = CGsonUtils.fromJson(result, CUserModel.class);
                        // An answer without an icon URL counts as a failed upload and stops before
                        // the cache is touched.
                        if (userModel == null || userModel.getIcon_url() == null) {
                            CToastUtils.showShortToast(MInfoEditActivity.this, getString(R.string.shangchuanshibaiqing_e0b948a1212135e383b20715898c5872));
                            return;
                        }
                        CUserModel saveModel = CMMKVUtils.getUser();
                        // Caching, reloading the image, posting the event and jumping to the
                        // /home/e/mine route all happen only when a cached user exists.
                        if (saveModel != null) {
                            saveModel.setIcon_url(userModel.getIcon_url());
                            CMMKVUtils.saveUser(saveModel);
                            CGlideUtils.loadImage(MInfoEditActivity.this, userModel.getIcon_url(), ivHead);
                            CEventUtils.post(new MMedalEvent());
                            jumpProvider.jump(MInfoEditActivity.this, "/home/e/mine", null);
                        }
                        break;
                    //性别保存结果
                    case 140120:
                        CUserModel sexUserModel = CGsonUtils.fromJson(result, CUserModel.class);
                        // The cache and the label change only when a cached user exists, but
                        // MMedalEvent is posted for any parsed answer.
                        if (sexUserModel != null) {
                            CUserModel userModel1 = CMMKVUtils.getUser();
                            if (userModel1 != null) {
                                // The label follows the sex code in the server's answer, not the
                                // code that was sent.
                                String sex = sexUserModel.getSex();
                                userModel1.setSex(sex);
                                CMMKVUtils.saveUser(userModel1);
                                if ("2".equals(sex)) {
                                    tvSex.setText(R.string.nu_87c835a6b1749374a7524a596087b296);
                                } else {
                                    tvSex.setText(R.string.nan_36a4908a557796858a347c063a73ce60);
                                }
                            }

                            CEventUtils.post(new MMedalEvent());
                        }
                        break;
                    //生日保存结果
                    case 140043:
                        CUserModel birthdayUserModel = CGsonUtils.fromJson(result, CUserModel.class);
                        // Birthday and constellation from the answer are cached together, while
                        // the label is updated from the answer even without a cached user, with
                        // null shown as empty.
                        if (birthdayUserModel != null) {
                            CUserModel userModel1 = CMMKVUtils.getUser();
                            if (userModel1 != null) {
                                userModel1.setBirthday(birthdayUserModel.getBirthday());
                                userModel1.setConstellation(birthdayUserModel.getConstellation());
                                CMMKVUtils.saveUser(userModel1);
                            }
                            CEventUtils.post(new MMedalEvent());

                            tvBirthday.setText(MyUtils.nullToEmpty(birthdayUserModel.getBirthday()));
                        }
                        break;
                    //所在地保存结果
                    case 140044:
                        CUserModel locationUserModel = CGsonUtils.fromJson(result, CUserModel.class);
                        if (locationUserModel != null) {
                            CUserModel userModel1 = CMMKVUtils.getUser();
                            if (userModel1 != null) {
                                // Only the city is cached from the answer; the province sent by
                                // saveLocation is not stored locally.
                                userModel1.setCity(locationUserModel.getCity());
                                CMMKVUtils.saveUser(userModel1);
                            }

                            CEventUtils.post(new MMedalEvent());
                            tvCity.setText(MyUtils.nullToEmpty(locationUserModel.getCity()));
                        }
                        break;
                }
            }
        };
    }

    public final void registerResultLauncher() {
        // The callback ignores the result code and data: whether the child activity saved or was
        // cancelled, the five rows it can edit are redrawn from whatever the cache holds. Sex,
        // birthday and head are not touched.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    CUserModel userModel = CMMKVUtils.getUser();
                    if (userModel != null) {
                        tvName.setText(StringUtils.isEmpty(userModel.getNickname()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getNickname());
                        tvSign.setText(StringUtils.isEmpty(userModel.getUser_introduce()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getUser_introduce());
                        tvStar.setText(StringUtils.isEmpty(userModel.getHobbies()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getHobbies());
                        tvCity.setText(StringUtils.isEmpty(userModel.getCountry()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getCountry());
                        tvLanguage.setText(StringUtils.isEmpty(userModel.getUser_language_name()) ? getString(R.string.wu_d81bb206a889656035b929cd8bb1ef10) : userModel.getUser_language_name());
                    }
                } catch (Exception e) {
                    // An exception while redrawing is printed and swallowed, so any rows after the
                    // failing one keep their old text.
                    e.printStackTrace();
                }
            }
        });
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHeadTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CPhotoUtils.pickImage(MInfoEditActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first picked item is used; a null or empty list does nothing.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            if (media != null) {
                                // The compressed file is uploaded when the picker produced one,
                                // otherwise the original path.
                                String url = media.isCompressed() ? media.getCompressPath() : media.getPath();
                                // Any MIME type containing png, such as image/png, selects png;
                                // any other type, or a null type, selects jpg. imageType must be
                                // set before uploadAvatar reads it.
                                if (media.getMimeType() != null && media.getMimeType().contains("png")) {
                                    imageType = "png";
                                } else {
                                    imageType = "jpg";
                                }
                                uploadAvatar(url);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        tvNameTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MInfoEditActivity.this, MNameActivity.class);
                // Three tags open the same MNameActivity and differ only in the type extra: 0
                // here, 5 for star and 1 for sign.
                intent.putExtra("type", 0);
                resultLauncher.launch(intent);
            }
        });
        tvSexTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSexDialog dialog = new MSexDialog(MInfoEditActivity.this);
                dialog.setGuardTimeCallBack(new MGuardTimeCallBack() {
                    @Override
                    public void onResult(String msg) {
                        // An empty choice, or one equal to the current label, sends nothing.
                        if (!StringUtils.isEmpty(msg)) {
                            String oldSexStr = tvSex.getText() + "";
                            if (msg.equals(oldSexStr)) {
                                return;
                            }

                            // A choice equal to the nan_ string sends "1" and any other choice
                            // sends "2", matching how refreshUserInfo maps the code back to a
                            // label.
                            if (msg.equals(getString(R.string.nan_36a4908a557796858a347c063a73ce60))) {
                                saveSex("1");
                            } else {
                                saveSex("2");
                            }
                        }
                    }
                });
                dialog.show();
            }
        });
        tvBirthdayTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time picker is built on first use and kept, so later taps show the same
                // instance instead of building a new one.
                if (timePicker == null) {
                    showTimePicker();
                } else {
                    timePicker.show();
                }
            }
        });
        tvStarTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MInfoEditActivity.this, MNameActivity.class);
                intent.putExtra("type", 5);
                resultLauncher.launch(intent);
            }
        });
        tvCityTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city and language editors return through the shared launcher, which redraws
                // their rows from the cache.
                resultLauncher.launch(new Intent(MInfoEditActivity.this, MCountryActivity.class));
            }
        });
        tvSignTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MInfoEditActivity.this, MNameActivity.class);
                intent.putExtra("type", 1);
                resultLauncher.launch(intent);
            }
        });
        tvLanguageTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLauncher.launch(new Intent(MInfoEditActivity.this, MLanguageActivity.class));
            }
        });
    }

    /**
     * 左边是省
     * 右边是市
     */
    public final void showCityPicker() {
        //创建选项选择器
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int o1, int o2, int o3, View v) {
                // o1 indexes provinces and o2 indexes that province's city list; o3 is unused by a
                // two-level picker. Both indexes are checked against the current field lists, and
                // nothing is saved if either is out of range.
                if (provinces != null && cities != null) {
                    if (o1 < provinces.size() && o1 < cities.size()) {
                        String province = provinces.get(o1) + "";
                        List<Object> cityList = cities.get(o1);
                        if (cityList != null && o2 < cityList.size()) {
                            String city = cityList.get(o2) + "";
                            saveLocation(province, city);
                        }
                    }
                }
            }
        });
        builder.setSubmitText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
        builder.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
        builder.setTitleText("");
        builder.setOutSideCancelable(true);
        builder.setSubmitColor(0xFF0000FF);
        builder.setCancelColor(0xFF0000FF);
        builder.setTitleBgColor(0xFFD8D8D8);
        builder.setBgColor(0xFFFFFFFF);
        builder.setCyclic(false, false, false);
        // A new picker is built on every call and replaces optionsPicker, unlike the reused time
        // picker.
        optionsPicker = builder.build();
        optionsPicker.setPicker(provinces, cities);//二级选择器
        optionsPicker.show();
    }

    /**
     * 创建并显示时间选择器
     */
    public final void showTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the picker opens on 1 January 2000 and allows dates
        // from 1 January 1920 through 31 December 2020 (month 11).
        selectedDate.set(2000, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1920, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 11, 31);
        TimePickerBuilder timeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    // A chosen date of 7 March 1995 is sent as "1995-03-07"; if formatting throws,
                    // the error is printed and nothing is saved.
                    String birthdayStr = TimeUtils.date2String(date, "yyyy-MM-dd");
                    saveBirthday(birthdayStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only the first three columns, year, month and day, are shown; the time columns are
        // switched off.
        timeBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timeBuilder.setLabel("", "", "", "", "", "");
        timeBuilder.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
        timeBuilder.setSubmitText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
        timeBuilder.setTitleText("");
        timeBuilder.setOutSideCancelable(true);
        timeBuilder.setSubmitColor(0xFF0000FF);
        timeBuilder.setCancelColor(0xFF0000FF);
        timeBuilder.setTitleBgColor(0xFFD8D8D8);
        timeBuilder.setBgColor(0xFFFFFFFF);
        timeBuilder.setDate(selectedDate);
        timeBuilder.setRangDate(startDate, endDate);
        timePicker = timeBuilder.build();
        timePicker.show();
    }

    /**
     * 上传头像
     */
    public final void uploadAvatar(String path) {
        // Request code 140106 routes the upload answer to the branch that prepends the cali value
        // and then saves it; the literal photo and imageType are passed along with the file path.
        CNetUtils.upload(this, 140106, path, "photo", imageType, netCallBack);
    }

    /**
     * Each save method starts from CNetUtils.getParams, adds only its own fields and posts to the
     * same saveInfo URL; only the request code, 140043 here, picks the netCallBack branch that
     * handles the answer.
     */
    public final void saveBirthday(String birthday) {
        HashMap<String, String> params = CNetUtils.getParams(this);
        params.put("birthday", birthday);
        CNetUtils.post(this, 140043, "https://api.appserver.example/api/user/saveInfo", params, netCallBack);
    }

    /**
     * Both names come from the picker as strings; code 140044 routes the answer to the branch that
     * caches the city.
     */
    public final void saveLocation(String province, String city) {
        HashMap<String, String> params = CNetUtils.getParams(this);
        params.put("province", province);
        params.put("city", city);
        CNetUtils.post(this, 140044, "https://api.appserver.example/api/user/saveInfo", params, netCallBack);
    }

    /**
     * sex is "1" or "2" as chosen by the sex dialog listener; code 140120 routes the answer to the
     * branch that updates the label.
     */
    public final void saveSex(String sex) {
        HashMap<String, String> params = CNetUtils.getParams(this);
        params.put("sex", sex);
        CNetUtils.post(this, 140120, "https://api.appserver.example/api/user/saveInfo", params, netCallBack);
    }
}

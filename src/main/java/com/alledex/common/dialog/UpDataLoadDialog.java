/*
 * Update prompt built as a DialogFragment. showUpdateInfo fills the title, notes and size from a
 * CUpdateModel, and the buttons close the prompt, open the store page or install. Installing first
 * looks in MMKV for a path cached under the version's key; if there is none, or the file is gone,
 * downloadApk fetches the APK, shows progress, caches the path and installs. A forced update
 * cannot be closed, and the downloading flag blocks closing while a download runs.
 */
package com.alledex.common.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.R;
import com.alledex.common.databinding.DialogUpdataBinding;
import com.alledex.common.model.CUpdateModel;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.CDownloadUtil;
import com.alledex.common.utils.MyFileUtils;
import com.alledex.common.utils.MyUtils;

import java.io.File;
import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class UpDataLoadDialog extends DialogFragment implements View.OnClickListener {
    public DialogUpdataBinding binding;
    public ClickLinsenter clickListener;


    /**
     * Fires only when a non-forced update is closed while nothing is downloading.
     */
    public interface ClickLinsenter {
        void onConfirm();
    }

    public CUpdateModel updateModel;

    @Override
    public void onClick(View view) {

        // The close image and close text share one path. A forced update shows a reminder toast
        // and stays open; otherwise an active download blocks closing, and if nothing is
        // downloading the listener fires before dismissal.
        if (view == binding.closeImage || view == binding.closeText) {
            if (updateModel != null && updateModel.getForced() > 0) {
                CToastUtils.showShortToast(getContext(), getString(R.string.upgrade_new_version));
            } else {
                if (downloading) {
                    CToastUtils.showShortToast(getContext(), getString(com.alledex.ware.R.string.downloading_wait));
                    return;
                }
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        } else if (view == binding.storeText) {
            // 跳转到 Google Play
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
            // The details page is built from this app's own package name, and setPackage sends the
            // intent to the Play Store app.
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } else if (view == binding.updateText) {
            if (updateModel != null) {
                File targetFile;
                // The key joins a fixed prefix to the version code, so each version keeps its own
                // cached path; for example, version code 12 reads the key apk_url12.
                String v = CMMKVUtils.getString("apk_url" + updateModel.getVersionCode());
                if (!TextUtils.isEmpty(v) && new File(v).exists()) {
                    targetFile = new File(v);
                    MyUtils.installApk(getContext(), targetFile);
                } else {
                    downloadApk(updateModel.getApk_url());
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertDialogStyle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUpdataBinding.inflate(inflater);
        binding.closeImage.setOnClickListener(this);
        binding.closeText.setOnClickListener(this);
        binding.storeText.setOnClickListener(this);
        binding.updateText.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);  //不可点击外部取消
            getDialog().setCancelable(false);      //不可返回取消
        }
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width leaves 56 dp on each side. On a 1080 px wide screen at density 3, 2 * 56
            // dp becomes 336 px, which leaves a width of 744 px.
            params.width = UIUtil.getScreenWidth(getContext()) - UIUtil.dip2px(getContext(), (2 * 56));
            window.setAttributes(params);
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // 重写此函数，避免抛出IllegalStateException
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);

            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitNowAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Counts download attempts. It is reset to 1 after the final failure, so a later tap starts a
     * fresh series.
     */
    public int retryCount = 1;
    public boolean downloading = false;

    /**
     * On failure the method calls itself until retryCount passes 3. Counts 1, 2 and 3 each trigger
     * a retry, so four downloads run before the buttons return and downloading clears.
     */
    public final void downloadApk(String apk_url) {
        downloading = true;
        binding.buttonLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressGroupLayout.setVisibility(View.VISIBLE);
        String dirPath = MyFileUtils.getCacheDirectory(getContext());
        CDownloadUtil.getInstance().download(apk_url, dirPath, new CDownloadUtil.OnDownloadListener() {
            @Override
            public void onSuccess(String path) {
                File temp = new File(path);
                // Uses the same key that onClick checks, so the next update tap installs this file
                // without downloading again.
                String key = "apk_url" + updateModel.getVersionCode();
                CMMKVUtils.putString(key, path);
                MyUtils.installApk(getContext(), temp);
                dismissAllowingStateLoss();
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.a("upd=======progress=" + progress);
                binding.progressBar.setProgress(progress);
                binding.progressText.setText(progress + "%");
            }

            @Override
            public void onFailure2() {
                if (retryCount > 3) {
                    CToastUtils.showShortToast(getContext(), "onFail");
                    downloading = false;
                    retryCount = 1;
                    binding.buttonLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.progressGroupLayout.setVisibility(View.GONE);
                    return;
                }
                retryCount += 1;
                downloadApk(apk_url);
            }
        });
    }

    /**
     * Stores the model that the close and update buttons read. binding must already exist, so call
     * this after onCreateView. Forced updates also lock back and outside taps here.
     */
    public void showUpdateInfo(CUpdateModel model) {
        this.updateModel = model;
        binding.titleText.setText(String.format(getString(R.string.discovering_new_version), model.getVersion()));
        binding.contentText.setText(model.getMsg());
        binding.sizeText.setText(String.format(getString(R.string.new_version_size), model.getSize()));
        if (model.getForced() > 0) {
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(false);  //不可点击外部取消
                getDialog().setCancelable(false);      //不可返回取消
            }
        }
    }

    public void setClickListener(ClickLinsenter clickListener) {
        this.clickListener = clickListener;
    }

}

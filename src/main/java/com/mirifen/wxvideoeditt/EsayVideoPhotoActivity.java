/*
 * Lets the user pick one frame of a local video and hand it on as a photo. On creation it checks
 * the video path and builds a horizontal strip with one placeholder per whole second of video.
 * FfmpegTool extracts frame JPEGs into a per-session folder on a three-thread pool, and each cell
 * is refreshed as its frame arrives; scrolling onto cells whose files are missing queues more
 * extraction. Tapping a cell, or the first decoded frame, sets imgPath and the rotated preview.
 * Confirming rotates and re-saves that frame on a background HandlerThread, then jumps to the
 * "/small/e/photo" route and finishes.
 */
package com.mirifen.wxvideoeditt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.esay.ffmtool.FfmpegTool;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.CLoadUtils;
import com.alledex.common.utils.MyFileUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Route(path = "/wxvideoeditt/EsayVideoPhotoActivity")
public class EsayVideoPhotoActivity extends CBaseActivity implements RangeBar.OnRangeBarChangeListener {
    @Autowired(name = "/small/utils/sjumputils")
    public CJumpIProvider jumpIProvider;
    public TextView btnBack;
    public TextView tvOk;

    public RecyclerView recyclerview;

    public RangeBar rangeBar;


    public ImageView ivImg;

    public PhotoAdapter adapter;
    public LinearLayoutManager linearLayoutManager;

    /**
     * Tick count of the range bar and the number of thumbnails that fit across its width; it also
     * sizes the first extraction batch (twice this value).
     */
    public final int IMAGE_NUM = 20;

    public int imagCount = 0;

    public String parentPath;

    /**
     * First and last visible strip positions, captured only when scrolling comes to rest;
     * firstItem offsets the range-bar thumbs to give absolute seconds.
     */
    public int firstItem = 0;
    public int lastItem = 0;

    public int leftThumbIndex = 0;
    public int rightThumbIndex = IMAGE_NUM;

    /**
     * Path of the currently selected frame; it stays null until a frame is decoded or tapped, and
     * confirming is refused while null.
     */
    public String imgPath;

    public int startTime = 0;
    public int endTime = IMAGE_NUM;

    @Autowired
    public String videoPath;

    public String videoResutl;//结果

    public String videoResutlDir;

    public int videoHeight = 0;
    public int videoWdith = 0;

    public long videoTime;


    /**
     * Shared by every extraction request, so at most three decode tasks run at once and later ones
     * queue; shut down in onDestroy.
     */
    public ExecutorService executorService = Executors.newFixedThreadPool(3);

    public Handler VideoPlayHandler = new Handler();

    /**
     * Runs the confirm-time rotate-and-save work off the main thread; created by initEasy.
     */
    public Handler mThreadHandler;

    public Runnable VideoPlayRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public LoadingDailog mVideoLoadingDialog;

    public FfmpegTool ffmpegTool;

    /**
     * Turns the thumb indices into absolute seconds: for example, firstItem 5 with thumbs at 2 and
     * 8 gives a span of 6, startTime 7 and endTime 13. VideoPlayRunnable is then rescheduled to
     * run 6000 ms later. Removing it first keeps only one pending post.
     */
    private void calStartEndTime() {
        try {
            int time = rightThumbIndex - leftThumbIndex;
            startTime = firstItem + leftThumbIndex;
            endTime = startTime + time;

            LogUtils.d("test_video", "视频开始时间===" + startTime);
            LogUtils.d("test_video", "视频结束时间===" + endTime);

            VideoPlayHandler.removeCallbacks(VideoPlayRunnable);

            VideoPlayHandler.postDelayed(VideoPlayRunnable, (endTime - startTime) * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {
        File filepath = new File(parentPath);
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        // Queues extraction of frames 0 to 39 up front, covering the first two screens of
        // thumbnails.
        runImagDecodTask(0, IMAGE_NUM * 2);
    }

    /**
     * Exceptions are swallowed here, so mThreadHandler can stay null; a later post would then fail
     * and land in the confirm handler's outer catch.
     */
    private void initEasy() {
        try {
            HandlerThread mComputeThread = new HandlerThread("handler-easy-photo");
            mComputeThread.start();
            Looper mLooper = mComputeThread.getLooper();
            this.mThreadHandler = new Handler(mLooper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用多线程抽帧
     */
    private void runImagDecodTask(int i, int num) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ffmpegTool.decodToImageWithCall(videoPath, parentPath, i, num);
            }
        });
    }

    public void closeVideoLoadingDialog() {
        if (mVideoLoadingDialog != null && mVideoLoadingDialog.isShowing()) {
            mVideoLoadingDialog.dismiss();
        }

        if (mVideoLoadingDialog != null && mVideoLoadingDialog.isShowing()) {
            mVideoLoadingDialog.dismiss();
        }
    }

    /**
     * Builds one item per whole second, with the duration truncated by the division. For 12500 it
     * gives 12 items, (0, "temp0.jpg") through (11, "temp11.jpg"). Any duration under 1000 gives
     * an empty list. The post-increment runs after the first argument is read, so each index
     * matches its file name.
     */
    public List<Data> getDataList(long videoTime) {
        List ls = new ArrayList();
        imagCount = 0;
        int duration = (int) (videoTime / 1000);
        for (int i = 0; i < duration; i++) {
            Data mData = new Data(imagCount, "temp" + imagCount++ + ".jpg");
            ls.add(mData);
        }
        return ls;
    }

    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LogUtils.d("onScrollStateChanged", "onScrollStateChanged :" + newState);
            // Only a settled scroll is checked, so a fling does not start extraction for every
            // cell it passes.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastItem = linearLayoutManager.findLastVisibleItemPosition();
                List ls = adapter.getDataList();
                for (int i = firstItem; i <= lastItem; i++) {
                    Data mData = (Data) ls.get(i);
                    String url = parentPath + mData.getImageName();
                    // The first visible cell without a file starts one task running from that cell
                    // through lastItem, and the loop stops there. A gap in the middle of the
                    // screen therefore re-decodes every frame after it, even ones already present.
                    if (!UIUtil.isFileExist(url)) {
                        LogUtils.d("onScrollStateChanged", "not exist :" + i);
                        runImagDecodTask(i, lastItem - i + 1);
                        break;
                    }
                }
            }
            // Runs on every scroll-state change, not just idle, using whatever firstItem the last
            // idle pass stored.
            calStartEndTime();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the user only gets a toast and stays on the screen.
                if (imgPath != null) {
                    try {
                        CLoadUtils.getInstance().show(EsayVideoPhotoActivity.this);
                        mThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The rotation string from the video is applied to the decoded
                                    // frame, so the saved photo matches the rotated preview.
                                    String rotation = UIUtil.getVideoInf(videoPath);

                                    float ro = UIUtil.strToFloat(rotation);

                                    // BitmapFactory.decodeFile returns null for a missing or
                                    // unreadable file; rotatePicture then throws, and the catch
                                    // below falls back to the unrotated frame path.
                                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);

                                    bitmap = rotatePicture(bitmap, ro);

                                    // Named by seconds, so two confirms within the same second
                                    // write to the same file name.
                                    String savePath = videoResutlDir + File.separator + "a" + System.currentTimeMillis() / 1000 + ".jpg";

                                    boolean result = saveBmpToPath(bitmap, savePath);

                                    LogUtils.a("aaaaa2" + result);

                                    CIPModel cipModel = new CIPModel();

                                    // A failed save still continues, passing the original
                                    // extracted frame instead of the rotated copy.
                                    if (result == true) {//正常
                                        cipModel.setSelect_photo(savePath);
                                    } else {
                                        cipModel.setSelect_photo(imgPath);//原
                                    }

                                    jumpIProvider.jump(null, "/small/e/photo", cipModel);
                                    finish();

                                } catch (Exception e) {
                                    LogUtils.a("aaaaa1");
                                    e.printStackTrace();

                                    CIPModel cipModel = new CIPModel();

                                    cipModel.setSelect_photo(imgPath);//原

                                    jumpIProvider.jump(null, "/small/e/photo", cipModel);
                                    finish();

                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        CIPModel cipModel = new CIPModel();
                        cipModel.setSelect_photo(imgPath);
                        jumpIProvider.jump(null, "/small/e/photo", cipModel);
                        finish();
                    }
                } else {
                    CToastUtils.showShortToast(EsayVideoPhotoActivity.this, "请选择图片");
                }
            }
        });
    }

    public Bitmap rotatePicture(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Rotates about the origin and lets createBitmap size the result to the rotated bounds;
        // the filter flag smooths non-right angles.
        Bitmap rotaBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return rotaBitmap;
    }

    /**
     * @param bmp         传入的bitmap对象
     * @param filePathUrl 传入的文件路径
     * @return 如果保存成功返回true , 其他情况返回false
     */
    public boolean saveBmpToPath(Bitmap bmp, String filePathUrl) {
        // Exceptions while opening or compressing leave result false, and the stream is closed in
        // finally on both paths.
        if (bmp == null || filePathUrl == null) {
            return false;
        }
        boolean result = false;
        File file = new File(filePathUrl);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);

            //通过io流的方式来压缩保存图片(质量为100%) true 代表成功
            result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        tvOk = findViewById(R.id.tv_ok);

        recyclerview = findViewById(R.id.recyclerview);
        rangeBar = findViewById(R.id.rangeBar);
        ivImg = findViewById(R.id.iv_img);
        // Listeners are attached before the path check, so the back button works even when the
        // screen is about to finish.
        initListener();

        LogUtils.d("onCreate", "videoPath:" + videoPath);

        File file = new File(videoPath);
        if (!file.exists()) {
            CToastUtils.showShortToast(EsayVideoPhotoActivity.this, "视频文件不存在");
            // Returning here skips all setup, leaving adapter, ffmpegTool and the handler thread
            // null.
            finish();
            return;
        }
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.whitef);
        mImmersionBar.init();

        // A seconds timestamp gives each session its own frame folder. The frame names are
        // appended to parentPath, so it ends with a separator.
        parentPath = MyFileUtils.getAppDirectory(this, "edittemp" + System.currentTimeMillis() / 1000) + File.separator;
        videoResutlDir = MyFileUtils.getAppDirectory(this, "photo");

        // Tick count of the range bar; onIndexChangeListener receives its thumb indices.
        rangeBar.setmTickCount(IMAGE_NUM);
        videoTime = UIUtil.getVideoDuration(videoPath);

        LogUtils.d("onCreate", "videoTime:" + videoTime);

        ffmpegTool = FfmpegTool.getInstance(this);

        ffmpegTool.setImageDecodeing(new FfmpegTool.ImageDecodeing() {
            @Override
            public void sucessOne(String path, int position) {

                // The first frame doubles as the default choice: it sets imgPath, shows the
                // preview and marks cell 0 as selected, so confirm works without a tap.
                if (position == 0 && !StringUtils.isEmpty((CharSequence) path)) {
                    imgPath = path;
                    Glide.with(EsayVideoPhotoActivity.this).load(path).transform(new RotateTransformation(UIUtil.strToFloat(UIUtil.getVideoInf(videoPath)))).into(ivImg);
                    adapter.setCount(0);
                }
                // Redraws just the cell whose frame file was written, so the adapter can load it
                // from parentPath.
                adapter.notifyItemRangeChanged(position, 1);
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        List list = getDataList(videoTime);
        adapter = new PhotoAdapter(this, list);
        adapter.setCallBack(new PhotoSelectCallBack() {
            @Override
            public void select(int position, String imgPath) {

                EsayVideoPhotoActivity.this.imgPath = imgPath;

                // getCount holds the selected position; both the old and new cells are redrawn so
                // the highlight moves.
                int lastSelect = adapter.getCount();
                adapter.setCount(position);

                adapter.notifyItemChanged(lastSelect);
                adapter.notifyItemChanged(position);

                Glide.with(EsayVideoPhotoActivity.this).load(imgPath).transform(new RotateTransformation(UIUtil.strToFloat(UIUtil.getVideoInf(videoPath)))).into(ivImg);
            }
        });
        adapter.setParentPath(parentPath);
        adapter.setRotation(UIUtil.strToFloat(UIUtil.getVideoInf(videoPath)));
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(onScrollListener);
        rangeBar.setOnRangeBarChangeListener(this);
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
            .setMessage("视频处理中，请耐心等待");
        loadBuilder.setCancelable(false);
        loadBuilder.setCancelOutside(false);

        mVideoLoadingDialog = loadBuilder.create();

        // Extraction starts only after the adapter exists, because the decode callback above uses
        // it.
        initData();
        initEasy();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        ARouter.getInstance().inject(this);
        initView();
    }

    @Override
    public void onDestroy() {
        try {
            CLoadUtils.getInstance().dismiss();
            // shutdownNow interrupts running decode tasks and drops queued ones.
            executorService.shutdownNow();
            if (ffmpegTool != null) {
                // A no-op callback stops frames that finish later from touching this activity's
                // adapter and views.
                ffmpegTool.setImageDecodeing((path, position) -> {
                });
            }
            if (mThreadHandler != null) {
                // quitSafely still runs messages already due but drops delayed ones, then ends the
                // handler thread.
                mThreadHandler.getLooper().quitSafely();
            }
            if (mVideoLoadingDialog != null) {
                mVideoLoadingDialog.dismiss();
                mVideoLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
        LogUtils.d("onIndexChange", "leftThumbIndex:" + leftThumbIndex + "___rightThumbIndex:" + rightThumbIndex);
        this.leftThumbIndex = leftThumbIndex;
        this.rightThumbIndex = rightThumbIndex;
        calStartEndTime();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // A save queued but not started is dropped when the screen stops, so it never jumps
            // after leaving.
            if (mThreadHandler != null) {
                mThreadHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The range bar's width is known only after layout, so thumbnail width is set on
            // focus: a 1080 px bar gives 54 px per frame, aligning 20 cells with the 20 ticks.
            adapter.setImagWidth(rangeBar.getMeasuredWidth() / IMAGE_NUM);
        }
    }

    /**
     * 显示加载的过渡动画
     */
    public void showVideoLoadingDialog() {
        if (null == mVideoLoadingDialog) {
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("视频处理中，请耐心等待");
            loadBuilder.setCancelable(false);
            loadBuilder.setCancelOutside(false);
            mVideoLoadingDialog = loadBuilder.create();
        }
        // Showing the dialog on a finishing activity is skipped; a dialog already shown is left
        // alone.
        if (!mVideoLoadingDialog.isShowing() && !isFinishing()) {
            mVideoLoadingDialog.show();
        }
    }

}

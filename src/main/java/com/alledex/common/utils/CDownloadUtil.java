/*
 * Downloads one URL with OkHttp into a directory and reports failure, percent progress and the
 * saved path to an OnDownloadListener. download stores the listener in a field and enqueues the
 * request. On an OkHttp thread, the callback streams the body into a file named after the last URL
 * segment and posts Messages with codes 0 (failure), 1 (progress) and 2 (success) to the Handler.
 * The Handler, built with the no-argument constructor, runs on the looper of the thread that
 * created this object and calls the matching listener method. getInstance lazily creates one
 * shared instance.
 */
package com.alledex.common.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CDownloadUtil {

    public static CDownloadUtil instance;

    public final OkHttpClient client;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    listener.onFailure2();
                    break;
                case 1:
                    // obj holds an autoboxed Integer, so the cast unboxes it; senders must keep
                    // putting an int there.
                    int progress = (int) msg.obj;
                    listener.onProgress(progress);
                    break;
                case 2:
                    String path = (String) msg.obj;
                    listener.onSuccess(path);
                    break;
            }
        }
    };

    public CDownloadUtil() {
        this.client = new OkHttpClient();
    }

    public static CDownloadUtil getInstance() {
        if (instance == null) {
            instance = new CDownloadUtil();
        }
        return instance;
    }

    public void download(final String url, final String destFileDir, final OnDownloadListener listener) {
        this.listener = listener;
        // Request.Builder.url throws IllegalArgumentException for a string that is not an HTTP(S)
        // URL. That exception reaches the caller of download, not onFailure2.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            // 下载失败的回调
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation arrive here and are reported as
                // code 0.
                Message message = Message.obtain();
                message.what = 0;
                handler.sendMessage(message);
            }

            // 下载成功的回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an exception so it takes the same failure path as
                    // I/O errors. The already opened stream is closed in finally.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String savePath = createDirectory(destFileDir);
                    // contentLength is -1 when the server sends no length; then no progress
                    // messages are posted, only success or failure.
                    long total = response.body().contentLength();
                    // Any query string stays in the name, and an existing file with that name is
                    // overwritten.
                    File file = new File(savePath, getFileNameFrom(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Computed in float and truncated: 1536 of 4096 bytes gives 37. One
                            // message is posted per read of up to 2048 bytes, so values can
                            // repeat.
                            int progress = (int) (sum * 1.0f / total * 100);
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = progress;
                            handler.sendMessage(message);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = file.getAbsolutePath();
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessage(message);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    // 从url中截取文件名
    public final String getFileNameFrom(String url) {
        // Without any '/', lastIndexOf gives -1 and the whole string is used. A trailing '/' gives
        // an empty name, so the output path is the directory itself and opening it fails, reported
        // as code 0.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public OnDownloadListener listener;

    public interface OnDownloadListener {
        /**
         * 下载失败
         */
        void onFailure2();

        /**
         * 下载中的进度
         *
         * @param progress 进度
         */
        void onProgress(int progress);

        /**
         * 下载成功
         */
        void onSuccess(String path);

    }

    /**
     * 创建目录，目录创建失败时改为创建同名文件
     *
     * @param dirPath 目录路径
     * @return 返回其绝对路径
     * @throws IOException 抛出的异常
     */
    public final String createDirectory(String dirPath) throws IOException {
        String path = null;
        File file = new File(dirPath);
        // mkdirs also returns false when the directory already exists. createNewFile then does
        // nothing because the path exists, so an existing directory is reused.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        path = file.getAbsolutePath();
        return path;
    }
}

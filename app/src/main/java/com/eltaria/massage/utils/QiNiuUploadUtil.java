/*
 * Uploads local files to Qiniu cloud storage through one shared instance. initUpload builds the
 * upload manager, the completion handler and the progress options once. Each startUpload call then
 * asks the app's API for one upload token per file name and, on the main thread, hands each file
 * to the manager with its token and key. Results, the remaining count and progress all go to the
 * single listener that was registered last.
 */
package com.eltaria.massage.utils;

import android.content.Context;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.eltaria.massage.bean.QiNiuTokenBean;
import com.eltaria.massage.bean.QiNiuTokenBody;
import com.eltaria.massage.bean.QiNiuTokenFileBody;
import com.eltaria.massage.http.APIServiceImp;
import com.eltaria.massage.http.ErrorConsumer;
import com.eltaria.massage.http.Optional;
import com.eltaria.massage.http.ResponseTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class QiNiuUploadUtil {
    private static QiNiuUploadUtil instance;

    /**
     * Tokens from the latest request, matched to files by index; the first entry's access URL
     * prefixes every success URL.
     */
    private List<QiNiuTokenBean> accessTokens = new ArrayList<>();//凭证列表

    private UploadManager uploadManager;
    private UpCompletionHandler mHandler;
    private UploadOptions uploadOptions;
    /**
     * Successful uploads in the current batch; startUpload resets it to 0 before any upload
     * starts.
     */
    private int uploadCount = 1;
    private onUploadListener listener;
    private Context mContext;
    private int uploadType;

    private QiNiuUploadUtil() {
    }

    /**
     * Lazily creates the single instance under a class lock, so concurrent first calls share one
     * object.
     */
    public static QiNiuUploadUtil getInstance() {
        synchronized (QiNiuUploadUtil.class) {
            if (instance == null) {
                instance = new QiNiuUploadUtil();
            }
        }
        return instance;
    }

    /**
     * Must run before startUpload: without it uploadManager stays null and files are silently
     * skipped.
     */
    public void initUpload(Context context) {
        this.mContext = context;
        Configuration config = new Configuration.Builder()
                .connectTimeout(90)           // 链接超时90秒
                .useHttps(true)                // 是否使用https上传域名
                .useConcurrentResumeUpload(true) // 使用并发上传
                .concurrentTaskCount(3) // 并发上传线程数量为3
                .responseTimeout(90)          // 服务器响应超时90秒
                .build();
        // 重用uploadManager
        uploadManager = new UploadManager(config);

        mHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                // Each success bumps the counter and reports how many files remain. With 3 tokens,
                // the first success gives uploadCount 1 and num 2, and the last gives num 0. A
                // failure resets the counter to 0 and forwards the SDK error text.
                if (respInfo.isOK()) {
                    uploadCount++;
                    if (listener != null)
                        listener.onSuccess(uploadType, accessTokens.size() - uploadCount, accessTokens.get(0).getAccessUrl() + key);
                } else {
                    uploadCount = 0;
                    if (listener != null) listener.onFail(respInfo.error);
                }
            }
        };

        // No extra parameters or MIME type, CRC check off and no cancellation signal; only
        // progress is reported, tagged with the current upload type.
        uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            public void progress(String key, double percent) {
                if (listener != null) listener.onProgress(uploadType, percent);
            }
        }, null);


    }

    /**
     * Replaces the listener and type that the shared callbacks read, so a new batch also redirects
     * callbacks from any upload still running.
     */
    public void startUpload(int uploadType, List<String> files, onUploadListener fileUpLoadListener) {
        listener = fileUpLoadListener;
        this.uploadType = uploadType;
        uploadCount = 0;
        getUploadToken(files);

    }


    private void getUploadToken(final List<String> filePaths) {
        ArrayList<QiNiuTokenFileBody> files = new ArrayList<>();
        for (String file : filePaths) {
            // Only file names are sent to the token API, not full paths.
            files.add(new QiNiuTokenFileBody(new File(file).getName()));
        }
        APIServiceImp.INSTANCE.getApiService().uptoken(new QiNiuTokenBody(files))
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .delay(0, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<ArrayList<QiNiuTokenBean>>>() {
                    @Override
                    public void accept(Optional<ArrayList<QiNiuTokenBean>> result) throws Exception {
                        accessTokens.clear();
                        accessTokens = result.get();
                        if (accessTokens != null && accessTokens.size() > 0) {//凭证获取成功 执行上传
                            // The i-th token is used for the i-th path, so the server must return
                            // tokens in request order and no more tokens than files, or
                            // filePaths.get(i) throws.
                            for (int i = 0; i < accessTokens.size(); i++) {
                                if (uploadManager != null)
                                    // 上传文件
                                    uploadManager.put(filePaths.get(i), accessTokens.get(i).getResourceKey(), accessTokens.get(i).getUploadToken(), mHandler, uploadOptions);
                            }
                        } else {
                            // This path and onError call the listener without a null check, so
                            // startUpload needs a non-null listener.
                            listener.onFail("凭证获取失败");
                        }
                    }
                }, new ErrorConsumer() {

                    @Override
                    public void onError(int status, String message) {
                        listener.onFail(message);
                    }
                });
    }


    public interface onUploadListener {
        void onFail(String msg);

        /**
         * num is the number of files still to succeed; filePath is the first token's access URL
         * plus the uploaded key.
         */
        void onSuccess(int type, int num, String filePath);

        void onProgress(int type, double progress);
    }
}

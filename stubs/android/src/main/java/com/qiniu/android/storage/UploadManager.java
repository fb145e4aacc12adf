// Stand-in for the Qiniu SDK's UploadManager (com.qiniu.android.storage): put() sends the file's
// bytes in one request, on a background thread, to the server stand-in:
//   POST <System.getProperty("qiniu.upload.url", "http://127.0.0.1:8090/")>qiniu/upload?key=<key>&token=<token>
// with Content-Type application/octet-stream. The server keeps the bytes under the key and answers
// 200 {"key","hash"} for a token it issued for that key, else 401 {"error"}. Progress and the
// completion are delivered on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

public final class UploadManager {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(Math.max(1, config.concurrentTaskCount));
        dispatcher.setMaxRequestsPerHost(Math.max(1, config.concurrentTaskCount));
        client = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(String filePath, final String key, String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        final UpProgressHandler progressHandler = options != null ? options.progressHandler : null;
        // Cancellation is asked only here, before the request is sent; the Qiniu SDK also asks it
        // while the file is being sent.
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            complete(completionHandler, key, new ResponseInfo(-2, "cancelled"), null);
            return;
        }
        final File file = filePath != null ? new File(filePath) : null;
        // A missing file ends with status -1, the network-failure code, where the Qiniu SDK
        // reports its own invalid-file code.
        if (file == null || !file.isFile()) {
            complete(completionHandler, key, new ResponseInfo(-1, "no such file: " + filePath), null);
            return;
        }
        String base = System.getProperty("qiniu.upload.url", "http://127.0.0.1:8090/");
        HttpUrl baseUrl = HttpUrl.parse(base.endsWith("/") ? base : base + "/");
        if (baseUrl == null) {
            complete(completionHandler, key, new ResponseInfo(-1, "bad qiniu.upload.url: " + base), null);
            return;
        }
        HttpUrl url = baseUrl.newBuilder()
                .addPathSegments("qiniu/upload")
                .addQueryParameter("key", key)
                .addQueryParameter("token", token)
                .build();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[16 * 1024];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        // 1.0 is kept for the server's acceptance.
                        if (sent < total) progress(progressHandler, key, (double) sent / total);
                    }
                }
            }
        };
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(completionHandler, key, new ResponseInfo(-1, String.valueOf(e.getMessage())), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String text = "";
                try (ResponseBody responseBody = response.body()) {
                    if (responseBody != null) text = responseBody.string();
                } catch (IOException e) {
                    complete(completionHandler, key, new ResponseInfo(-1, String.valueOf(e.getMessage())), null);
                    return;
                }
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (JSONException ignored) {
                    // not JSON: the text itself is the error, if any
                }
                if (code == 200) {
                    progress(progressHandler, key, 1.0);
                    complete(completionHandler, key, new ResponseInfo(code, null), json);
                } else {
                    String error = json != null ? json.optString("error", text) : text;
                    if (error.isEmpty()) error = "HTTP " + code;
                    complete(completionHandler, key, new ResponseInfo(code, error), json);
                }
            }
        });
    }

    private void progress(final UpProgressHandler handler, final String key, final double percent) {
        if (handler == null) return;
        new Handler(Looper.getMainLooper()).post(() -> handler.progress(key, percent));
    }

    private void complete(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                          final JSONObject response) {
        if (handler == null) return;
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, response));
    }
}

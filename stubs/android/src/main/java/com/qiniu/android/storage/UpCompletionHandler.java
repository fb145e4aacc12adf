// Stand-in for the Qiniu SDK's UpCompletionHandler (com.qiniu.android.storage): told, on the main
// thread, how the upload of one key ended, with the server's JSON answer (null if there was none).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}

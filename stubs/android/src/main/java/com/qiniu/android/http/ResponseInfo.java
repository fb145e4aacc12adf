// Stand-in for the Qiniu SDK's ResponseInfo (com.qiniu.android.http): how one upload ended.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** The HTTP status, or -1 when no answer came (network failure, unreadable file). */
    public final int statusCode;
    /** Why the upload failed; null when it succeeded. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}

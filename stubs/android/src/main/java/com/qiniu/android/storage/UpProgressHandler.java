// Stand-in for the Qiniu SDK's UpProgressHandler (com.qiniu.android.storage): told, on the main
// thread, the share of one file sent so far (1.0 once the server has taken it).
package com.qiniu.android.storage;

public interface UpProgressHandler {

    void progress(String key, double percent);
}

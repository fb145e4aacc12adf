// Stand-in for the Qiniu SDK's UpCancellationSignal (com.qiniu.android.storage): asked before an
// upload is sent whether it should be dropped.
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}

// Stand-in for the Qiniu SDK's Configuration (com.qiniu.android.storage) and its Builder: the
// options QiNiuUploadUtil sets. The timeouts apply to the stand-in's HTTP client and
// concurrentTaskCount caps the uploads running at once; useHttps and useConcurrentResumeUpload
// change nothing (the address comes from the system property qiniu.upload.url, files go in one
// piece).
package com.qiniu.android.storage;

public final class Configuration {

    public final int connectTimeout;
    public final int responseTimeout;
    public final int concurrentTaskCount;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        concurrentTaskCount = builder.concurrentTaskCount;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private int concurrentTaskCount = 3;

        /** Seconds. */
        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /** Seconds. */
        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean useConcurrentResumeUpload) {
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}

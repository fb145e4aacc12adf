package com.eltaria.massage.interface_

/**
 * Upload callbacks. onSuccess fires per file, with the count still left to upload.
 */
interface UploadListener {
    /**
     * uploadType 上传文件类型
     * progress 上传文件进度
     * */
    fun onProgress(uploadType: Int, progress: Double)

    /**
     * uploadType 上传文件类型
     * leftNum 上传文件剩余数量
     * url 上传文件路径
     * */
    fun onSuccess(uploadType: Int, leftNum: Int, url: String)

    fun onFail(message: String)
}

package com.eltaria.massage.utils

import android.content.Context
import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.request.ImageRequestBuilder

import java.io.File

/**
 * Fresco set-up and picture loading for SimpleDraweeViews.
 */
object ImagePipelineConfigUtils {

    /**
     * The configuration the Application starts Fresco with: Java memory chunks and the Java
     * transcoder, so no native code is needed.
     */
    fun getDefaultImagePipelineConfig(context: Context): ImagePipelineConfig =
        ImagePipelineConfig.newBuilder(context)
            .setDownsampleEnabled(true)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .experiment().setNativeCodeDisabled(true)
            .build()

    fun setThumbImage(view: SimpleDraweeView, url: String?) {
        view.setImageURI(url)
    }

    /**
     * Loads the url decoded down to about size x size pixels.
     */
    fun setThumbImage(view: SimpleDraweeView, url: String?, size: Int) {
        setImg(view, Uri.parse(url ?: ""), size, size)
    }

    fun setImg(view: SimpleDraweeView, uri: Uri, width: Int, height: Int) {
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
            .setResizeOptions(ResizeOptions(width, height))
            .build()
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(view.controller)
            .build()
    }

    /**
     * The file uri of a local path.
     */
    fun getUriForFILE(path: String?): Uri = Uri.fromFile(File(path))
}

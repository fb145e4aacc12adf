package com.eltaria.massage.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.zhihu.matisse.engine.ImageEngine

/**
 * The picture picker's image engine. A SimpleDraweeView loads the uri through Fresco, a plain
 * ImageView loads it itself.
 */
class MyImageEngine : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        imageView.setImageURI(uri)
    }

    override fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        imageView.setImageURI(uri)
    }

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        imageView.setImageURI(uri)
    }

    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        imageView.setImageURI(uri)
    }

    override fun supportAnimatedGif(): Boolean = false
}

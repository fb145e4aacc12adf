/*
 * Edits a service entry made of one cover image and a grid of up to nine gallery photos, and can
 * delete the entry. If the intent carries an id, the existing detail is loaded and the delete
 * button is shown. Saving runs as a chain. The tvUpload click calls upLoadCover, which uploads a
 * local cover through upload(0). That upload's success calls upLoadImages, which uploads the local
 * gallery files through upload(1) and calls modifyService once the last file is done. The
 * photoType field is set by the click handlers before the permission check and is read again in
 * chooseImage and onActivityResult, so it decides whether picked images go to the cover or to the
 * gallery.
 */
package com.eltaria.massage.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.eltaria.massage.R
import com.eltaria.massage.adapter.PhotoAdapter
import com.eltaria.massage.bean.PhotoBean
import com.eltaria.massage.databinding.ActivityServiceDetailBinding
import com.eltaria.massage.interface_.UploadListener
import com.eltaria.massage.ui.viewmodel.ServiceDetailViewModel
import com.eltaria.massage.utils.MyImageEngine
import com.eltaria.massage.utils.QINiuUtil
import com.eltaria.mylibrary.base.ModelBindingActivity
import com.eltaria.mylibrary.inyterface.IOnItemClick
import com.eltaria.mylibrary.utlis.ConvertToUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

class ServiceDetailActivity : ModelBindingActivity<ServiceDetailViewModel, ActivityServiceDetailBinding>(),
    View.OnClickListener, IOnItemClick<PhotoBean> {

    /**
     * Read from the KEY_ID extra; when null or empty, no detail is requested and the delete button
     * stays hidden.
     */
    private var serviceId: String? = null
    /**
     * Gallery items: a bean with a non-empty path is a local file still to be uploaded, and one
     * with only a url is already remote.
     */
    private var list: ArrayList<PhotoBean> = arrayListOf()
    private lateinit var adapter: PhotoAdapter
    /**
     * Remote URLs collected for the save; cleared at the start of each upLoadImages so a repeated
     * save does not duplicate entries.
     */
    private var urls: ArrayList<String> = arrayListOf()
    /**
     * 0 means the picker fills the cover and 1 means it adds gallery photos; it must be set before
     * permissionCheck opens the picker.
     */
    private var photoType: Int = 0

    override fun initViewModel(): ServiceDetailViewModel {
        return ViewModelProvider(this).get(ServiceDetailViewModel::class.java)
    }

    override fun setContentView(): Int {
        return R.layout.activity_service_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the id is already set while the base class setup runs.
        serviceId = intent.getStringExtra("KEY_ID")
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRight).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRight).visibility =
            if (serviceId.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.service_detail)
        findViewById<TextView>(R.id.tvRight).text = getString(R.string.delete)
        findViewById<TextView>(R.id.tvUpload).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClear).setOnClickListener(this)
        findViewById<SimpleDraweeView>(R.id.sdCover).setOnClickListener(this)
        dataBinding.vm = viewModel
        adapter = PhotoAdapter(list)
        // Same cap of nine that chooseImage uses when it computes how many more images may be
        // picked.
        adapter.setMax(9)
        adapter.setOnItemClick(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        if (!serviceId.isNullOrEmpty()) {
            viewModel.getServiceDetail(serviceId)
        }
        // When the code equals 1314, the loaded images are appended as url-only beans; for
        // example, images [a, b] add two beans with an empty path, which upLoadImages later puts
        // straight into urls.
        viewModel.errorCode.observe(this, Observer {
            if (it != null) {
                if (it == 1314) {
                    if (!viewModel.images.value.isNullOrEmpty()) {
                        for (i in viewModel.images.value!!) {
                            list.add(PhotoBean("", i))
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

        })
        // Finishes with RESULT_OK as soon as any error message contains the fixed marker text;
        // every other message leaves the screen open.
        viewModel.error.observe(this, Observer {
            if (viewModel.error.value.toString().contains("成功")) {
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> {
                finish()
            }
            R.id.rlRight -> {
                delete()
            }
            R.id.tvUpload -> {
                // Nothing is uploaded unless the view model accepts the input; the loading text is
                // then updated by upload's progress callback.
                if (viewModel.isOk()) {
                    showLoad("上传图片中...")
                    upLoadCover()
                }
            }
            R.id.sdCover -> {
                this.photoType = 0
                permissionCheck()
            }
            R.id.ivClear -> {
                viewModel.image.value = ""
            }
        }
    }

    private fun delete() {
        AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("确定删除此项目吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                viewModel.deleteService(serviceId)
            }
            .show()
    }

    private fun upLoadCover() {
        // A cover that does not start with "http" is taken as a local path and uploaded first, for
        // example a storage file path; a remote cover skips straight to the gallery step.
        if (!viewModel.image.value!!.startsWith("http")) {
            val paths = arrayListOf<String>()
            paths.add(viewModel.image.value!!)
            upload(0, paths)
        } else {
            upLoadImages()
        }
    }

    private fun upLoadImages() {
        urls.clear()
        val paths = arrayListOf<String>()
        this.list.forEach {
            // The path takes precedence over the url, and an item with both empty is left out of
            // the save.
            if (!it.path.isNullOrEmpty()) {
                paths.add(it.path!!)
            } else if (!it.url.isNullOrEmpty()) {
                urls.add(it.url!!)
            }
        }

        // Example: with two local and three remote items, urls first holds the three remote ones,
        // and each upload success appends one more, so it holds five when the last upload reports
        // zero left.
        if (paths.size > 0) {
            upload(1, paths)
        } else {
            // With no local files there is nothing to upload, so the service is saved with the
            // remote URLs only.
            viewModel.images.value = urls
            viewModel.modifyService(serviceId)
        }
    }

    private fun upload(photoType: Int, paths: ArrayList<String>) {
        QINiuUtil.startUpload(photoType, paths, object : UploadListener {
            override fun onProgress(uploadType: Int, progress: Double) {
                // Progress is multiplied by 100 and formatted to one decimal place for the loading
                // text.
                changeLoad("上传图片中..." + ConvertToUtils.doubleToString(progress * 100, 1) + "%")

            }

            override fun onSuccess(uploadType: Int, leftNum: Int, url: String) {
                when (uploadType) {
                    0 -> {
                        // A cover success chains into the gallery step, so the cover is always
                        // uploaded before any gallery file.
                        viewModel.image.value = url
                        upLoadImages()
                    }
                    1 -> {
                        urls.add(url)
                        // Only the final file (leftNum 0) publishes the collected URLs and
                        // triggers the save.
                        if (leftNum == 0) {
                            viewModel.images.value = urls
                            viewModel.modifyService(serviceId)
                        }
                    }
                }

            }

            override fun onFail(message: String) {
                // A failure ends the chain, and modifyService is not called for this attempt.
                dismissload()
                shortToast(message)
            }
        })
    }

    override fun onItemClick(position: Int, type: Int, t: PhotoBean?) {
        // Type 0 removes the tapped photo; any other type with position -1 is the add slot, which
        // opens the picker only while below the cap.
        if (type == 0) {
            list.removeAt(position)
            adapter.notifyDataSetChanged()
        } else {
            if (position == -1) {
                if (list.size < adapter.max) {
                    this.photoType = 1
                    permissionCheck()
                }
            }
        }
    }

    private fun permissionCheck() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            val requestCode = 400
            var flag = true
            // If any one of the three permissions is missing, all three are requested together.
            for (s in permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, s) != PackageManager.PERMISSION_GRANTED)
                //未得到授权
                {
                    flag = false
                }
            }
            if (!flag) {
                //申请权限
                if (isRunning()) {
                    ActivityCompat.requestPermissions(mActivity, permissions, requestCode)
                }
            } else {
                chooseImage()
            }
        } else {
            chooseImage()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 400) {
            var flag: Boolean = true
            // The picker opens only if every returned permission was granted; one denial shows a
            // toast instead.
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = false
                }
            }
            if (flag) {
                chooseImage()
            } else {
                shortToast("同意获取存储权限后才能使用")
            }
        }
    }

    private fun chooseImage() {
        // Example: with four gallery photos, five more may be selected; the cover always allows
        // exactly one.
        val maxCount = if (this.photoType == 1) {
            9 - list.size
        } else {
            1
        }

        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(maxCount)
            .showSingleMediaType(true)
            .theme(R.style.Matisse_Dracula)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.eltaria.massage.fileprovider"))
            .imageEngine(MyImageEngine())
            .forResult(100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && data != null && resultCode == RESULT_OK) {
            val paths = Matisse.obtainPathResult(data)
            when (photoType) {
                0 -> {
                    // Only the first path is used, which matches the limit of one selection for
                    // the cover.
                    viewModel.image.value = paths[0]
                }
                1 -> {
                    for (i in paths) {
                        // New picks are local-only beans with a null url, so the next save uploads
                        // them.
                        this.list.add(PhotoBean(i, null))
                    }
                    adapter.setList(this.list)
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

}

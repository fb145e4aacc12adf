/*
 * Edits one teacher's record. It loads the record for the id passed in the intent and fills two
 * three-column photo grids, work photos and certificates, from the view model's URL lists. The
 * user can pick a new head photo or more grid photos through Matisse after a runtime permission
 * check. Saving runs as a fixed chain: the head photo if it is still local, then local work
 * photos, then local certificates, and modifyTeacher runs only after the last batch finishes. A
 * view-model error text containing 成功 closes the screen with RESULT_OK.
 */
package com.eltaria.massage.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.eltaria.massage.R
import com.eltaria.massage.adapter.PhotoAdapter
import com.eltaria.massage.bean.AreaBean
import com.eltaria.massage.bean.PhotoBean
import com.eltaria.massage.databinding.ActivityTeacherDetailBinding
import com.eltaria.massage.interface_.UploadListener
import com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel
import com.eltaria.massage.utils.MyImageEngine
import com.eltaria.massage.utils.QINiuUtil
import com.eltaria.mylibrary.base.ModelBindingActivity
import com.eltaria.mylibrary.inyterface.IOnItemClick
import com.eltaria.mylibrary.utlis.AppUtil
import com.eltaria.mylibrary.utlis.ConvertToUtils
import com.eltaria.mylibrary.utlis.DataFactory
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

class TeacherDetailActivity :
    ModelBindingActivity<TeacherDetailViewModel, ActivityTeacherDetailBinding>(), View.OnClickListener {

    override fun setContentView(): Int {
        return R.layout.activity_teacher_detail
    }

    private lateinit var imgAdapter: PhotoAdapter
    /**
     * Set just before permissionCheck and read again in chooseImage and onActivityResult, so it
     * must keep its value across the permission dialog and the picker.
     */
    private var photoType = 0  // 0头像  1技师照片 2证书
    private var teacherId: String? = ""
    /**
     * Beans with a non-empty path are local picks not yet uploaded; beans with only a url are
     * already remote.
     */
    private var imgList = ArrayList<PhotoBean>()
    /**
     * Rebuilt on each save: cleared in upLoadImages, filled with existing URLs, then with each URL
     * returned by upload type 1.
     */
    private var imgUrls = ArrayList<String>()
    private var certList = ArrayList<PhotoBean>()
    private var certUrls = ArrayList<String>()
    private lateinit var certAdapter: PhotoAdapter

    override fun initViewModel(): TeacherDetailViewModel {
        return ViewModelProvider(this).get(TeacherDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null if the extra is absent; the value is passed unchanged to getData, unbindTeacher and
        // modifyTeacher.
        teacherId = intent.getStringExtra("KEY_ID")
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRight).setOnClickListener(this)
        // The right title-bar button is shown with the delete label and opens the unbind
        // confirmation in onClick.
        findViewById<RelativeLayout>(R.id.rlRight).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.teacher_detail)
        findViewById<TextView>(R.id.tvRight).text = getString(R.string.delete)
        findViewById<TextView>(R.id.tvUpload).setOnClickListener(this)
        findViewById<SimpleDraweeView>(R.id.sdHead).setOnClickListener(this)

        dataBinding.vm = viewModel
        imgAdapter = PhotoAdapter(imgList)
        imgAdapter.max = 9
        // Type 0 removes the tapped photo. Otherwise position -1 is the add tile, which opens the
        // picker only while fewer than max (9) photos are listed.
        imgAdapter.setOnItemClick(object : IOnItemClick<PhotoBean> {
            override fun onItemClick(position: Int, type: Int, item: PhotoBean?) {
                if (type == 0) {
                    imgList.removeAt(position)
                    imgAdapter.notifyDataSetChanged()
                } else {
                    if (position == -1) {
                        if (imgList.size < imgAdapter.max) {
                            photoType = 1
                            permissionCheck()
                        }
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rvImg).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvImg).adapter = imgAdapter

        certAdapter = PhotoAdapter(certList)
        certAdapter.max = 9
        // Same handling as the work-photo grid, but it marks the pick as a certificate (photoType
        // 2).
        certAdapter.setOnItemClick(object : IOnItemClick<PhotoBean> {
            override fun onItemClick(position: Int, type: Int, item: PhotoBean?) {
                if (type == 0) {
                    certList.removeAt(position)
                    certAdapter.notifyDataSetChanged()
                } else {
                    if (position == -1) {
                        if (certList.size < certAdapter.max) {
                            photoType = 2
                            permissionCheck()
                        }
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rvCert).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvCert).adapter = certAdapter

        // The province list is parsed from a raw JSON resource and handed to the view model before
        // the teacher data is requested.
        val arrayList = DataFactory.jsonToBeanList(
            AppUtil.readTextFromRaw(R.raw.province, this),
            AreaBean::class.java
        )
        viewModel.manageData(arrayList as ArrayList<AreaBean>)
        viewModel.getData(teacherId)

        // Each loaded URL becomes a bean with an empty path, so upLoadImages and upLoadCerts keep
        // it as a remote URL instead of uploading it.
        viewModel.serviceState.observe(this, {
            viewModel.images.value?.let {
                if (it.isNotEmpty()) {
                    viewModel.images.value?.forEach { u ->
                        imgList.add(PhotoBean("", u))
                        imgAdapter.notifyDataSetChanged()
                    }
                }
            }
            viewModel.certificate.value?.let {
                if (it.isNotEmpty()) {
                    viewModel.certificate.value?.forEach { c ->
                        certList.add(PhotoBean("", c))
                        certAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        // The error LiveData also carries the outcome of unbind and modify; only a message
        // containing 成功 ends the screen.
        viewModel.error.observe(this, {
            if (viewModel.error.value.toString().contains("成功")) {
                setResult(Activity.RESULT_OK)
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
                unbind()
            }
            R.id.sdHead -> {
                photoType = 0
                permissionCheck()
            }
            R.id.tvUpload -> {
                // Nothing is uploaded unless isOk passes. The loading text is then updated by
                // upload progress.
                if (viewModel.isOk()) {
                    showLoad("上传图片中...")
                    upLoadPhoto()
                }
            }
        }
    }

    private fun unbind(){
        AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("确定删除技师吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                viewModel.unbindTeacher(teacherId)
            }.show()

    }

    private fun upLoadPhoto() {
        // A value starting with http is already remote, so the chain skips straight to the work
        // photos. A local file path, such as one from the picker, is uploaded first as type 0.
        if(viewModel.photo.value !!.startsWith("http")){
            upLoadImages()
        }else{
            val pathList = ArrayList<String>()
            pathList.add(viewModel.photo.value !!)
            upload(0, pathList)
        }
    }

    /**
     * Splits the grid into local paths to upload and URLs to keep. With no local paths it stores
     * the URLs and moves on to certificates without calling upload.
     */
    private fun upLoadImages() {
        imgUrls.clear()
        val pathList = ArrayList<String>()
        for (photo in imgList) {
            if (!photo.path.isNullOrEmpty()) {
                pathList.add(photo.path !!)
            } else if (!photo.url.isNullOrEmpty()) {
                imgUrls.add(photo.url !!)
            }
        }
        if (pathList.size > 0) {
            upload(1, pathList)
        } else {
            // This is the same hand-off that onSuccess makes for type 1 once its batch is done.
            viewModel.images.value = imgUrls
            upLoadCerts()
        }

    }

    /**
     * Last link of the chain: when no certificates are local, the record is saved at once with the
     * existing URLs.
     */
    private fun upLoadCerts() {
        certUrls.clear()
        val pathList = ArrayList<String>()
        for (photo in certList) {
            if (!photo.path.isNullOrEmpty()) {
                pathList.add(photo.path !!)
            } else if (!photo.url.isNullOrEmpty()) {
                certUrls.add(photo.url !!)
            }
        }
        if (pathList.size > 0) {
            upload(2, pathList)
        } else {
            viewModel.certificate.value = certUrls
            viewModel.modifyTeacher(teacherId)
        }
    }

    /**
     * The parameter shadows the field photoType. The 0/1/2 passed here are the values onSuccess
     * branches on as uploadType.
     */
    private fun upload(photoType: Int, paths: ArrayList<String>) {
        QINiuUtil.startUpload(photoType, paths, object : UploadListener {
            override fun onProgress(uploadType: Int, progress: Double) {
                // progress is scaled to a percentage with one decimal, e.g. 0.5 becomes "50.0%".
                changeLoad("上传图片中..." + ConvertToUtils.doubleToString(progress * 100, 1) + "%")
            }

            // Types 1 and 2 advance only when leftNum reaches 0. For three paths reporting leftNum
            // 2, 1, 0, all three URLs are collected and the next step starts on the last call.
            override fun onSuccess(uploadType: Int, leftNum: Int, url: String) {
                when (uploadType) {
                    0 -> {
                        // The local head-photo path is replaced by its remote URL before the work
                        // photos are processed.
                        viewModel.photo.value = url
                        upLoadImages()
                    }
                    1 -> {
                        imgUrls.add(url)
                        if (leftNum == 0) {
                            viewModel.images.value = imgUrls
                            upLoadCerts()
                        }
                    }
                    2 -> {
                        certUrls.add(url)
                        if (leftNum == 0) {
                            viewModel.certificate.value = certUrls
                            viewModel.modifyTeacher(teacherId)
                        }
                    }
                }
            }

            // A failure stops the chain where it is: the loader is hidden and modifyTeacher is not
            // reached.
            override fun onFail(message: String) {
                dismissload()
                shortToast(message)
            }
        })
    }


    /**
     * On API 23 and above, all three permissions are requested together, with code 400, if any one
     * is missing. Below that, permissions are granted at install, so the picker opens directly.
     */
    private fun permissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionArray = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            var perState = true
            for (permission in permissionArray) {
                if ((ContextCompat.checkSelfPermission(mActivity, permission)
                            != PackageManager.PERMISSION_GRANTED)
                ) {
                    perState = false
                }
            }

            if (!perState) {
                // Requests permissions only while the activity is running; otherwise the tap does
                // nothing.
                if (isRunning()) {
                    ActivityCompat.requestPermissions(mActivity, permissionArray, 400)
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
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 400 is handled, and the picker opens only if every requested permission was
        // granted.
        when (requestCode) {
            400 -> {
                var perState = true
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        perState = false
                    }
                }
                if (perState) {
                    chooseImage()
                } else {
                    shortToast("同意获取存储权限后才能使用")
                }
            }
        }
    }

    /**
     * The picker is capped at the free slots, e.g. 4 work photos allow 5 more, and a head photo
     * allows 1. capture(true) adds a camera option, saved through the given file provider. Results
     * return under request code 100.
     */
    private fun chooseImage() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(
                when (photoType) {
                    1 -> 9 - imgList.size
                    2 -> 9 - certList.size
                    else -> 1
                }
            )
            .showSingleMediaType(true)
            .theme(R.style.Matisse_Dracula)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.eltaria.massage.fileprovider"))
            .imageEngine(MyImageEngine())
            .forResult(100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing intent leaves the lists unchanged.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            val paths = Matisse.obtainPathResult(data)

            when (photoType) {
                0 -> {
                    // Only the first path is used. Because it is a local path, upLoadPhoto will
                    // upload it.
                    viewModel.photo.value = paths[0]
                }
                1 -> {
                    // Picks are appended as path-only beans. The view model's images list is set
                    // to just this pick; upLoadImages later replaces it with the full URL list.
                    for (image in paths) {
                        imgList.add(PhotoBean(image, null))
                    }
                    viewModel.images.value = paths as ArrayList<String>
                    imgAdapter.setList( imgList)
                    imgAdapter.notifyDataSetChanged()
                }
                2 -> {
                    for (ca in paths) {
                        // Same as the work-photo branch, applied to the certificate grid and list.
                        certList.add(PhotoBean(ca, null))
                    }
                    viewModel.certificate.value = paths as ArrayList<String>
                    certAdapter.setList( certList)
                    certAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}

/*
 * Lets the user edit business details and choose a head image, a license image and up to nine
 * other certificate photos, then uploads any local images through QINiuUtil before saving. Saving
 * runs as a chain: upLoadHead, then upLoadLicense, then upLoadOtherLicense, and the last step
 * calls modifyBusinessInfo on the view model. Each upload's onSuccess callback starts the next
 * step of the chain. The shared photoType field records which picker opened Matisse, so
 * onActivityResult knows where to put the chosen paths, and permissionCheck must pass before
 * chooseImage runs. When the view model's error value becomes 修改成功, the screen broadcasts
 * ACTION_MODIFY_INFO and closes.
 */
package com.eltaria.massage.ui.activity

import android.Manifest
import android.app.Activity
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
import com.eltaria.massage.base.User
import com.eltaria.massage.bean.AreaBean
import com.eltaria.massage.bean.PhotoBean
import com.eltaria.massage.databinding.ActivityBusinessInfoBinding
import com.eltaria.massage.interface_.UploadListener
import com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode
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

// 商家基本信息（营业执照、证明）
class BusinessInfoActivity : ModelBindingActivity<BusinessInfoViewMode, ActivityBusinessInfoBinding>(),
    View.OnClickListener, IOnItemClick<PhotoBean> {
    private lateinit var adapter: PhotoAdapter
    /**
     * Set before permissionCheck because the picker result arrives later, and onActivityResult
     * reads this value to decide which field gets the paths.
     */
    private var photoType: Int = 0 // 0营业执照 1其余证件 2头像
    /**
     * Read from the MODIFY_BUSINESS extra; a value of 0 also makes a successful save open
     * MainActivity.
     */
    private var skipType: Int = 0 // 2时必须先完善信息才能返回
    /**
     * Other-certificate photos shown in the grid; a non-empty path marks a local image still to
     * upload, otherwise url holds an already uploaded image.
     */
    private val list = arrayListOf<PhotoBean>()
    /**
     * Remote URLs of other certificates, rebuilt in upLoadOtherLicense and extended as each new
     * upload succeeds.
     */
    private val urls = arrayListOf<String>()

    override fun initViewModel(): BusinessInfoViewMode {
        return ViewModelProvider(this).get(BusinessInfoViewMode::class.java)
    }

    override fun setContentView(): Int {
        return R.layout.activity_business_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so it is already set before any base-class setup runs.
        skipType = intent.getIntExtra("MODIFY_BUSINESS", 0)
        super.onCreate(savedInstanceState)
        findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.mine_info)
        findViewById<TextView>(R.id.tvUpload).setOnClickListener(this)

        findViewById<SimpleDraweeView>(R.id.sdLicense).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClear).setOnClickListener(this)
        findViewById<SimpleDraweeView>(R.id.sdHead).setOnClickListener(this)
        dataBinding.vm = viewModel
        val json = AppUtil.readTextFromRaw(R.raw.province, this)
        val data = DataFactory.jsonToBeanList(json, AreaBean::class.java)
        viewModel.manageData(data as java.util.ArrayList<AreaBean>)
        // Existing certificates enter the list with an empty path and their url, so
        // upLoadOtherLicense keeps them instead of uploading them again.
        if (User.businessInfo?.otherLicense!=null){
            for(url in User.businessInfo!!.otherLicense!!){
                list.add(PhotoBean("",url))
            }
        }
        adapter = PhotoAdapter(list)
        // Caps the grid at nine, matching the 9 - list.size limit passed to the picker in
        // chooseImage.
        adapter.max = 9
        adapter.onItemClick = this
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        viewModel.error.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // Only this exact success text ends the screen; any other message leaves it open.
                if ("修改成功" == viewModel.error.value) {
                    sendBroadcast(Intent("ACTION_MODIFY_INFO"))
                    // With skipType 0 the main screen is opened before finishing; other values
                    // just close this screen.
                    if (skipType == 0) {
                        startActivity(MainActivity::class.java)
                    }
                    finish()
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLeft -> onBackPressed()
            R.id.tvUpload -> {
                // Uploads start only when the view model accepts the form, and they always begin
                // with the head image.
                if (viewModel.isOk()) {
                    showLoad("上传图片中...")
                    upLoadHead()
                }
            }
            R.id.sdLicense -> {
                photoType = 0
                permissionCheck()
            }
            R.id.ivClear -> {
                viewModel.license.value = ""
            }
            R.id.sdHead -> {
                photoType = 2
                permissionCheck()
            }
        }
    }

    //上传头像
    private fun upLoadHead() {
        // A value already starting with http counts as uploaded, so the chain skips to the
        // license; otherwise the local path is uploaded as type 2 and onSuccess continues.
        if (!viewModel.head.value!!.startsWith("http")) {
            val list = arrayListOf<String>()
            list.add(viewModel.head.value!!)
            upload(2, list)
        } else {
            upLoadLicense()
        }
    }

    // 上传营业执照
    private fun upLoadLicense() {
        if (!viewModel.license.value!!.startsWith("http")) {
            val list = arrayListOf<String>()
            list.add(viewModel.license.value!!)
            upload(0, list)
        } else {
            upLoadOtherLicense()
        }
    }

    //上传其他证件
    private fun upLoadOtherLicense() {
        // A non-empty path wins over url, so a bean holding both is uploaded again rather than
        // kept.
        val pics = arrayListOf<String>()
        urls.clear()
        for (bean in list) {
            if (!bean.path.isNullOrEmpty()) {
                pics.add(bean.path!!)
            } else if(!bean.url.isNullOrEmpty()){
                urls.add(bean.url!!)
            }
        }
        // With no local images left, the save happens at once using only the kept URLs.
        if (pics.size > 0){
            upload(1, pics)
        } else {
            viewModel.otherLicense.value = urls
            viewModel.modifyBusinessInfo()
        }
    }

    /**
     * QINiu upload image
     *
     * @param photoType 上传类型 0营业执照 1 证件 2头像
     * @param paths 本地图片路径
     */
    private fun upload(photoType: Int, paths: ArrayList<String>) {
        QINiuUtil.startUpload(photoType, paths, object : UploadListener {
            override fun onProgress(uploadType: Int, progress: Double) {
                // Progress is a fraction, so 0.456 shows as 45.6%.
                changeLoad("上传图片中..." + ConvertToUtils.doubleToString(progress * 100, 1) + "%")
            }

            // For type 1, urls gains one entry per image; when leftNum reaches 0 the kept URLs
            // come first, followed by the new ones, and then the save runs.
            override fun onSuccess(uploadType: Int, leftNum: Int, url: String) {
                when (uploadType) {
                    0 -> {
                        viewModel.license.value = url
                        upLoadOtherLicense()
                    }
                    1 -> {
                        urls.add(url)
                        if (leftNum == 0) {
                            viewModel.otherLicense.value = urls
                            viewModel.modifyBusinessInfo()
                        }
                    }
                    2 -> {
                        viewModel.head.value = url
                        upLoadLicense()
                    }
                }
            }

            override fun onFail(message: String) {
                // A failure stops the chain here, so no save is attempted and the user must tap
                // upload again.
                dismissload()
                shortToast(message)
            }
        })
    }

    override fun onItemClick(position: Int, type: Int, t: PhotoBean?) {
        // Type 0 removes the tapped photo; otherwise position -1 opens the picker while fewer than
        // max photos are held.
        if (type == 0) {
            list.removeAt(position)
            adapter.notifyDataSetChanged()
        } else {
            if (position == -1) {
                if (list.size < adapter.max) {
                    photoType = 1
                    permissionCheck()
                }
            }
        }
    }

    /**
     * 检查申请权限
     */
    private fun permissionCheck() {
        // Runtime permissions exist only from API 23; older versions go straight to the picker.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            var status = true
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    status = false
                }
            }
            if (!status) { //未全部通过
                // Request code 400 is matched in onRequestPermissionsResult, which opens the
                // picker only if every permission is granted.
                if (isRunning()) ActivityCompat.requestPermissions(mActivity, permissions, 400)
            } else {
                chooseImage()
            }
        } else {
            chooseImage()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 400) {
            var allow = true
            for (i in permissions.indices) {
                // A single denied permission blocks the picker and shows a toast instead.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allow = false
                }
            }
            if (allow) {
                chooseImage()
            } else {
                shortToast("同意获取存储权限后才能使用")
            }
        }
    }

    //相册选择图片
    private fun chooseImage() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(if (photoType == 1) 9 - list.size else 1)
            .showSingleMediaType(true)
            .theme(R.style.Matisse_Dracula)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.eltaria.massage.fileprovider"))
            .imageEngine(MyImageEngine())
            .forResult(100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches forResult in chooseImage; a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            val result = Matisse.obtainPathResult(data)
            when (photoType) {
                0 -> {
                    viewModel.license.value = result[0]
                }
                1 -> {
                    for (path in result) {
                        list.add(PhotoBean(path, null))
                    }
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    viewModel.head.value = result[0]
                }
            }
        }
    }

    override fun onBackPressed() {
        // When skipType is 2, the back action is blocked until the info is saved, which finishes
        // the screen.
        if (skipType == 2) {
            shortToast("请先完善基本信息")
        } else {
            finish()
        }
    }
}

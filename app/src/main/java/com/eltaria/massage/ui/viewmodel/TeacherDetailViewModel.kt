/*
 * Backs a technician detail screen. getData loads one technician and spreads the record over
 * LiveData fields, click routes taps to the dialogs and pickers that edit those fields, and isOk
 * and modifyTeacher check the edited values and send them back. The region picker reads three
 * parallel lists, which manageData must fill before selectAddress is used. province, city and
 * district are plain fields shared by getData, the picker and modifyTeacher. Each request is
 * registered through addDisposable, sets showDialog to a loading text on subscribe and sets it to
 * false once it terminates.
 */
package com.eltaria.massage.ui.viewmodel

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.eltaria.massage.R
import com.eltaria.massage.base.User
import com.eltaria.massage.bean.AreaBean
import com.eltaria.massage.bean.TeacherDetailBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.DeleteBody
import com.eltaria.massage.http.body.TeacherBody
import com.eltaria.massage.bean.AddressBean
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.getTime
import com.eltaria.mylibrary.base.BaseViewModel
import com.eltaria.mylibrary.utlis.DateUtils
import io.reactivex.functions.Consumer

class TeacherDetailViewModel : BaseViewModel() {
    /**
     * Holds the last loaded record; modifyTeacher reads only its interest list from here, so
     * interests are sent back unchanged.
     */
    var bean: TeacherDetailBean? = null
    /**
     * Seeded from the business's own address; getData replaces them with the teacher's.
     */
    var province: String? = User.businessInfo?.address?.province
    var city: String? = User.businessInfo?.address?.city
    var district: String? = User.businessInfo?.address?.district
    var auditResult = MutableLiveData<String>()          //失败原因
    var serviceState = MutableLiveData<String>()         //服务状态
    var auditState = MutableLiveData<String>()
    var photo = MutableLiveData<String>()
    var orderNum = MutableLiveData<String>()      //完成订单数
    var nickName = MutableLiveData<String>()
    var sex = MutableLiveData<String>()
    var phone = MutableLiveData<String>()
    var address = MutableLiveData<String>()
    var birthday = MutableLiveData<String>()
    var height = MutableLiveData<String>()
    var weight = MutableLiveData<String>()
    var interest = MutableLiveData<String>()      //兴趣爱好
    var serviceName = MutableLiveData<String>()      //擅长服务
    var images = MutableLiveData<ArrayList<String>>()              //相册
    var certificate = MutableLiveData<ArrayList<String>>()          //证书
    /**
     * Picker data filled by manageData. options1Items[p] is a province name, options2Items[p][c]
     * is a city in it, and options3Items[p][c][d] is a district of that city, so the three lists
     * must stay aligned by index.
     */
    var options1Items: MutableList<String> = mutableListOf()
    var options2Items: MutableList<MutableList<String>> = mutableListOf()
    var options3Items: MutableList<MutableList<MutableList<String>>> = mutableListOf()

    fun getData(id: String?) {
        addDisposable(
            APIServiceImp.apiService.getTeacherDetail(id)
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe { showDialog.value = "加载中..." }
                .doAfterTerminate { showDialog.value = false }
                .subscribe(Consumer {
                    // An empty result leaves every field as it was.
                    if (!it.isEmpty) {
                        bean = it.get()
                        auditResult.value = it.get().auditResult
                        auditState.value = it.get().auditState.toString()
                        photo.value = it.get().photo
                        nickName.value = it.get().nickname
                        phone.value = it.get().phone
                        birthday.value = DateUtils.getTime(it.get().birthday, DateUtils.DATE_FORMAT_DATE)
                        height.value = it.get().height
                        weight.value = it.get().weight
                        images.value = it.get().images
                        certificate.value = it.get().certificate
                        // Interests and services are joined with spaces, so ["a","b"] becomes "a
                        // b"; a null or empty list keeps the previous text.
                        if (!it.get().interest.isNullOrEmpty()){
                            interest.value = TextUtils.join(" ", it.get().interest)
                        }
                        if (!it.get().serviceName.isNullOrEmpty()){
                            serviceName.value = TextUtils.join(" ", it.get().serviceName)
                        }
                        // A missing part shows as "null" in the text, e.g. "null，杭州市，西湖区".
                        // A technician with no address shows none, so a save asks for one.
                        address.value = it.get().address?.let { a -> "${a.province}，${a.city}，${a.district}" }
                        // These overwrite the business-address seeds, and become null when the
                        // technician has no address.
                        province = it.get().address?.province
                        city = it.get().address?.city
                        district = it.get().address?.district
                        // Gender 1 displays 男 and any other value displays 女; modifyTeacher maps
                        // the text back to 1 or 2.
                        sex.value = if (it.get().gender == 1) "男" else "女"
                        // Both statistics must be present; otherwise orderNum keeps its previous
                        // text.
                        if (it.get().orderStatis != null && it.get().followStatis != null) {
                            orderNum.value = "完成订单 ${it.get().orderStatis?.complete}   热度${it.get().followStatis?.count}"
                        }
                        // 0 means resting, 1 means waiting for orders, and any other value shows
                        // as in service.
                        serviceState.value = when (it.get().serviceState) {
                            0 -> "休息中"
                            1 -> "待单中"
                            else -> "服务中"
                        }
                    }
                }, object : ErrorConsumer() {
                    // Failures post the message and status to the base-class fields and hide the
                    // dialog.
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        errorCode.value = status
                        showDialog.value = false
                    }
                })
        )
    }

    /**
     * Builds the request from the current LiveData and address fields; each !! throws
     * NullPointerException when that value is null. isOk rejects a null or empty photo, nickname,
     * birthday, height, weight, images or certificate, but it does not check id, province, city or
     * district. The gender text 男 is sent as 1 and anything else as 2.
     */
    fun modifyTeacher(id: String?) {
        addDisposable(
            APIServiceImp.apiService.modifyTeacher(TeacherBody(AddressBean(address.value!!, city!!, district!!, province!!, null, null), id!!, nickName.value!!, phone.value, photo.value!!,
                height.value!!, weight.value!!, birthday.value!!, certificate.value!!, images.value!!, bean?.interest, if (sex.value == "男") 1 else 2))
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe { showDialog.value = "资料修改中..." }
                .doAfterTerminate { showDialog.value = false }
                .subscribe(Consumer {
                    // Success is reported through the same error field as failures, so its
                    // observer shows it like any other message.
                    error.value = "修改成功"
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                    }
                })
        )
    }

    /**
     * Sends the id wrapped in DeleteBody; both success and failure come back as text in error.
     */
    fun unbindTeacher(id: String?) {
        addDisposable(
            APIServiceImp.apiService.unbindTeacher(DeleteBody(id))
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe { showDialog.value = "解绑中..." }
                .doAfterTerminate { showDialog.value = false }
                .subscribe(Consumer {
                    error.value = "解绑成功"
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        showDialog.value = false
                    }
                })
        )
    }

    /**
     * Routes taps from the layout by view id; any other id is ignored.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.ivAuditState, R.id.tvAuditState -> showResult(view)
            R.id.tvSex -> selectSex(view)
            R.id.tvAddress -> selectAddress(view)
            R.id.tvBirthday -> selectBirthday(view)
        }
    }

    /**
     * Shows the stored rejection reason; when auditResult is null the dialog has a title but no
     * message.
     */
    private fun showResult(view: View) {
        AlertDialog.Builder(view.context).setTitle("被拒绝原因").setMessage(auditResult.value).setPositiveButton("知道了", null).show()
    }

    private fun selectSex(view: View) {
        val items = arrayOf<CharSequence>("男", "女")
        // which is the tapped index into items, so 0 gives 男 and 1 gives 女.
        AlertDialog.Builder(view.context).setItems(items) { dialog, which ->
            sex.value = items[which].toString()
        }.show()
    }

    private fun selectAddress(view: View) {
        // The selected indexes point into the lists passed to setPicker, and if manageData never
        // ran those lists are empty. A choice overwrites province, city and district and rebuilds
        // address in the same comma format that getData uses.
        val pvOptions = OptionsPickerBuilder(view.context, OnOptionsSelectListener { options1, option2, options3, view ->
            province = options1Items[options1]
            city = options2Items[options1][option2]
            district = options3Items[options1][option2][options3]
            address.value = "$province，$city，$district"
        }).setContentTextSize(14).build<String>()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * Birthday editing is left to the getTime extension on the tapped TextView; this method does
     * not set the birthday field itself.
     */
    private fun selectBirthday(view: View) {
        (view as TextView).getTime()
    }

    /**
     * Flattens a province→city→district tree into the three picker lists by appending, so a second
     * call adds a second copy. For example, one province with city A (districts x and y) and city
     * B (no districts) gives options1Items [province], options2Items [[A, B]] and options3Items
     * [[[x, y], []]].
     */
    fun manageData(areaList: ArrayList<AreaBean>) {
        for (i in areaList.indices) {
            var provinceAreaList: MutableList<MutableList<String>> = mutableListOf()
            var cityList: MutableList<String> = mutableListOf()
            for (j in 0 until areaList[i].list.size) {
                cityList.add(areaList[i].list[j].name)
                var cityAreaList: MutableList<String> = mutableListOf()
                for (k in 0 until areaList[i].list[j].list.size) {
                    // A null or empty district name becomes an empty string, so positions still
                    // match the source district list.
                    if (areaList[i].list[j].list[k].name.isNullOrEmpty()) {
                        cityAreaList.add("")
                    } else {
                        cityAreaList.add(areaList[i].list[j].list[k].name)
                    }
                }
                provinceAreaList.add(cityAreaList)
            }
            options1Items.add(areaList[i].name)
            options2Items.add(cityList)
            options3Items.add(provinceAreaList)
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first missing one through error. For
     * example, when both photo and nickname are empty, only 请选择头像 is shown.
     */
    fun isOk(): Boolean {
        if (photo.value.isNullOrEmpty()) {
            error.value = "请选择头像"
            return false
        } else if (nickName.value.isNullOrEmpty()) {
            error.value = "请输入昵称"
            return false
        } else if (sex.value.isNullOrEmpty()) {
            error.value = "请选择性别"
            return false
        } else if (address.value.isNullOrEmpty()) {
            error.value = "请选择所在地"
            return false
        } else if (birthday.value.isNullOrEmpty()) {
            error.value = "请选择生日"
            return false
        } else if (height.value.isNullOrEmpty()) {
            error.value = "请输入身高"
            return false
        } else if (weight.value.isNullOrEmpty()) {
            error.value = "请输入体重"
            return false
        } else if (images.value.isNullOrEmpty()) {
            error.value = "请选择照片"
            return false
        } else if (certificate.value.isNullOrEmpty()) {
            error.value = "请选择证书"
            return false
        }
        return true
    }
}

/*
 * Holds the editable store profile form and sends it back to the server. Each field starts from
 * User.businessInfo when the view model is created. manageData turns an area tree into three
 * index-aligned lists, and a click on tvCity opens a three-column picker over them. The picker
 * writes the chosen names back to province, city, district and the location text. isOk stops at
 * the first empty text field and reports it through error, and modifyBusinessInfo sends every
 * value in one BusinessInfoBean.
 */
package com.eltaria.massage.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.eltaria.massage.R
import com.eltaria.massage.base.User
import com.eltaria.massage.bean.AddressBean
import com.eltaria.massage.bean.AreaBean
import com.eltaria.massage.bean.BusinessInfoBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.getPhone
import com.eltaria.mylibrary.base.BaseViewModel

class BusinessInfoViewMode: BaseViewModel() {


    /**
     * province, city and district are read once at construction and are null when no store info or
     * address is loaded; after that only the picker listener changes them.
     */
    var province = User.businessInfo?.address?.province

    var city = User.businessInfo?.address?.city

    var district = User.businessInfo?.address?.district

    /**
     * Each LiveData starts with the matching User.businessInfo value, or null when none is loaded,
     * and does not follow later changes to User.businessInfo.
     */
    var head = MutableLiveData<String>().apply { value = User.businessInfo?.avatar }
    var name = MutableLiveData<String>().apply { value = User.businessInfo?.name }
    var nameShow = MutableLiveData<String>().apply { value = User.businessInfo?.brand }
    var contactName = MutableLiveData<String>().apply { value = User.businessInfo?.contactName }
    /**
     * Empty when no province is known; otherwise the three parts are joined with full-width
     * commas, e.g. province P, city C, district D gives "P，C，D".
     */
    var location =
        MutableLiveData<String>().apply { value = if (province.isNullOrEmpty()) "" else "${province}，$city，$district" }
    var address =
        MutableLiveData<String>().apply { value = User.businessInfo?.address?.address }
    var alipayAccount = MutableLiveData<String>().apply { value = User.businessInfo?.alipayAccount }
    var license = MutableLiveData<String>().apply { value = User.businessInfo?.businessLicense }
    var otherLicense = MutableLiveData<ArrayList<String>>().apply { value = User.businessInfo?.otherLicense }

    //地址选择器
    var options1Items: MutableList<String> = arrayListOf()
    /**
     * options2Items[i] holds the city names of province options1Items[i], and options3Items[i][j]
     * holds the district names of city j in that province.
     */
    var options2Items: MutableList<MutableList<String>> = arrayListOf()
    var options3Items: MutableList<MutableList<MutableList<String>>> =
        arrayListOf()

    fun click(view: View) {
        when (view.id) {
            R.id.tvCity -> {
                // The listener gets one selected index per column and uses them to read the names
                // back out of the same three lists, so the lists must stay aligned.
                val pvOptions = OptionsPickerBuilder(view.context, OnOptionsSelectListener { options1, option2, options3, v ->
                    province = options1Items[options1]
                    city = options2Items[options1][option2]
                    district = options3Items[options1][option2][options3]

                    location.value = "$province，$city，$district"
                }
                ).setContentTextSize(14).build<String>().apply {
                    // The picker shows whatever the lists hold at this moment, so manageData has
                    // to have run first for there to be any choices.
                    setPicker(options1Items, options2Items, options3Items)
                    show()
                }
            }
        }

    }

    /**
     * Every value but the phone is force-unwrapped, so any null field throws NullPointerException.
     * The phone is the one stored at register or login until the store info is loaded. isOk checks
     * the text fields but not otherLicense, city, district or phone.
     */
    fun modifyBusinessInfo(){
        addDisposable(
            APIServiceImp.apiService.modifyBusiness(
                BusinessInfoBean(
                    User.businessInfo?.phone ?: getPhone(),
                    head.value!!,
                    license.value!!,
                    contactName.value!!,
                    name.value!!,
                    nameShow.value!!,
                    alipayAccount.value!!,
                    AddressBean(address.value!!, city!!, district!!, province!!, "", ""),
                    otherLicense.value!!,
                    null,
                    null
                )
            )
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe {
                    // The progress message is shown when the request is subscribed, and
                    // doAfterTerminate clears it after both success and failure.
                    showDialog.value = "资料修改中..."
                }
                .doAfterTerminate {
                    showDialog.value = false
                }
                .subscribe(
                    {
                        // The success text goes through the same error LiveData that failures use.
                        error.value = "修改成功"
                    },
                    object: ErrorConsumer(){
                        override fun onError(status: Int, msg: String) {
                            error.value = msg
                        }
                    }
                )
        )
    }


    /**
     * 数据处理
     *
     * 处理成地址选择器对应的数据类型
     */
    fun manageData(areaList: ArrayList<AreaBean>) {
        // Entries are appended to whatever the lists already hold. Example: province P with city
        // C1 (districts D1, D2) and city C2 (no districts) gives options1Items [P], options2Items
        // [[C1, C2]], options3Items [[[D1, D2], []]].
        for (i in areaList.indices) { //遍历省份

            val province_AreaList: MutableList<MutableList<String>> =
                ArrayList() //该省各城市的地区列表（第三级）

            val cityList: ArrayList<String> = ArrayList() //该省的城市名称列表（第二级）

            for (j in areaList[i].list.indices) {  //遍历该省份的所有城市

                cityList.add(areaList[i].list[j].name)

                val city_AreaList: MutableList<String> = ArrayList() //该城市的所有地区列表

                for (d in areaList[i].list[j].list.indices) { //该城市对应地区所有数据
                    // A null or empty district name is stored as "", so every source district
                    // keeps a slot and the indices stay aligned.
                    if (areaList[i].list[j].list[d].name.isNullOrEmpty()){
                        city_AreaList.add("")
                    }else{
                        city_AreaList.add(areaList[i].list[j].list[d].name)
                    }
                }
                province_AreaList.add(city_AreaList) //添加该城市的地区数据
            }

            // The three adds happen together for each province, so index i refers to the same
            // province in all three lists.
            options1Items.add(areaList[i].name)
            options2Items.add(cityList)
            options3Items.add(province_AreaList) //保存地区数据
        }
    }


    /**
     * 检验资料是否填写完整
     */
    fun isOk() : Boolean{
        // Checks run in form order and stop at the first gap, so only one message is shown at a
        // time.
        if (head.value.isNullOrEmpty()) {
            error.value = "请选择一个头像"
            return false
        }
        if (name.value.isNullOrEmpty()) {
            error.value = "请输入店铺名称"
            return false
        }
        if (nameShow.value.isNullOrEmpty()) {
            error.value = "请输入店铺显示名称"
            return false
        }
        if (contactName.value.isNullOrEmpty()) {
            error.value = "请输入联系人姓名"
            return false
        }
        // location is empty only when no province was loaded and nothing has been picked yet.
        if (location.value.isNullOrEmpty()) {
            error.value = "请选择所在城市地区"
            return false
        }
        if (address.value.isNullOrEmpty()) {
            error.value = "请输入详细地址"
            return false
        }
        if (alipayAccount.value.isNullOrEmpty()) {
            error.value = "请输入提现支付宝账号"
            return false
        }
        if (license.value.isNullOrEmpty()) {
            error.value = "请选择营业执照"
            return false
        }
        return true
    }
}

/*
 * Backs a bank-card binding form: LiveData fields hold the chosen bank, the chosen location and
 * the typed card details, and click routes view ids to an area picker, a bank-name dialog or
 * saving. The bank list is fetched once with page 1 and limit 1000, kept in bankList, and shown as
 * a list of names. The picker reads options1Items to options3Items, so manageData must fill them
 * before the address view is tapped. saveBank runs isOk first, then posts a BankBean; all feedback
 * goes through error and showDialog.
 */
package com.eltaria.massage.ui.viewmodel

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.eltaria.massage.R
import com.eltaria.massage.bean.AddressBean
import com.eltaria.massage.bean.AreaBean
import com.eltaria.massage.bean.BankBean
import com.eltaria.massage.bean.BankListBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.Optional
import com.eltaria.massage.http.PageBase
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseViewModel
import io.reactivex.functions.Consumer

class BankBindingViewModel : BaseViewModel() {

    //银行名称
    var name: MutableLiveData<String> = MutableLiveData()

    //银行所在地
    var address: MutableLiveData<String> = MutableLiveData()

    //银行支行
    var branch: MutableLiveData<String> = MutableLiveData()

    //银行卡账号
    var card: MutableLiveData<String> = MutableLiveData()

    //持卡人姓名
    var holder: MutableLiveData<String> = MutableLiveData()

    //身份证
    var identity: MutableLiveData<String> = MutableLiveData()

    /**
     * Empty until the first successful fetch. getBankList treats a non-empty list as a cache, so
     * later taps skip the request.
     */
    var bankList: List<BankListBean> = listOf()


    /**
     * Set only in the picker callback. saveBank force-unwraps these, which is safe only because
     * isOk rejects the address placeholder until the picker has run.
     */
    var province: String? = null
    var city: String? = null
    var area: String? = null

    //所有级联选择省份
    var options1Items: MutableList<String> = mutableListOf()
    //所有级联选择城市
    var options2Items: MutableList<List<String>> = mutableListOf()
    //所有级联选择地区
    var options3Items: MutableList<List<List<String>>> = mutableListOf()


    /**
     * isOk tests these placeholders with startsWith, so they mean that nothing has been picked
     * yet.
     */
    init {
        name.value = "请选择"
        address.value = "请选择"
    }

    fun click(v: View) {
        when (v.id) {
            R.id.tvAddress -> {
                //地区选择
                val pvOptions = OptionsPickerBuilder(v.context,
                        OnOptionsSelectListener { options1, option2, options3, _ ->
                            //返回的分别是三个级别的选中位置
                            province = options1Items.get(options1)
                            // The picker's indices walk the parallel lists. For example, options
                            // 2, 0, 3 give province options1Items[2], city options2Items[2][0] and
                            // area options3Items[2][0][3].
                            city = options2Items.get(options1).get(option2)
                            area = options3Items.get(options1).get(option2).get(options3)

                            // The joined text also replaces the placeholder, which lets isOk pass
                            // the address check.
                            address.value = "$province，$city，$area"
                        })
                        .setContentTextSize(14)
                        .build<Any>()


                pvOptions.setPicker(options1Items, options2Items, options3Items)
                pvOptions.show()
            }
            R.id.tvSave -> {
                saveBank()
            }
            R.id.tvBank -> {
                getBankList(v)
            }
        }
    }

    private fun getBankList(v: View) {
        if (bankList.size > 0) {
            selectBank(v)
            return
        }
        val params = HashMap<String, String>()
        params["page"] = "1"
        params["limit"] = "1000"
        // doOnSubscribe opens the loading dialog, and doAfterTerminate closes it after success or
        // error.
        addDisposable(APIServiceImp.apiService.getBankList(params)
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe { showDialog.value = "加载中..." }
                .doAfterTerminate { showDialog.value = false }
                .subscribe(Consumer<Optional<PageBase<ArrayList<BankListBean>>>> {
                    // If the response list is empty, no dialog is shown, and the next tap requests
                    // the list again.
                    bankList = it.getIncludeNull().data
                    if (bankList.size > 0) {
                        selectBank(v)
                    }
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        showDialog.value = false
                    }
                }))

    }

    private fun selectBank(v: View) {
        val nameList = bankList.map { it.name }
        AlertDialog.Builder(v.context)
                .setItems(nameList.toTypedArray(), DialogInterface.OnClickListener { p0, p1 ->
                    name.value = nameList[p1]
                })
                .show()
    }

    private fun saveBank() {
        if (!isOk()) {
            return
        }
        //保存
        var addressBean = AddressBean(address.value!!, city!!, area!!, province!!, "", "")
        var bank = BankBean(branch.value!!, card.value!!, holder.value!!,
                identity.value!!, name.value!!, null, addressBean)
        addDisposable(APIServiceImp.apiService.saveBank(bank)
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe { showDialog.value = "保存中..." }
                .doAfterTerminate { showDialog.value = false }
                .subscribe(Consumer<Optional<String>> {
                    // The success message uses the error LiveData, the same channel as failure
                    // messages.
                    error.value = "保存成功"
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                    }
                }))
    }

    /**
     * Checks run in form order and stop at the first failure, so only one message is posted. The
     * !! calls rely on init having set name and address.
     */
    private fun isOk(): Boolean {
        if (name.value!!.startsWith("请选择")) {
            error.value = "请选择开户银行"
            return false
        }
        if (address.value!!.startsWith("请选择")) {
            error.value = "请选择开户行所在地"
            return false
        }
        if (branch.value.isNullOrEmpty()) {
            error.value = "请输入支行名称"
            return false
        }
        if (card.value.isNullOrEmpty()) {
            error.value = "请输入银行卡账号"
            return false
        }
        if (holder.value.isNullOrEmpty()) {
            error.value = "请输入持卡人姓名"
            return false
        }
        if (identity.value.isNullOrEmpty()) {
            error.value = "请输入持卡人身份账号"
            return false
        }
        return true
    }

    /**
     * Turns the AreaBean tree into the three parallel picker lists. It appends without clearing,
     * so a second call duplicates every province.
     */
    fun manageData(options: ArrayList<AreaBean>) {
        for (i in 0 until options.size) {
            val province_AreaList = ArrayList<List<String>>()
            val cityList = ArrayList<String>()
            for (j in 0 until options[i].list.size) {
                cityList.add(options[i].list.get(j).name)
                val city_AreaList = ArrayList<String>()
                for (k in 0 until options[i].list.get(j).list.size) {
                    var areaName = options[i].list.get(j).list.get(k).name
                    // A null or empty area name becomes "", so positions stay aligned with the
                    // source list.
                    if (areaName.isNullOrEmpty()) {
                        city_AreaList.add("")
                    } else {
                        city_AreaList.add(options[i].list.get(j).list.get(k).name)

                    }
                }
                province_AreaList.add(city_AreaList)
            }
            // The three adds happen together for each province, which keeps the same index across
            // all lists.
            options1Items.add(options[i].name)
            options2Items.add(cityList)
            options3Items.add(province_AreaList)
        }
    }


}

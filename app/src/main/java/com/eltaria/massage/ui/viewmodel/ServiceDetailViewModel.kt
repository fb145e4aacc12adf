/*
 * Loads one service's details from the server into LiveData form fields, lets the user pick a
 * category and a service item from server lists shown in dialogs, validates the form, and submits
 * a modification or a deletion. getServiceDetail fills the public fields and the private
 * categoryId and itemId. click sends taps to the two pickers, which fetch their list once and then
 * reuse it. isOk is meant to pass before modifyService, which unwraps every field with !!. Each
 * request is registered through addDisposable, sets showDialog to a loading text when subscribed
 * and to false after it ends, and reports messages through error.
 */
package com.eltaria.massage.ui.viewmodel

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.R
import com.eltaria.massage.bean.ServiceDetailBean
import com.eltaria.massage.bean.ServiceTypeBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.http.body.DeleteBody
import com.eltaria.massage.utils.async
import com.eltaria.mylibrary.base.BaseViewModel
import io.reactivex.functions.Consumer

class ServiceDetailViewModel : BaseViewModel() {
    /**
     * Each field holds one form value as a String (images holds a list); getServiceDetail and the
     * pickers write them, and isOk and modifyService read them.
     */
    var name: MutableLiveData<String> = MutableLiveData()
    var categoryName = MutableLiveData<String>()
    var itemName = MutableLiveData<String>()
    var price = MutableLiveData<String>()
    var time = MutableLiveData<String>()
    var part = MutableLiveData<String>()
    var intro = MutableLiveData<String>()
    var prompt = MutableLiveData<String>()
    var notice = MutableLiveData<String>()
    var image = MutableLiveData<String>()
    var images = MutableLiveData<ArrayList<String>>()

    /**
     * These ids are not exposed to the view; they are set either by getServiceDetail or by a
     * picker selection, and modifyService requires both to be non-null.
     */
    private var categoryId: String? = null
    private var itemId: String? = null

    fun getServiceDetail(id: String?) {
        addDisposable(
            APIServiceImp.getApiService().getServiceDetail(id)
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe({ showDialog.value = "加载中..." })
                .doAfterTerminate({ showDialog.value = false })
                .subscribe(Consumer { data ->
                    data?.let {
                        // Fields are copied only when the wrapper holds a value; an empty result
                        // leaves every field unchanged.
                        if (!it.isEmpty) {
                            name.value = it.get().name
                            price.value = it.get().price
                            time.value = it.get().time
                            part.value = it.get().part
                            intro.value = it.get().intro
                            notice.value = it.get().notice
                            prompt.value = it.get().prompt
                            image.value = it.get().image
                            images.value = it.get().images
                            categoryId = it.get().categoryId
                            categoryName.value = it.get().categoryName
                            itemId = it.get().itemId
                            itemName.value = it.get().itemName
                        }
                        // errorCode is set for every non-null response, whether or not the wrapper
                        // was empty.
                        errorCode.value = 1314

                    }
                }, object : ErrorConsumer() {
                    // The dialog is cleared here as well as in doAfterTerminate, so a failure
                    // hides it either way.
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        showDialog.value = false
                    }
                })
        )
    }

    /**
     * Only the two picker views are handled; taps from any other view id do nothing.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.tvType -> getServiceType(view)
            R.id.tvProject -> getServiceItem(view)
        }
    }

    /**
     * 获取服务类别
     */
    private var serviceType = ArrayList<ServiceTypeBean>()

    /**
     * The first tap requests page 1 with a limit of 1000 and caches the result; later taps reuse
     * the cache without a request. If the server returns an empty list, the cache stays empty, no
     * dialog opens, and the next tap requests again.
     */
    private fun getServiceType(view: View) {
        if (serviceType.size > 0) {
            chooseType(view)
            return
        }
        val map = HashMap<String, String>()
        map["page"] = "1"
        map["limit"] = "1000"
        addDisposable(
            APIServiceImp.getApiService().getServiceType(map)
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe({ showDialog.value = "加载中..." })
                .doAfterTerminate({ showDialog.value = false })
                .subscribe(Consumer { data ->
                    data?.let {
                        // The whole cache is replaced by the returned list, not appended to.
                        this.serviceType = data.getIncludeNull().data
                        if (serviceType.size > 0) {
                            chooseType(view)
                        }
                    }
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        showDialog.value = false
                    }
                })
        )
    }

    /**
     * The titles are added in the same order as serviceType, so a dialog index maps straight back
     * to the list. For example, tapping the second title sets categoryName to that title and
     * categoryId to serviceType[1].id.
     */
    private fun chooseType(view: View) {
        val items = ArrayList<String>()
        serviceType.forEach { items.add(it.title) }
        val builder = AlertDialog.Builder(view.context)
        builder.setItems(items.toTypedArray()) { _, i ->
            categoryName.value = items[i]
            categoryId = serviceType[i].id
        }.show()
    }

    /**
     * 获取服务项目
     */
    private var serviceItem = ArrayList<ServiceTypeBean>()

    /**
     * Works like getServiceType but keeps its own cache, serviceItem, and opens chooseProject.
     */
    private fun getServiceItem(view: View) {
        if (serviceItem.size > 0) {
            chooseProject(view)
            return
        }
        val map = HashMap<String, String>()
        map["page"] = "1"
        map["limit"] = "1000"
        addDisposable(
            APIServiceImp.getApiService().getServiceItem(map)
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe({ showDialog.value = "加载中..." })
                .doAfterTerminate({ showDialog.value = false })
                .subscribe(Consumer { data ->
                    data?.let {
                        this.serviceItem = data.getIncludeNull().data
                        if (serviceItem.size > 0) {
                            chooseProject(view)
                        }
                    }
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        showDialog.value = false
                    }
                })
        )
    }

    /**
     * Tapping index i sets itemName to the i-th title and itemId to serviceItem[i].id. This relies
     * on items being built in the same order as serviceItem.
     */
    private fun chooseProject(view: View) {
        val items = ArrayList<String>()
        serviceItem.forEach { items.add(it.title) }
        val builder = AlertDialog.Builder(view.context)
        builder.setItems(items.toTypedArray()) { _, i ->
            itemName.value = items[i]
            itemId = serviceItem[i].id
        }.show()
    }

    /**
     * 修改服务信息
     */
    fun modifyService(id: String?) {
        // The body is built from the current field values, so isOk should pass first. categoryId,
        // itemId and images are not checked by isOk: the ids come from getServiceDetail or a
        // picker, and images comes only from getServiceDetail. A null or empty id selects the
        // submit loading text, and any other id selects the modify text.
        addDisposable(
            APIServiceImp.getApiService()
                .modifyService(ServiceDetailBean(id, categoryId!!, categoryName.value!!, image.value!!,
                    intro.value!!, itemId!!, itemName.value!!, notice.value!!, part.value!!, prompt.value!!,
                    images.value!!, name.value!!, price.value!!, time.value!!))
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe({ showDialog.value = if (id.isNullOrEmpty()) "资料提交中..." else "资料修改中..." })
                .doAfterTerminate({ showDialog.value = false })
                .subscribe(Consumer {
                    // The success message goes into error, the same channel that failures use, and
                    // its wording follows the same id test as the loading text.
                    error.value = if (id.isNullOrEmpty()) "提交成功" else "修改成功"
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        showDialog.value = false
                    }
                })
        )
    }

    /**
     * 删除服务信息
     */
    fun deleteService(id: String?) {
        // Only the id is sent, wrapped in DeleteBody. The local fields are not cleared after a
        // successful delete.
        addDisposable(
            APIServiceImp.getApiService().deleteService(DeleteBody(id))
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe({ showDialog.value = "删除中..." })
                .doAfterTerminate({ showDialog.value = false })
                .subscribe(Consumer {
                    // The success text is reported through error, just as in modifyService.
                    error.value = "删除成功"
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        showDialog.value = false
                    }
                })
        )
    }

    /**
     * 资料合法性
     */
    fun isOk(): Boolean {
        // The checks run in a fixed order, and the first empty field stops validation with its own
        // message. For example, if name is set but categoryName is null, error becomes "请选择服务类别"
        // and the method returns false. Later fields are then not checked.
        if (name.value.isNullOrEmpty()) {
            error.value = "请输入服务名称"
            return false
        }
        if (categoryName.value.isNullOrEmpty()) {
            error.value = "请选择服务类别"
            return false
        }
        if (itemName.value.isNullOrEmpty()) {
            error.value = "请选择服务项目"
            return false
        }
        if (price.value.isNullOrEmpty()) {
            error.value = "请输入价格"
            return false
        }
        if (time.value.isNullOrEmpty()) {
            error.value = "请输入时长"
            return false
        }
        if (part.value.isNullOrEmpty()) {
            error.value = "请输入针对部位"
            return false
        }
        if (intro.value.isNullOrEmpty()) {
            error.value = "请输入服务介绍"
            return false
        }
        if (prompt.value.isNullOrEmpty()) {
            error.value = "请输入禁忌提示"
            return false
        }
        if (notice.value.isNullOrEmpty()) {
            error.value = "请输入下单须知"
            return false
        }
        // image is checked last. True is returned only when all ten checked fields are non-empty.
        if (image.value.isNullOrEmpty()) {
            error.value = "请选择封面图"
            return false
        }
        return true
    }
}

/*
 * Loads the signed-in business's profile from the API and shows its avatar, name and wallet
 * figures through LiveData. It also mirrors the profile into local storage in one pass: it sets
 * User.businessInfo, saves the phone, upserts the user row, and replaces the stored licenses for
 * that phone. A broadcast is sent when the profile has no name. Failures publish their status and
 * message through error and errorCode.
 */
package com.eltaria.massage.ui.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.eltaria.massage.base.User
import com.eltaria.massage.bean.LicenseBean
import com.eltaria.massage.http.APIServiceImp
import com.eltaria.massage.http.ErrorConsumer
import com.eltaria.massage.http.ResponseTransformer
import com.eltaria.massage.room.MyDatabase
import com.eltaria.massage.utils.async
import com.eltaria.massage.utils.savePhone
import com.eltaria.mylibrary.base.BaseViewModel
import java.util.UUID

class MineViewModel : BaseViewModel() {
    var head: MutableLiveData<String> = MutableLiveData()
    var name: MutableLiveData<String> = MutableLiveData()
    /**
     * The wallet fields start at "0" and keep that value, or whatever value was last loaded, when
     * the response has no wallet or no statis.
     */
    var available: MutableLiveData<String> = MutableLiveData<String>().apply { value = "0" }
    var withdraw: MutableLiveData<String> = MutableLiveData<String>().apply { value = "0" }
    var credit: MutableLiveData<String> = MutableLiveData<String>().apply { value = "0" }
    fun getData() {
        addDisposable(
            APIServiceImp.apiService.getBusinessInfo()
                .compose(ResponseTransformer.handleResult())
                .async()
                .doOnSubscribe { showDialog.value = "加载中..." }
                .doAfterTerminate { showDialog.value = false }
                .subscribe({
                    // An empty result changes nothing, so every LiveData and stored row keeps its
                    // earlier value.
                    if (!it.isEmpty) {
                        User.businessInfo = it.get()
                        head.value = it.get().avatar
                        name.value = it.get().name
                        // When wallet is present but one of its fields is null, the safe call
                        // posts null into that LiveData rather than keeping the old figure.
                        if (it.get().wallet != null) {
                            available.value = it.get().wallet?.available
                            credit.value = it.get().wallet?.credit
                        }
                        if (it.get().wallet != null && it.get().wallet?.statis != null) {
                            withdraw.value = it.get().wallet?.statis?.withdraw
                        }
                        savePhone(it.get().phone)
                        // The broadcast fires only when the name is null or empty and an
                        // application context has been set.
                        if (it.get().name.isNullOrEmpty() && User.applicationContext != null)
                            User.applicationContext?.sendBroadcast(Intent("ACTION_COMPLETE_INFO"))

                        //插入/更新用户信息
                        MyDatabase.getInstance()?.userDao()?.insert(it.get())
                        //删除用户许可证
                        MyDatabase.getInstance()?.userDao()?.getLicenses(it.get().phone)?.let {
                            // Here the inner it is the license list read back for the phone, not
                            // the response. Deleting the list first keeps licenses from earlier
                            // loads from piling up next to the new ones.
                            MyDatabase.getInstance()?.userDao()?.deleteLicenses(it)
                        }
                        //插入用户许可证
                        if (it.get().otherLicense != null) {
                            // When otherLicense is null, no insert runs, so the phone is left with
                            // no stored licenses after the delete above.
                            val licenses = ArrayList<LicenseBean>()
                            for (i in 0 until it.get().otherLicense!!.size) {
                                // Each entry becomes its own row with a fresh 32-character id,
                                // which is a UUID with its four hyphens removed. For example, two
                                // license strings give two rows that share the same phone.
                                licenses.add(
                                    LicenseBean(
                                        UUID.randomUUID().toString().replace("-", ""),
                                        it.get().phone,
                                        it.get().otherLicense!![i]
                                    )
                                )
                            }
                            MyDatabase.getInstance()?.userDao()?.insertLicense(licenses)
                        }

                        // Reads back the user joined with its licenses by phone, so the result of
                        // the writes above can be checked in the log.
                        Log.d(
                            "出入数据>",
                            "${MyDatabase.getInstance()?.userDao()
                                ?.getUsersWithLicenseByPhone(it.get().phone)}"
                        )


                    }
                }, object : ErrorConsumer() {
                    override fun onError(status: Int, msg: String) {
                        error.value = msg
                        errorCode.value = status

                    }
                })
        )
    }
}

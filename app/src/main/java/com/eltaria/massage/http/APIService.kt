/*
 * Declares the store app's HTTP endpoints as a Retrofit interface whose implementation
 * APIServiceImp builds once and shares. Each method returns a cold RxJava Observable: nothing is
 * sent until it is subscribed, and each new subscription sends the request again. Every response
 * is wrapped in ResponsBase, and paged queries add a PageBase layer around an ArrayList of beans.
 * A failed call can be handed to an ErrorConsumer, which turns it into a status and message for
 * onError.
 */
package com.eltaria.massage.http

import com.eltaria.massage.bean.BalanceBean
import com.eltaria.massage.bean.BankBean
import com.eltaria.massage.bean.BankListBean
import com.eltaria.massage.bean.BusinessInfoBean
import com.eltaria.massage.bean.HomePageBean
import com.eltaria.massage.bean.MessageBean
import com.eltaria.massage.bean.OrderBean
import com.eltaria.massage.bean.QiNiuTokenBean
import com.eltaria.massage.bean.QiNiuTokenBody
import com.eltaria.massage.bean.ServiceBean
import com.eltaria.massage.bean.ServiceDetailBean
import com.eltaria.massage.bean.ServiceTypeBean
import com.eltaria.massage.bean.TeacherBean
import com.eltaria.massage.bean.TeacherDetailBean
import com.eltaria.massage.bean.UserSetBean
import com.eltaria.massage.bean.WithDrawBean
import com.eltaria.massage.http.body.BindBody
import com.eltaria.massage.http.body.BindCodeBody
import com.eltaria.massage.http.body.BindResult
import com.eltaria.massage.http.body.ChangePassBody
import com.eltaria.massage.http.body.DeleteBody
import com.eltaria.massage.http.body.InviteBody
import com.eltaria.massage.http.body.LoginBody
import com.eltaria.massage.http.body.RegisterBody
import com.eltaria.massage.http.body.ResetBody
import com.eltaria.massage.http.body.SetBindBody
import com.eltaria.massage.http.body.SetPassBody
import com.eltaria.massage.http.body.SmsBody
import com.eltaria.massage.http.body.TeacherBody
import com.eltaria.massage.http.body.TeacherServiceBody
import com.eltaria.massage.http.body.WithdrawBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds each call from these annotations. Paths starting with "/" resolve from the host
 * root and drop any path in the base URL; paths without it resolve under the base URL. With the
 * current base URL, both forms reach the same address.
 */
interface APIService {

    /**
     * With the Any payload, Gson parses data into untyped maps, lists, strings or numbers.
     */
    @POST("api/public/smscode/send")
    fun sendCode(@Body body: SmsBody): Observable<ResponsBase<Any>>

    /**
     * The String payload is still read by Gson, because the scalars converter only claims a bare
     * String body and ResponsBase<String> is not one.
     */
    @POST("/api/store/regist")
    fun register(@Body body: RegisterBody): Observable<ResponsBase<String>>

    @POST("/api/store/login")
    fun login(@Body body: LoginBody): Observable<ResponsBase<String>>

    /**
     * Setting, resetting and modifying a password use three separate routes with three separate
     * body types, so the body must match the method that is called.
     */
    @POST("/api/basic/password/set")
    fun setPass(@Body body: SetPassBody): Observable<ResponsBase<String>>

    /**
     * Unlike the openid bind and unbind calls, this one returns a typed BindResult instead of a
     * String.
     */
    @POST("/api/basic/oauth/bind")
    fun bind(@Body body: BindBody): Observable<ResponsBase<BindResult>>

    /**
     * The same type serves as both the request body and the response payload.
     */
    @POST("/api/basic/oauth/code2token")
    fun bindCode(@Body body: BindCodeBody): Observable<ResponsBase<BindCodeBody>>

    /**
     * Bind and unbind send the same SetBindBody, so only the path decides which action the server
     * takes.
     */
    @POST("/api/basic/openid/bind")
    fun setBind(@Body body: SetBindBody): Observable<ResponsBase<String>>

    @POST("/api/basic/openid/unbind")
    fun setUnbind(@Body body: SetBindBody): Observable<ResponsBase<String>>

    @POST("/api/basic/password/reset")
    fun reset(@Body body: ResetBody): Observable<ResponsBase<String>>

    @POST("/api/basic/password/modify")
    fun changePass(@Body body: ChangePassBody): Observable<ResponsBase<String>>

    /**
     * This reuses RegisterBody, so it sends every non-null field of that type, because Gson leaves
     * out null fields by default.
     */
    @POST("/api/basic/phone/modify")
    fun changePhone(@Body body: RegisterBody): Observable<ResponsBase<String>>

    /**
     * The same BusinessInfoBean type is the body of modifyBusiness, so a fetched bean can be
     * edited and posted back.
     */
    @GET("/api/store/info")
    fun getBusinessInfo(): Observable<ResponsBase<BusinessInfoBean>>

    @POST("/api/store/modify")
    fun modifyBusiness(@Body body: BusinessInfoBean): Observable<ResponsBase<String>>

    /**
     * One request returns a list of tokens, one per entry asked for in the body.
     */
    @POST("/api/public/qiniu/uptoken-batch")
    fun uptoken(@Body body: QiNiuTokenBody): Observable<ResponsBase<ArrayList<QiNiuTokenBean>>>

    /**
     * Each map entry becomes one query parameter, and paging keys come from the caller. Retrofit
     * throws on a null key or value.
     */
    @GET("/api/public/bank/query")
    fun getBankList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<BankListBean>>>>

    /**
     * Both bounds are sent as given, so the caller supplies their format.
     */
    @GET("/api/store/statis")
    fun getHomePageInfo(@Query("startTime") startTime: String, @Query("endTime") endTime: String): Observable<ResponsBase<HomePageBean>>

    /**
     * BankBean is also the body of saveBank, so a card from this list can be changed and sent
     * back.
     */
    @GET("/api/basic/bankcard/query")
    fun getBindBankList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<BankBean>>>>

    @POST("/api/basic/bankcard/modify")
    fun saveBank(@Body body: BankBean): Observable<ResponsBase<String>>

    /**
     * Removal sends only a DeleteBody, not the full BankBean.
     */
    @POST("/api/basic/bankcard/remove")
    fun unbindBank(@Body body: DeleteBody): Observable<ResponsBase<String>>

    @GET("/api/basic/notification/query")
    fun getMessageList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<MessageBean>>>>

    @GET("/api/basic/capital/query")
    fun getBalanceList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<BalanceBean>>>>

    /**
     * The path must match the server route character for character.
     */
    @GET("/api/basic/widthdraw/query")
    fun getWithdrawList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<WithDrawBean>>>>

    /**
     * This and getServiceType decode the same ServiceTypeBean payload from different routes.
     */
    @GET("/api/public/item/query")
    fun getServiceItem(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<ServiceTypeBean>>>>

    @GET("api/public/category/query")
    fun getServiceType(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<ServiceTypeBean>>>>

    /**
     * This takes the ServiceDetailBean type that getServiceDetail returns, so a loaded detail can
     * be edited and saved.
     */
    @POST("/api/store/service/modify")
    fun modifyService(@Body body: ServiceDetailBean): Observable<ResponsBase<String>>

    /**
     * Links services through a TeacherServiceBody on a route separate from modifyService.
     */
    @POST("/api/store/teacher-service/modify")
    fun addService(@Body body: TeacherServiceBody): Observable<ResponsBase<String>>

    @GET("/api/store/service/query")
    fun getServiceList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<ServiceBean>>>>

    @GET("/api/store/service/detail")
    fun getServiceDetail(@Query("id") id: String?): Observable<ResponsBase<ServiceDetailBean>>

    /**
     * Deletion reuses the DeleteBody type shared with the card and teacher removal calls.
     */
    @POST("/api/store/service/delete")
    fun deleteService(@Body body: DeleteBody): Observable<ResponsBase<String>>

    @GET("/api/store/order/query")
    fun getOrderList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<OrderBean>>>>

    /**
     * Searching uses the basic teacher route, while getMyTeacherList uses the store route; both
     * decode TeacherBean.
     */
    @GET("/api/basic/teacher/query")
    fun searchTeacherList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<TeacherBean>>>>

    @POST("/api/store/teacher/modify")
    fun modifyTeacher(@Body body: TeacherBody): Observable<ResponsBase<String>>

    @GET("/api/store/teacher/query")
    fun getMyTeacherList(@QueryMap map: Map<String, String>): Observable<ResponsBase<PageBase<ArrayList<TeacherBean>>>>

    /**
     * As with getServiceDetail, a null id omits the parameter.
     */
    @GET("/api/store/teacher/detail")
    fun getTeacherDetail(@Query("id") id: String?): Observable<ResponsBase<TeacherDetailBean>>

    /**
     * This reuses the delete body type as its request payload.
     */
    @POST("/api/store/teacher/invite")
    fun inviteTeacher(@Body body: DeleteBody): Observable<ResponsBase<String>>

    @POST("/api/store/teacher/unbind")
    fun unbindTeacher(@Body body: DeleteBody): Observable<ResponsBase<String>>

    /**
     * Confirming an invite takes its own InviteBody, while sending an invite uses DeleteBody.
     */
    @POST("/api/store/teacher/invite-confirm")
    fun inviteConfirm(@Body body: InviteBody): Observable<ResponsBase<String>>

    @POST("/api/basic/user/set")
    fun saveWithdrawType(@Body body: UserSetBean?): Observable<ResponsBase<String>>

    /**
     * Only the server's String payload comes back, so any new balance must be fetched again
     * through getBalanceList or getWithdrawList.
     */
    @POST("/api/basic/withdraw")
    fun withDraw(@Body body: WithdrawBody): Observable<ResponsBase<String>>

}

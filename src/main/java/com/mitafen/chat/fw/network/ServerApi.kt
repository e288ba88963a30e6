/*
 * Declares the chat backend's Retrofit endpoints; each returns an unexecuted Call, whose response
 * body is wrapped in BaseResult and which runs only once the caller executes or enqueues it. The
 * login and SMS endpoints take no credentials, and every other endpoint sends the session token as
 * a "token" header. Most requests send an untyped object as a body declared as JSON, two send form
 * fields, one uploads a multipart file, and the grade list is a GET with no body.
 */
package com.mitafen.chat.fw.network

import com.mitafen.chat.fw.model.BaseResult
import com.mitafen.chat.fw.model.param.ChatV2Params
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.ChatListResultItem
import com.mitafen.chat.fw.model.result.ChatResult
import com.mitafen.chat.fw.model.result.GradeItem
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.QuickQuestion
import com.mitafen.chat.fw.model.result.SessionListResult
import com.mitafen.chat.fw.model.result.UploadDetailText
import com.mitafen.chat.fw.model.result.UploadPostResult
import com.mitafen.chat.fw.model.result.User
import com.mitafen.chat.fw.model.result.UserLoginResult
import com.mitafen.chat.fw.model.result.WXPayParamsResult
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ServerApi {
    companion object {
        /**
         * This URL has no path, so as a Retrofit base URL it resolves paths from the host root,
         * whether or not they start with a slash.
         */
        const val BASE_URL = "https://service.example"
    }

    /**
     * The three login calls take an untyped body, so only the server checks its shape, and they
     * share the UserLoginResult type.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/user/login")
    fun userLogin(@Body any: Any): Call<BaseResult<UserLoginResult>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/wx/login")
    fun wxLogin(@Body any: Any): Call<BaseResult<UserLoginResult>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/ali/login")
    fun aliLogin(@Body any: Any): Call<BaseResult<UserLoginResult>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/user/sendSms")
    fun userSendSms(@Body any: Any): Call<BaseResult<Any>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/chat/init")
    fun chatInit(@Header("token") token: String, @Body any: Any): Call<BaseResult<ChatResult>>

    /**
     * As a GET this sends no body, so the Content-Type header describes no payload.
     */
    @GET("/api/grade/list")
    @Headers("Content-Type: application/json; charset=UTF-8")
    fun gradeList(@Header("token") token: String): Call<BaseResult<List<GradeItem>>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/chat/list")
    fun chatList(@Header("token") token: String, @Body any: Any): Call<BaseResult<List<ChatListResultItem>>>

    /**
     * No Content-Type header is set, so Retrofit can write the multipart type with its boundary; a
     * null part is left out of the request.
     */
    @Multipart
    @POST("/api/upload/file")
    fun postUploadFile(@Header("token") token: String, @Part requestBody: MultipartBody.Part?): Call<BaseResult<UploadPostResult>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/upload/text")
    fun uploadText(@Header("token") token: String, @Body any: Any): Call<BaseResult<UploadPostResult>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/upload/detail")
    fun uploadDetail(@Header("token") token: String, @Body any: Any): Call<BaseResult<UploadDetailText>>

    /**
     * Unlike the other calls, the body is typed as ChatV2Params, and the reply has the same
     * ChatResult type as chatInit.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/chat/v2")
    fun chatV2(@Header("token") token: String, @Body chatV2Params: ChatV2Params): Call<BaseResult<ChatResult>>

    /**
     * Without a leading slash, this path is joined to the base URL's path instead of replacing it;
     * with BASE_URL it still reaches /api/session/list.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/session/list")
    fun sessionList(@Header("token") token: String, @Body any: Any): Call<BaseResult<SessionListResult>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/session/delete")
    fun deleteSession(@Header("token") token: String, @Body any: Any): Call<BaseResult<Any>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/feedback/save")
    fun feedback(@Header("token") token: String, @Body any: Any): Call<BaseResult<Any>>


    /**
     * FormUrlEncoded sends the map as form fields, labelled as such.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/api/category/list")
    fun categoryList(@Header("token") token: String, @FieldMap paramsMap: Map<String, String>): Call<BaseResult<List<Category>>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/question/list")
    fun questionList(@Header("token") token: String, @Body any: Any): Call<BaseResult<List<Question>>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/quick/list")
    fun quickList(@Header("token") token: String, @Body any: Any): Call<BaseResult<List<QuickQuestion>>>

    /**
     * This call is form-encoded like categoryList, so each map entry becomes one form field.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/api/user/info")
    fun userInfo(@Header("token") token: String, @FieldMap paramsMap: Map<String, String>): Call<BaseResult<User>>

    /**
     * WeChat pay parses its reply into WXPayParamsResult, while the Alipay call below returns its
     * data as a single String.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/wx/pay")
    fun wxPay(@Header("token") token: String, @Body any: Any): Call<BaseResult<WXPayParamsResult>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/ali/pay")
    fun aliPay(@Header("token") token: String, @Body any: Any): Call<BaseResult<String>>
}

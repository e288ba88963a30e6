/*
 * Wraps the app's Retrofit ServerApi in one singleton so screens can make HTTP calls through a
 * NetworkListener. Each public request method first calls listener.onStart() on the caller's
 * thread and then queues work on a five-thread pool. That work is either a Coded*NetworkTask given
 * the listener, the arguments and a number, or a lambda that builds the argument map and enqueues
 * the call itself. The @JvmStatic call* methods and the lambdas send UserInfoManager.token where
 * the endpoint takes one and end every Retrofit callback in exactly one listener call: onResponse
 * with the whole BaseResult, only its data, or null, depending on the method; or onFailure with
 * the code and msg from the error body, or with the Throwable when no answer arrived. Most failure
 * paths also show a Toast through handleCommonErrorCode or handleCommonException, using
 * AppEnv.mContent.
 */
package com.mitafen.chat.fw.network

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.mitafen.chat.AppEnv
import com.mitafen.chat.R
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.model.BaseResult
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.param.ChatV2Params
import com.mitafen.chat.fw.model.param.UploadTextParams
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object Network {
    /**
     * Shared by every request* method and fixed at five threads. The lambda-based methods only
     * build and enqueue a Retrofit call on it, so a pool thread is released before the HTTP
     * exchange runs on OkHttp's own dispatcher.
     */
    private val mNetworkExecutors: ExecutorService = Executors.newFixedThreadPool(5)
    /**
     * All three values are seconds, because genericClient applies them with TimeUnit.SECONDS.
     * Connect, read and write can each wait up to two minutes before onFailure receives a
     * SocketTimeoutException.
     */
    private const val MAX_CONNECT_TIMEOUT = 120L
    private const val MAX_READ_TIMEOUT = 120L
    private const val MAX_WRITE_TIMEOUT = 120L
    /**
     * Built once, when the object is first used. The base URL comes from the JVM system property
     * network.baseUrl, with the default used when the property is unset, and Gson converts 2xx
     * bodies into the BaseResult types that the callbacks below expect.
     */
    private val mService: ServerApi = Retrofit.Builder()
                .baseUrl(System.getProperty("network.baseUrl", "https://api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(genericClient())
                .build()
                .create(ServerApi::class.java)

    /**
     * Shows one short Toast for a failed answer, chosen by the body's code, and shows nothing for
     * a null result, such as an error body that was not JSON. Example: code 100207 uses the string
     * resource, 100201 logs the user out and then shows its fixed text, and any other code, say
     * 500, shows the server's msg.
     */
    internal fun <T> handleCommonErrorCode(baseResult: BaseResult<T>?) {
        baseResult?.let {
            // The branches only build the Toast; the single show() below displays whichever one
            // was chosen.
            val toastOld: Toast = when (it.code) {
                100207 -> {
                    Toast.makeText(AppEnv.mContent, R.string.text_toast_to_vip, Toast.LENGTH_SHORT)
                }
                100201 -> {
                    // Runs before the Toast and before the caller's listener.onFailure, so every
                    // failure handler that receives this code runs after the logout.
                    UserInfoManager.logout()
                    Toast.makeText(AppEnv.mContent, "用户未登录/登录信息已经过期。请重新登陆", Toast.LENGTH_SHORT)
                }
                else -> {
                    Toast.makeText(AppEnv.mContent, it.msg, Toast.LENGTH_SHORT)
                }
            }
            toastOld.show()
        }
    }

    /**
     * Maps a transport failure to one of three fixed Toast texts: one for ConnectException, one
     * for SocketTimeoutException, and one for anything else. A null Throwable shows nothing, and
     * the caller still passes the same Throwable to its listener afterwards.
     */
    internal fun handleCommonException(t: Throwable?) {
        if (t != null) {
            val text: String = when (t) {
                is ConnectException -> "网络连接错误"
                is SocketTimeoutException -> "请求超时"
                else -> {
                    "网络错误"
                }
            }

            Toast.makeText(AppEnv.mContent, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The answer's BaseResult: body() for a 2xx status, else the error body, which Retrofit leaves
     * unconverted (read through a peek, so a branch may ask twice). Null when it isn't JSON.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> bodyOf(response: Response<T>): T? = response.body() ?: response.errorBody()?.let {
        // Parsing against the raw BaseResult class makes Gson fill data with generic JSON maps and
        // lists rather than T's own types, so the failure paths here read only code and msg. The
        // cast to T is unchecked and does not fail at runtime, and runCatching also turns read
        // errors into null.
        runCatching { Gson().fromJson(it.source().peek().readUtf8(), BaseResult::class.java) as T }.getOrNull()
    }

    /**
     * Creates the single OkHttpClient behind mService. It runs during object initialization, so
     * any change here affects every endpoint.
     */
    private fun genericClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request: Request = chain.request().newBuilder()
                            .build()
                    // newBuilder().build() copies the URL, headers and body unchanged, so each
                    // request goes out as it was created.
                    chain.proceed(request)
                }
                .connectTimeout(MAX_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(MAX_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(MAX_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .build()
    }

    /**
     * onStart fires on the caller's thread before anything is queued. The task then receives the
     * listener and the number 1, and the outcome arrives through the listener later.
     */
    fun requestCategoryList(listener: NetworkListener<BaseResult<List<Category>>>) {
        listener.onStart()
        mNetworkExecutors.execute(CodedNetworkTask(1, listener))
    }

    @JvmStatic
    fun callCategoryList(listener: NetworkListener<BaseResult<List<Category>>>) {
        // Sends the token with an empty argument map. Retrofit's default callback executor on
        // Android is the main thread, which is where the Toasts in these handlers are shown.
        mService.categoryList(UserInfoManager.token, HashMap()).enqueue(object : Callback<BaseResult<List<Category>>> {
            override fun onResponse(
                    call: Call<BaseResult<List<Category>>?>,
                    response: Response<BaseResult<List<Category>>>
            ) {
                // Only exactly 200 counts as success. A 201 reaches the else branch, where bodyOf
                // returns the typed body() and its msg is toasted; a 204 has neither body nor
                // error body, so no Toast appears and the listener gets onFailure(null, null,
                // null).
                if (response.code() == ConstValues.OK_200) {
                    // The whole BaseResult is passed on, not just its data, so the listener must
                    // check code and data itself.
                    listener.onResponse(response.body())
                } else {
                    val result: BaseResult<List<Category>>? = bodyOf(response)
                    handleCommonErrorCode(result)
                    // A null Throwable lets a listener tell an HTTP-level error from the transport
                    // failure reported in onFailure below.
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            // Reached when no usable answer arrived: a connect error, a timeout, a cancellation or
            // a Gson conversion failure. code and msg are null in that case.
            override fun onFailure(call: Call<BaseResult<List<Category>>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    fun requestQuestionList(
        categoryId: String? = null,
        listener: NetworkListener<BaseResult<List<Question>>>
    ) {
        listener.onStart()
        // categoryId may be null and is handed to the task unchanged, together with the number 1.
        mNetworkExecutors.execute(CodedStringNetworkTask(1, categoryId, listener))
    }

    @JvmStatic
    fun callQuestionList(categoryId: String?, listener: NetworkListener<BaseResult<List<Question>>>) {
        val args: MutableMap<String, String> = HashMap()
        // A null categoryId leaves the key out entirely, so the server receives no categoryId
        // parameter instead of an empty one.
        if (categoryId != null) {
            args.put("categoryId", categoryId) //分类ID，非必填
        }
        mService.questionList(UserInfoManager.token, args).enqueue(object : Callback<BaseResult<List<Question>>> {
            override fun onResponse(
                    call: Call<BaseResult<List<Question>>?>,
                    response: Response<BaseResult<List<Question>>>
            ) {
                if (response.code() == ConstValues.OK_200) {
                    listener.onResponse(response.body())
                } else {
                    val result: BaseResult<List<Question>>? = bodyOf(response)
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }

            }

            override fun onFailure(call: Call<BaseResult<List<Question>>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    /**
     * 发送验证码
     */
    fun requestSmsCheckCode(phoneNo: String, listener: NetworkListener<Any>) {
        // Same queuing as the other request* methods; the phone number is passed to the task as
        // its string argument, with the number 4.
        listener.onStart()
        mNetworkExecutors.execute(CodedStringNetworkTask(4, phoneNo, listener))
    }

    @JvmStatic
    fun callSmsCheckCode(phoneNo: String, listener: NetworkListener<Any>) {
        val args: MutableMap<String, Any?> = HashMap()
        args["mobile"] = phoneNo
        // userSendSms takes no token argument, unlike most calls in this object.
        mService.userSendSms(args).enqueue(object : Callback<BaseResult<Any>> {
            override fun onResponse(
                    call: Call<BaseResult<Any>?>,
                    response: Response<BaseResult<Any>>
            ) {
                if (response.code() == ConstValues.OK_200) {
                    // Success passes null and the body is never read, so the caller learns only
                    // that the status was 200.
                    listener.onResponse(null)
                } else {
                    val result: BaseResult<Any>? = bodyOf(response)
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            // Both parameters are declared nullable here. handleCommonException skips its Toast
            // for a null t, and the listener still receives that null.
            override fun onFailure(call: Call<BaseResult<Any>?>?, t: Throwable?) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    fun requestSessionList(
        pageNum: Int = 0,
        pageSize: Int = ConstValues.DEF_PAGE_SIZE,
        listener: NetworkListener<SessionListResult>
    ) {
        listener.onStart()
        // pageNum defaults to 0 and pageSize to ConstValues.DEF_PAGE_SIZE. Both go to
        // CodedIntPairNetworkTask with 0 as its last argument.
        mNetworkExecutors.execute(CodedIntPairNetworkTask(pageNum, pageSize, listener, 0))
    }

    @JvmStatic
    fun callSessionList(pageNum: Int, pageSize: Int, listener: NetworkListener<SessionListResult>) {
        val args: MutableMap<String, Int> = HashMap()
        args["pageNum"] = pageNum
        args["pageSize"] = pageSize
        mService.sessionList(UserInfoManager.token, args).enqueue(object : retrofit2.Callback<BaseResult<SessionListResult>> {
            override fun onResponse(
                    call: Call<BaseResult<SessionListResult>?>,
                    response: retrofit2.Response<BaseResult<SessionListResult>>
            ) {
                // bodyOf is evaluated before the status check. On 200 it returns the typed body(),
                // and only its data reaches the listener, so a 200 with an empty body delivers
                // null.
                val baseResult: BaseResult<SessionListResult>? = bodyOf(response)
                if (response.code() == ConstValues.OK_200) {
                    listener.onResponse(baseResult?.data)
                } else {
                    handleCommonErrorCode(baseResult)
                    listener.onFailure(baseResult?.code, baseResult?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<SessionListResult>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }

        })
    }

    fun requestChatInit(category: Category, listener: NetworkListener<ChatResult>) {
        listener.onStart()
        // A lambda runs on the pool instead of a Coded*NetworkTask. It builds the map and enqueues
        // the call, so the pool thread is released as soon as the call is queued.
        mNetworkExecutors.execute {
            val args: MutableMap<String, Any> = HashMap()
            // The Category object itself is placed in the map, which is why the map's values are
            // typed Any.
            args["category"] = category
            mService.chatInit(UserInfoManager.token, args)
                    .enqueue(object : retrofit2.Callback<BaseResult<ChatResult>> {
                        override fun onResponse(
                                call: Call<BaseResult<ChatResult>?>,
                                response:
                                retrofit2.Response<BaseResult<ChatResult>?>
                        ) {
                            val result: BaseResult<ChatResult>? = bodyOf(response)
                            if (response.code() == ConstValues.OK_200) {
                                // Only data is delivered, so a 200 answer without data reaches
                                // onResponse as null rather than onFailure.
                                listener.onResponse(result?.data)
                            } else {
                                handleCommonErrorCode(result)
                                listener.onFailure(result?.code, result?.msg, null)
                            }
                        }

                        override fun onFailure(call: Call<BaseResult<ChatResult>?>, t: Throwable) {
                            handleCommonException(t)
                            listener.onFailure(null, null, t)
                        }
                    })
        }
    }

    fun requestChatV2(chatV2Params: ChatV2Params, listener: NetworkListener<ChatResult>) {
        listener.onStart()
        mNetworkExecutors.execute {
            // The ChatV2Params object is sent as a single argument together with the token, with
            // no map built around it.
            mService.chatV2(UserInfoManager.token, chatV2Params)
                    .enqueue(object : retrofit2.Callback<BaseResult<ChatResult>> {
                        override fun onResponse(
                                call: Call<BaseResult<ChatResult>?>,
                                response:
                                retrofit2.Response<BaseResult<ChatResult>?>
                        ) {
                            // These Log.e calls write the response, the status and the message to
                            // logcat at error level under the tag KKK, on every answer.
                            Log.e("KKK", "requestChatV2 onResponse response=" + response)
                            val baseResult: BaseResult<ChatResult>? = bodyOf(response)
                            // Success here is decided by the body's own code field being 200, not
                            // by the HTTP status. A 2xx answer whose body carries any other code
                            // takes the else branch and is toasted by handleCommonErrorCode.
                            if (baseResult != null && baseResult.code == 200) {
                                Log.e("KKK", "requestChatV2 onResponse response.code()=" + response.code())
                                Log.e("KKK", "requestChatV2 onResponse response.message()=" + response.message())
                                // mine receives the avatar before the listener is called, so the
                                // listener runs after it.
                                UserInfoManager.mine(response.body()?.data?.avatar)
                                listener.onResponse(response.body()?.data)
                            } else {
                                Log.e("KKK", "requestChatV2 response.code()=" + response.code())
                                Log.e("KKK", "requestChatV2 response.message()=" + response.message())
                                handleCommonErrorCode(bodyOf(response))
                                listener.onFailure(baseResult?.code, baseResult?.msg, null)
                            }
                        }

                        override fun onFailure(call: Call<BaseResult<ChatResult>?>?, t: Throwable?) {
                            // Logs the Throwable before the shared Toast and the listener call.
                            Log.e("KKK", "requestChatV2 onFailure t=" + t)
                            handleCommonException(t)
                            listener.onFailure(null, null, t)
                        }
                    })
        }
    }

    fun requestUserInfo(listener: NetworkListener<User>) {
        listener.onStart()
        // Queues CodedNetworkTask with the number 0; requestCategoryList and requestGradeList use
        // the same task type with other numbers.
        mNetworkExecutors.execute(CodedNetworkTask(0, listener))
    }

    @JvmStatic
    fun callUserInfo(listener: NetworkListener<User>) {
        val args: MutableMap<String, String> = HashMap()
        args[""] = ""
        // Runs before the token is read for the request on the next line.
        UserInfoManager.checkLoginStatus()
        mService.userInfo(UserInfoManager.token, args).enqueue(object : retrofit2.Callback<BaseResult<User>> {
            override fun onResponse(
                    call: Call<BaseResult<User>?>,
                    response: retrofit2.Response<BaseResult<User>?>
            ) {
                val result: BaseResult<User>? = bodyOf(response)
                if (response.code() == ConstValues.OK_200) {
                    // Passes only the User from data. The else branch also covers 2xx statuses
                    // other than 200.
                    listener.onResponse(result?.data)
                } else {
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<User>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    fun uploadText(uploadText: UploadTextParams, listener: NetworkListener<UploadPostResult>) {
        listener.onStart()
        mNetworkExecutors.execute {
            // The UploadTextParams object is passed as one argument alongside the token. On 200,
            // only the UploadPostResult in data reaches the listener.
            mService.uploadText(UserInfoManager.token, uploadText).enqueue(object : retrofit2.Callback<BaseResult<UploadPostResult>> {
                override fun onResponse(
                        call: Call<BaseResult<UploadPostResult>?>,
                        response: retrofit2.Response<BaseResult<UploadPostResult>>
                ) {
                    val result: BaseResult<UploadPostResult>? = bodyOf(response)
                    if (response.code() == ConstValues.OK_200) {
                        listener.onResponse(result?.data)
                    } else {
                        handleCommonErrorCode(result)
                        listener.onFailure(result?.code, result?.msg, null)
                    }
                }

                override fun onFailure(call: Call<BaseResult<UploadPostResult>?>?, t: Throwable?) {
                    handleCommonException(t)
                    listener.onFailure(null, null, t)
                }
            })
        }
    }

    fun requestUploadDetail(
        id: Int,
            chatType: String,
        listener: NetworkListener<UploadDetailText>
    ) {
        listener.onStart()
        mNetworkExecutors.execute {
            // id stays an Int and chatType a String in the same map, which is why its values are
            // typed Any.
            val args: MutableMap<String, Any> = HashMap()
            args["id"] = id
            args["chatType"] = chatType
            mService.uploadDetail(UserInfoManager.token, args).enqueue(object : retrofit2.Callback<BaseResult<UploadDetailText>> {
                override fun onResponse(
                    call: Call<BaseResult<UploadDetailText>?>,
                    response: retrofit2.Response<BaseResult<UploadDetailText>>
                ) {
                    val result: BaseResult<UploadDetailText>? = bodyOf(response)
                    if (response.code() == ConstValues.OK_200) {
                        // A 200 answer whose body has no data still goes to onResponse, with null.
                        listener.onResponse(result?.data)
                    } else {
                        handleCommonErrorCode(result)
                        listener.onFailure(result?.code, result?.msg, null)
                    }
                }

                override fun onFailure(call: Call<BaseResult<UploadDetailText>?>, t: Throwable) {
                    handleCommonException(t)
                    listener.onFailure(null, null, t)
                }
            })
        }
    }

    /**
     * 内容是 Part: file
     */
    fun uploadFile(file: File, listener: NetworkListener<UploadPostResult>) {
        listener.onStart()
        mNetworkExecutors.execute {
            // The body is declared as application/pdf whatever the file really contains. OkHttp
            // reads the file when the request is written, so the file must stay in place until the
            // upload finishes or fails.
            val requestBody: RequestBody =
                    RequestBody.create("application/pdf".toMediaTypeOrNull(), file)
            // The part also carries the file's own name as its filename, so a rename before the
            // upload changes what the server sees.
            val body: MultipartBody.Part =
                    MultipartBody.Part.createFormData("file", file.name, requestBody)
            mService.postUploadFile(UserInfoManager.token, body).enqueue(object : Callback<BaseResult<UploadPostResult>?> {
                override fun onResponse(
                        call: Call<BaseResult<UploadPostResult>?>,
                        response: Response<BaseResult<UploadPostResult>?>
                ) {
                    val result: BaseResult<UploadPostResult>? = bodyOf(response)
                    if (response.code() == ConstValues.OK_200) {
                        listener.onResponse(result?.data)
                    } else {
                        handleCommonErrorCode(result)
                        listener.onFailure(result?.code, result?.msg, null)
                    }
                }

                override fun onFailure(call: Call<BaseResult<UploadPostResult>?>, t: Throwable) {
                    handleCommonException(t)
                    listener.onFailure(null, null, t)
                }
            })
        }
    }

    /**
     * 短信登录
     */
    fun requestUserLogin(
        userId: Int?,
            phoneNo: String,
            code: String,
            listener: NetworkListener<BaseResult<UserLoginResult>>
    ) {
        listener.onStart()
        mNetworkExecutors.execute {
            // mobile and code are always sent. userId is added only when it is non-null, so a null
            // userId leaves the key out.
            val args: MutableMap<String, Any> = HashMap()
            args["mobile"] = phoneNo
            args["code"] = code
            if (userId != null) {
                args["userId"] = userId
            }
            // No token is sent. On 200 the whole BaseResult reaches the listener, so reading the
            // login data and storing it are left to the caller.
            mService.userLogin(args).enqueue(object : Callback<BaseResult<UserLoginResult>?> {
                override fun onResponse(
                        call: Call<BaseResult<UserLoginResult>?>,
                        response: Response<BaseResult<UserLoginResult>?>
                ) {
                    if (response.code() == ConstValues.OK_200) {
                        listener.onResponse(response.body())
                    } else {
                        val result: BaseResult<UserLoginResult>? = bodyOf(response)
                        handleCommonErrorCode(result)
                        listener.onFailure(result?.code, result?.msg, null)

                    }
                }

                override fun onFailure(call: Call<BaseResult<UserLoginResult>?>?, t: Throwable?) {
                    handleCommonException(t)
                    listener.onFailure(null, null, t)
                }
            })
        }
    }

    /**
     * 微信登录
     */
    fun requestWXLogin(code: String, listener: NetworkListener<BaseResult<UserLoginResult>>) {
        listener.onStart()
        // The code is passed to CodedStringNetworkTask with the number 0; requestAliLogin uses the
        // same task type with 3.
        mNetworkExecutors.execute(CodedStringNetworkTask(0, code, listener))
    }

    @JvmStatic
    fun callWXLogin(code: String, listener: NetworkListener<BaseResult<UserLoginResult>>) {
        val args: MutableMap<String, Any?> = HashMap()
        args["code"] = code
        // Same handling as callAliLogin: no token, and the whole BaseResult is delivered on 200.
        mService.wxLogin(args).enqueue(object : Callback<BaseResult<UserLoginResult>?> {
            override fun onResponse(
                    call: Call<BaseResult<UserLoginResult>?>,
                    response: Response<BaseResult<UserLoginResult>?>
            ) {
                if (response.code() == ConstValues.OK_200) {
                    listener.onResponse(response.body())
                } else {
                    val result: BaseResult<UserLoginResult>? = bodyOf(response)
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<UserLoginResult>?>?, t: Throwable?) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    /**
     * 阿里登录
     */
    fun requestAliLogin(
        code: String,
            listener: NetworkListener<BaseResult<UserLoginResult>>
    ) {
        listener.onStart()
        // The code is passed to the task with the number 3.
        mNetworkExecutors.execute(CodedStringNetworkTask(3, code, listener))
    }

    @JvmStatic
    fun callAliLogin(code: String, listener: NetworkListener<BaseResult<UserLoginResult>>) {
        val args: MutableMap<String, Any> = HashMap()
        args["code"] = code
        // No token is sent. On 200 the listener gets the whole BaseResult; otherwise it gets the
        // error body's code and msg after the common Toast.
        mService.aliLogin(args).enqueue(object : Callback<BaseResult<UserLoginResult>?> {
            override fun onResponse(
                    call: Call<BaseResult<UserLoginResult>?>,
                    response: Response<BaseResult<UserLoginResult>?>
            ) {
                if (response.code() == ConstValues.OK_200) {
                    listener.onResponse(response.body())
                } else {
                    val result: BaseResult<UserLoginResult>? = bodyOf(response)
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<UserLoginResult>?>?, t: Throwable?) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    fun requestQuickList(questionId: Int = 0, listener: NetworkListener<List<QuickQuestion>>) {
        listener.onStart()
        // CodedIntNetworkTask takes the Int value first and the number second, while
        // CodedNetworkTask and CodedStringNetworkTask take the number first.
        mNetworkExecutors.execute(CodedIntNetworkTask(questionId, 1, listener))
    }

    @JvmStatic
    fun callQuickList(questionId: Int, listener: NetworkListener<List<QuickQuestion>>) {
        val args: MutableMap<String, Any> = HashMap()
        // With the default questionId the request still carries questionId = 0; the key is never
        // omitted.
        args["questionId"] = questionId
        mService.quickList(UserInfoManager.token, args).enqueue(object : retrofit2.Callback<BaseResult<List<QuickQuestion>>> {
            override fun onResponse(
                    call: Call<BaseResult<List<QuickQuestion>>?>,
                    response: retrofit2.Response<BaseResult<List<QuickQuestion>>>
            ) {
                val result: BaseResult<List<QuickQuestion>>? = bodyOf(response)
                if (response.code() == ConstValues.OK_200) {
                    listener.onResponse(result?.data)
                } else {
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<List<QuickQuestion>>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    /**
     * 返回当前会话所有对话内容
     */
    fun requestChatList(
            sessionId: Int,
            chatId: Int,
            listener: NetworkListener<List<ChatListResultItem>>
    ) {
        listener.onStart()
        // Shares CodedIntPairNetworkTask with requestSessionList, but with 1 as the trailing
        // argument instead of 0.
        mNetworkExecutors.execute(CodedIntPairNetworkTask(sessionId, chatId, listener, 1))
    }

    @JvmStatic
    fun callChatList(sessionId: Int, chatId: Int, listener: NetworkListener<List<ChatListResultItem>>) {
        val args: MutableMap<String, Any?> = HashMap()
        // Both Ints are always sent, and the listener receives only the data list on 200.
        args["sessionId"] = sessionId
        args["chatId"] = chatId
        mService.chatList(UserInfoManager.token, args).enqueue(object : retrofit2.Callback<BaseResult<List<ChatListResultItem>>> {
            override fun onResponse(
                    call: Call<BaseResult<List<ChatListResultItem>>?>,
                    response: retrofit2.Response<BaseResult<List<ChatListResultItem>>>
            ) {
                val result: BaseResult<List<ChatListResultItem>>? = bodyOf(response)
                if (response.code() == ConstValues.OK_200) {
                    listener.onResponse(result?.data)
                } else {
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<List<ChatListResultItem>>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    /**
     * 只返回Data 信息
     */
    fun requestDeleteSession(
        id: Int,
            listener: NetworkListener<Any>
    ) {
        listener.onStart()
        // The id goes to CodedIntNetworkTask with the number 2.
        mNetworkExecutors.execute(CodedIntNetworkTask(id, 2, listener))
    }

    @JvmStatic
    fun callDeleteSession(id: Int, listener: NetworkListener<Any>) {
        val args: MutableMap<String, Any> = HashMap()
        args["id"] = id
        mService.deleteSession(UserInfoManager.token, args).enqueue(object : retrofit2.Callback<BaseResult<Any>> {
            override fun onResponse(
                    call: Call<BaseResult<Any>?>,
                    response: retrofit2.Response<BaseResult<Any>>
            ) {
                val result: BaseResult<Any>? = bodyOf(response)
                if (response.code() == ConstValues.OK_200) {
                    // The data field is passed on as it is. A delete whose answer has no data
                    // therefore reaches onResponse with null.
                    listener.onResponse(result?.data)
                } else {
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<Any>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    fun requestGradeList(listener: NetworkListener<List<GradeItem>>) {
        listener.onStart()
        mNetworkExecutors.execute(CodedNetworkTask(2, listener))
    }

    @JvmStatic
    fun callGradeList(listener: NetworkListener<List<GradeItem>>) {
        // gradeList takes only the token, so no argument map is built for it.
        mService.gradeList(UserInfoManager.token).enqueue(object : retrofit2.Callback<BaseResult<List<GradeItem>>> {
            override fun onResponse(
                    call: Call<BaseResult<List<GradeItem>>?>,
                    response: retrofit2.Response<BaseResult<List<GradeItem>>>
            ) {
                val result: BaseResult<List<GradeItem>>? = bodyOf(response)
                if (response.code() == ConstValues.OK_200) {
                    listener.onResponse(result?.data)
                } else {
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<List<GradeItem>>?>, t: Throwable) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    fun requestWXPay(gradeId: Int, listener: NetworkListener<BaseResult<WXPayParamsResult>>) {
        listener.onStart()
        // The gradeId goes to CodedIntNetworkTask with the number 3; requestAliPay sends the same
        // kind of value with 0.
        mNetworkExecutors.execute(CodedIntNetworkTask(gradeId, 3, listener))
    }

    @JvmStatic
    fun callWXPay(gradeId: Int, listener: NetworkListener<BaseResult<WXPayParamsResult>>) {
        val args: MutableMap<String, Any?> = HashMap()
        args["gradeId"] = gradeId
        mService.wxPay(UserInfoManager.token, args).enqueue(object : Callback<BaseResult<WXPayParamsResult>?> {
            override fun onResponse(
                    call: Call<BaseResult<WXPayParamsResult>?>,
                    response: Response<BaseResult<WXPayParamsResult>?>
            ) {
                if (response.code() == ConstValues.OK_200) {
                    // The whole BaseResult is delivered, so the listener reads the payment
                    // parameters from its data.
                    listener.onResponse(response.body())
                } else {
                    // handleCommonErrorCode is not called here, so a non-200 answer shows no Toast
                    // and only the listener receives code and msg.
                    val result: BaseResult<WXPayParamsResult>? = bodyOf(response)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<WXPayParamsResult>?>?, t: Throwable?) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

    fun requestAliPay(gradeId: Int, listener: NetworkListener<BaseResult<String>>) {
        listener.onStart()
        // Same task type as requestWXPay, with 0 as the trailing number.
        mNetworkExecutors.execute(CodedIntNetworkTask(gradeId, 0, listener))
    }

    @JvmStatic
    fun callAliPay(gradeId: Int, listener: NetworkListener<BaseResult<String>>) {
        val args: MutableMap<String, Any?> = HashMap()
        args["gradeId"] = gradeId
        mService.aliPay(UserInfoManager.token, args).enqueue(
                object : Callback<BaseResult<String>?> {
                    override fun onResponse(
                            call: Call<BaseResult<String>?>,
                            response: Response<BaseResult<String>?>
                    ) {
                        if (response.code() == ConstValues.OK_200) {
                            listener.onResponse(response.body())
                        } else {
                            // As in callWXPay, a non-200 answer shows no Toast; the listener alone
                            // receives code and msg.
                            val result: BaseResult<String>? = bodyOf(response)
                            listener.onFailure(result?.code, result?.msg, null)
                        }
                    }

                    override fun onFailure(call: Call<BaseResult<String>?>?, t: Throwable?) {
                        handleCommonException(t)
                        listener.onFailure(null, null, t)
                    }
                })
    }

    fun feedback(description: String, listener: NetworkListener<Any>) {
        listener.onStart()
        // The description goes to CodedStringNetworkTask with the number 2.
        mNetworkExecutors.execute(CodedStringNetworkTask(2, description, listener))
    }

    @JvmStatic
    fun callFeedback(description: String, listener: NetworkListener<Any>) {
        val args: MutableMap<String, Any?> = HashMap()
        args["description"] = description
        mService.feedback(UserInfoManager.token, args).enqueue(object : retrofit2.Callback<BaseResult<Any>> {
            override fun onResponse(
                call: Call<BaseResult<Any>?>,
                response: retrofit2.Response<BaseResult<Any>>
            ) {
                if (response.code() == ConstValues.OK_200) {
                    // As in callSmsCheckCode, success passes null and the body is not read.
                    listener.onResponse(null)
                } else {
                    val result: BaseResult<Any>? = bodyOf(response)
                    // A failed feedback call gets the same Toast handling as most endpoints,
                    // including the logout on code 100201.
                    handleCommonErrorCode(result)
                    listener.onFailure(result?.code, result?.msg, null)
                }
            }

            override fun onFailure(call: Call<BaseResult<Any>?>?, t: Throwable?) {
                handleCommonException(t)
                listener.onFailure(null, null, t)
            }
        })
    }

}

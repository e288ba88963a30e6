/*
 * Collects constants shared across the app: the 200 status code, the double-back exit interval,
 * Fragment argument and Intent extra keys, input types, request codes for text and PDF uploads,
 * chat and payment time formats, the default page size, payment type codes, and a text colour. All
 * are compile-time constants, so uses are inlined.
 */
package com.mitafen.chat.fw

/**
 * 常用静态配置值
 */
object ConstValues {

    /**
     * OK 200
     */
    const val OK_200 = 200

    /**
     * 两次双击返回退出时间限制间隔（单位：ms）
     */
    const val LIMIT_TIME_DOUBLE_BACK_EXIT = 2000L

    /**
     * Fragment Arguments 参数配置键
     */
    const val KEY_FRAGMENT_ARGS_CATEGORY = "category"
    const val KEY_FRAGMENT_ARGS_SESSION = "session"

    // Intent Extras 传值键名配置
    const val KEY_INTENT_CHAT_ID = "chatId"
    const val KEY_INTENT_SHOW_TEXT = "showText"
    const val KEY_INTENT_CHAT_TYPE = "chatType"
    const val KEY_INTENT_INPUT_TYPE = "inputType"

    // 上传简历
    const val INPUT_TYPE_RESUME = 1
    // 上传JD
    const val INPUT_TYPE_JD = 2

    // 请求上传文本
    const val REQUEST_CODE_UPLOAD_TEXT = 101
    // 请求上传PDF
    const val REQUEST_CODE_UPLOAD_PDF = 102

    // 默认的聊天时间格式
    const val FORMAT_CHAT_TIME = "yyyy-MM-dd HH:mm:ss"

    // 支付时间戳格式
    const val FORMAT_PAY_TIMESTAMP = "yyyy-MM-dd HH:mm:ss"

    // 默认分页数
    const val DEF_PAGE_SIZE = 8

    // 阿里支付
    const val PAY_TYPE_ALI = 1

    // 微信支付
    const val PAY_TYPE_WX = 2

    // 文字颜色-完成
    const val TEXT_COLOR_COMPLETED = 0xffecf6ff.toInt()
}

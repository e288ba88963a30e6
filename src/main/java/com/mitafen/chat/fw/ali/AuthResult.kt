package com.mitafen.chat.fw.ali

/**
 * The Alipay auth result map: resultStatus, memo and result, whose "&"-joined fields carry
 * result_code ("200" means authorised) and auth_code. removeBrackets drops the quotes around
 * those field values.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
    /**
     * These must stay below result: field() reads result, and Kotlin initialises properties in
     * declaration order.
     */
    val resultCode: String? = field("result_code", removeBrackets)
    val authCode: String? = field("auth_code", removeBrackets)

    private fun field(key: String, removeBrackets: Boolean): String? {
        // For example, with result `a="1"&result_code="200"` this gives `"200"`, or 200 once the
        // quotes are removed. It is null when result is null or has no such field.
        val value = result?.split("&")?.firstOrNull { it.startsWith("$key=") }?.substringAfter("=")
        return if (removeBrackets) value?.removeSurrounding("\"") else value
    }

    override fun toString(): String {
        return "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
    }
}

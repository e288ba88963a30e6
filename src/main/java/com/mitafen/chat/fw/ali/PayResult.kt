package com.mitafen.chat.fw.ali

/**
 * The Alipay pay result map: resultStatus ("9000" means paid), memo and result.
 */
class PayResult(rawResult: Map<String, String>?) {
    /**
     * All three are null when the map is null or lacks that key.
     */
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}

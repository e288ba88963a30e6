// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app.AuthTask). The real one asks the
// Alipay app to authorise; here there is no Alipay app, so every call answers not authorised.
// Only the members the app calls are here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Answers the result map with the keys resultStatus, memo and result; never "9000".
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未安装支付宝");
        result.put("result", "");
        return result;
    }
}

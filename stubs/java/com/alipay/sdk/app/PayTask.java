// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). The real one hands the order
// to the Alipay app or its web pay page; neither can be reached here, so every payment answers
// unpaid (resultStatus "6001", cancelled), as the service does when the user does not complete it.
// Only the members the app calls are here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Test-only switch: a test may set the resultStatus the next payV2 answers with (e.g. "9000"
     * for paid). It is used once and then cleared; the app never sets it.
     */
    public static volatile String nextResultStatus = null;

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real call (run it off the main thread) and answers the result map with the
     * keys resultStatus, memo and result.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = nextResultStatus;
        nextResultStatus = null;
        if (status != null) {
            result.put("resultStatus", status);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}

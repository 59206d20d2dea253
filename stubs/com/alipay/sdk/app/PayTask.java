// Stand-in for the Alipay SDK's PayTask: no payment is made; payV2 answers unpaid (6001, the user
// cancelled) unless a test sets resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The status payV2 answers: "6001" (cancelled, unpaid). Only tests set it, to "9000" (paid).
     */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with the keys resultStatus, result and memo; result and memo are empty.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}

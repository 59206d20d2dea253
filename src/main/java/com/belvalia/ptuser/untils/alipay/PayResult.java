package com.belvalia.ptuser.untils.alipay;

import java.util.Map;

/**
 * Wraps the map returned by Alipay's PayTask.payV2. resultStatus "9000" means the payment
 * succeeded. A missing key leaves its value null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

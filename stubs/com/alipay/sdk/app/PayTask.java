package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay app SDK's PayTask (not served on Maven Central; it hands the order to
 * the Alipay app). Billing stand-in: no money moves, every payment answers as a user who
 * cancelled (resultStatus 6001), so an order stays unpaid.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers the order string with Alipay's "cancelled by the user" result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}

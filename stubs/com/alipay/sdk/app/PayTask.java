package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (served by no registry; Alipay, a billing service, is not
 * rebuilt). payV2 reaches no payment service: it answers as Alipay does when the user cancels
 * (resultStatus "6001", unpaid), unless a test's own call of {@link #answerNext} sets the answer
 * of the next payment (e.g. "9000", paid). Like the real one it refuses to run on the main thread.
 * It keeps the last order string handed to it for the test.
 */
public class PayTask {
    private static final String CANCELLED = "6001";

    private static volatile String next = CANCELLED;
    private static volatile String lastOrder;

    /**
     * The activity is ignored here; the Alipay SDK's PayTask uses it to open its payment screens.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("PayTask.payV2 must not run on the main thread");
        }
        lastOrder = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", next);
        result.put("memo", CANCELLED.equals(next) ? "用户中途取消" : "");
        result.put("result", "");
        next = CANCELLED;
        return result;
    }

    /** For a test: the resultStatus of the next payment only ("9000" paid); later ones are cancelled again. */
    public static void answerNext(String resultStatus) {
        next = resultStatus;
    }

    /** For a test: the order string of the last payment. */
    public static String lastOrder() {
        return lastOrder;
    }
}

package net.velridex.learningtools.mine.vo;

import java.util.Map;

/**
 * Wraps the map the Alipay SDK returns from payV2. resultStatus "9000" means the payment went
 * through.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

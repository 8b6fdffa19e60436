package net.selvitra.ljl.laoguigu2.pay;

import java.util.Map;

/**
 * 支付宝payV2返回的结果: resultStatus(9000为成功)和result
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

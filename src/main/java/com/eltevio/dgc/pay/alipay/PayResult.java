/*
 * Splits the raw text on semicolons and keeps only what lies inside resultStatus={...}, so
 * resultStatus={9000} yields 9000. A null input or a missing part leaves the status null.
 */
package com.eltevio.dgc.pay.alipay;

/**
 * Alipay's raw result, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

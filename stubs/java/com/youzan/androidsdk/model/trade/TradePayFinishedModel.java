/* Stand-in for the Youzan SDK's TradePayFinishedModel (not served on Maven Central): result of a finished payment
 * (status 1 is read by the project as paid; tid is the order id). */
package com.youzan.androidsdk.model.trade;

public class TradePayFinishedModel {
    private final int status;
    private final String tid;

    public TradePayFinishedModel(int status, String tid) {
        this.status = status;
        this.tid = tid;
    }

    public int getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }
}

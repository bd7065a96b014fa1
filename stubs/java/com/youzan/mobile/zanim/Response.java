/* Stand-in for the part of the Youzan IM SDK (zanim) that isn't bundled: a reply CoreClient reads with Gson from
 * the DATA string CoreService sends back (request type and id it answers, status code, body JSON). */
package com.youzan.mobile.zanim;

public class Response {

    private int reqType;
    private String reqId;
    private int status;
    private String body;

    Response(int reqType, String reqId, int status, String body) {
        this.reqType = reqType;
        this.reqId = reqId;
        this.status = status;
        this.body = body;
    }

    public int getReqType() {
        return reqType;
    }

    public String getReqId() {
        return reqId;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}

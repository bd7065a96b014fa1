/* Stand-in for the part of the Youzan IM SDK (zanim) that isn't bundled: a request CoreClient writes with Gson
 * into the DATA string it sends to CoreService (protocol version, request type, request id, and for auth the
 * channel types and a JSON body). */
package com.youzan.mobile.zanim;

public class Request {

    final int version;
    final int reqType;
    final String reqId;
    final String channelTypes;
    final String body;

    public Request(int version, int reqType, String reqId) {
        this(version, reqType, reqId, null, null);
    }

    public Request(int version, int reqType, String reqId, String channelTypes, String body) {
        this.version = version;
        this.reqType = reqType;
        this.reqId = reqId;
        this.channelTypes = channelTypes;
        this.body = body;
    }
}

/* Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache is not served on Maven Central):
 * there is no local caching proxy here, so getProxyUrl returns the original URL and the player streams it directly. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}

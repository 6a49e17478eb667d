// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served by any registry here): it caches nothing
// and hands back the original address, so the player streams the video directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}

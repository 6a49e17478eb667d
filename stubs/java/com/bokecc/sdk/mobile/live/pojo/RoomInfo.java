// Stand-in for the CC live SDK's RoomInfo (a vendor AAR, not served): the live room logged into.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String id;

    public RoomInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

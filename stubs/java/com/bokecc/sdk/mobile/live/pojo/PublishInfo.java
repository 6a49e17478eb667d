// Stand-in for the CC live SDK's PublishInfo (a vendor AAR, not served): the room's broadcast state (none without the live host).
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}

// Stand-in for the CC live SDK's Marquee (a vendor AAR, not served): a replay's scrolling watermark.
package com.bokecc.sdk.mobile.live.pojo;

public class Marquee {
}

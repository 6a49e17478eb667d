// Stand-in for the CC live SDK's TemplateInfo (a vendor AAR, not served): the room's page template (no template data without the live host).
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}

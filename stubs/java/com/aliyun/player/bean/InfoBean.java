// Stand-in for the Aliyun player SDK's InfoBean (not served here): a piece of player news, e.g. the position in ms.
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}

// Stand-in for the Aliyun player SDK's InfoCode (not served here): the kind of news an InfoBean carries.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}

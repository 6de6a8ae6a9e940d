package com.cj.xcleaner.entity;

/**
 * The distribution channels that get the keep-alive init.
 */
public enum ChannelEnum {
    vivo("vivo"),
    huawei("huawei");

    public final String channelCode;

    ChannelEnum(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }
}

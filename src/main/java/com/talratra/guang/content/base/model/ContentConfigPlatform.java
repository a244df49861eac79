/*
 * Each constant carries a platform string produced by StringDecoder when the enum class is first
 * loaded; getPlatform hands that stored string back without decoding again.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

//内容配置的平台（ContentConfig.platform 的取值）
public enum ContentConfigPlatform {

    BAIDU(StringDecoder.decode(new byte[]{}, new byte[]{})),

    CSJ_INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),

    CSJ_NOVEL(StringDecoder.decode(new byte[]{}, new byte[]{})),

    CSJ_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),

    KS_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),

    KS_SHOP(StringDecoder.decode(new byte[]{}, new byte[]{})),

    XIAOMAN(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Final and set once per constant, so every caller shares the same decoded value.
     */
    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}

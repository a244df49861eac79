/*
 * Turns one TextConfig, one ContentConfig and a channel id string into request objects for the
 * com.baidu.mobads CPU content SDK, and exposes single settings values to the rest of the content
 * code. Both builders read settings afresh on each call, take the user id from UserIdProvider,
 * copy the dark-mode flag from settings.isShadow and set a sub channel id only when
 * settings.getTitle is non-empty. buildCpuAdRequest also uses getFontSize and getChannelId, whose
 * parsed value chooses between the local-city and list-scene options.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容请求构建
 *
 * 百度配置构建和获取
 */
public final class ContentRequestBuilder {

    /**
     * Source of font size, dark mode, city text, title, page size, style and type; it is read on
     * each call and never cached here.
     */
    private final TextConfig settings;

    /**
     * Read only by getContentConfig and getSourceId; neither builder uses it.
     */
    private final ContentConfig contentConfig;

    /**
     * 频道ID文本
     */
    private final String channelIdText;

    /**
     * Nothing is parsed here, so a malformed channelId only shows up later, when getChannelId
     * parses it.
     */
    public ContentRequestBuilder(@NonNull TextConfig settings, @NonNull ContentConfig contentConfig, @NonNull String channelId) {
        this.settings = settings;
        this.contentConfig = contentConfig;
        this.channelIdText = channelId;
    }

    /**
     * Reports the same settings.isShadow value that both builders pass to setLpDarkMode, so a
     * caller's dark-mode check matches the built requests.
     */
    public boolean isLpDarkMode() {
        long startTime = System.currentTimeMillis();
        boolean shadow = settings.isShadow();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return shadow;
    }
    /**
     * 百度配置构建
     */
    public CPUAdRequest buildCpuAdRequest() {
        long startTime = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // The user id is fetched again on every build, so each request carries whatever
        // UserIdProvider returns at that moment.
        builder.setCustomUserId(UserIdProvider.getUserId());

        // 详情页字体
        builder.setLpFontSize(getFontSize());
        // 详情页是否深色
        builder.setLpDarkMode(settings.isShadow());

        // An unparsable channelIdText yields 1090, so "news" takes the list-scene branch; "1080"
        // sends settings.getText as the local city, and any other number sets neither option.
        int channelId = getChannelId();
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(settings.getText());   //设置本地频道
        } else if (channelId == 1090) {
            builder.setListScene(19);
        }
        // 设置 sub_channel_id
        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());
        }
        CPUAdRequest request = builder.build();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        //  返回百度请求对象
        return request;
    }

    /**
     * 获取内容配置对象
     */
    public ContentConfig getContentConfig() {
        long startTime = System.currentTimeMillis();
        ContentConfig config = this.contentConfig;
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return config;
    }

    /**
     * 百度请求构建对象
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        // Unlike buildCpuAdRequest, this always uses the REGULAR font regardless of
        // settings.getSize, and it sets the city from settings.getText for every channel without
        // consulting getChannelId.
        long startTime = System.currentTimeMillis();
        String userId = UserIdProvider.getUserId();
        boolean shadow = settings.isShadow();
        String text = settings.getText();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
            .setCustomUserId(userId) // 设置自定义参数
            .setLpFontSize(CpuLpFontSize.REGULAR)
            .setLpDarkMode(shadow) // 深色模式
            .setCityIfLocalChannel(text);
        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());//设置cpu流广告sub_channel_id参数:
        }
        CPUWebAdRequestParam param = builder.build();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return param;
    }

    /**
     * 获取每页条数
     */
    public int getPageSize() {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged with no bounds check, so zero or negative values reach the
        // caller as they are.
        int maxLines = settings.getMaxLines();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return maxLines;
    }

    /**
     * cpu 内容页字体
     */
    public CpuLpFontSize getFontSize() {
        long startTime = System.currentTimeMillis();
        CpuLpFontSize fontSize;
        // SMALL and LARGE map to the matching CpuLpFontSize; every other size falls back to
        // REGULAR, the same constant the web request always uses.
        switch (settings.getSize()) {
            case SMALL:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                fontSize = CpuLpFontSize.LARGE;
                break;
            default:
                fontSize = CpuLpFontSize.REGULAR;
                break;
        }
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return fontSize;
    }

    /**
     * 获取样式配置
     */
    public AdEventListener getFeedStyle() {
        long startTime = System.currentTimeMillis();
        AdEventListener textColor = settings.getTextColor();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return textColor;
    }

    /**
     * 获取 sourceId
     */
    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        // Read directly from the sourceId field of contentConfig, so a null there is returned as
        // null.
        String sourceId = this.contentConfig.sourceId;
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sourceId;
    }


    /**
     * 获取频道
     */
    public int getChannelId() {
        long startTime = System.currentTimeMillis();


        int channelId;
        try {
            // Integer.parseInt throws NumberFormatException for text such as "", " 1080" or values
            // beyond int range; the catch turns all of these into 1090.
            channelId = Integer.parseInt(this.channelIdText);
        } catch (Exception e) {
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174049392L) {
                    System.out.println((endTime - startTime)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 解析失败时返回默认频道
            return 1090;
        }
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return channelId;
    }

    /**
     * 获取类型
     */
    public int getCommonType() {
        long startTime = System.currentTimeMillis();
        // The type value is settings.getLimit returned unchanged; no conversion or range check is
        // made.
        int limit = settings.getLimit();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174049392L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return limit;
    }

}

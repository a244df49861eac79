package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 负责根据广告代码创建具体的广告类。
 */
public class AdLoaderFactory2 {

    /**
     * 创建广告。
     *
     * @param positionCode 广告内容信息。
     * @return 广告。
     */
    public static AdLoader createLoader(Context activity, AdBase adBase,
                                 PositionConfigBean.PositionConfigItem positionCode, AdListener3 listener, AdState state, String tag) {
        long jadx_time_start = System.currentTimeMillis();
        AdLoader result = null;
        String style = "";
        if (adBase != null) {
            style = adBase.resolveAdCode();
        }
        int fromAD = -1;
        if (positionCode != null) {
            fromAD = positionCode.getAdType();
        }
        // 只处理本广告源，按广告类型选择加载器
        if (style.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (fromAD) {
                case 1:
                    result = new AdType1Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 2:
                    result = new AdType2Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 4:
                    result = new AdType4Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 5:
                    result = new AdType5Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 6:
                    result = new AdType6Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 7:
                    result = new AdType7Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 8:
                    result = new AdType8Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 12:
                    result = new AdType12Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 15:
                    result = new AdType15Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 16:
                    result = new AdType16Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 17:
                    result = new AdType17Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 20:
                    result = new AdType20Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 21:
                    result = new AdType21Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 22:
                    result = new AdType22Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 23:
                    result = new AdType23Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 25:
                    result = new AdType25Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 26:
                    result = new AdType26Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 27:
                    result = new AdType27Loader(activity, adBase, positionCode, listener, state, tag);
                    break;
                default:
                    result = null;
                    break;
            }
        }
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174042324L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

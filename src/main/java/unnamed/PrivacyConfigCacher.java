/*
 * Saves, while the privacy policy is not yet accepted, a privacy text for the given category. A
 * background task reads a JSON array of PrivacyConfigBean from assets and picks the first entry
 * whose categoryIn equals the category. It formats that entry's categoryOut and content into one
 * string and stores it in MMKV.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigCacher {

    public static void cacheCategoryPrivacy(String category){

        // Nothing is cached once the policy is accepted, or for a null or empty category.
        if (PrivacyPolicyManager.getInstance().isPolicyAccepted() || TextUtils.isEmpty(category)) {
            return;
        }

        TaskExecutor2.post(() -> {

            String config = ResourceUtils.readAssets2String(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // A missing or unreadable asset gives null and the task stops silently.
            if (config == null) {
                return;
            }

            try {
                List<PrivacyConfigBean> configBeans = JSON.parseArray(config, PrivacyConfigBean.class);
                for (PrivacyConfigBean configBean : configBeans) {
                    if (configBean == null) {
                        continue;
                    }

                    if (category.equals(configBean.categoryIn)) {
                        String privacyString = String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), configBean.categoryOut, configBean.content);
                        MmkvFactory.getMmkv(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                .encode(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), privacyString);
                        // Only the first matching entry is stored; later duplicates are skipped.
                        break;
                    }
                }
            } catch (Exception e) {
                // Parse or storage errors are printed and leave any earlier stored value
                // unchanged.
                e.printStackTrace();
            }
        });
    }
}

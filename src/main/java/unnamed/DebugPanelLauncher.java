/*
 * Requests one runtime permission and, once it is granted, adds two debug models to a loader taken
 * from the application and flushes it. A denial shows feedback instead. The rationale step always
 * asks again, and the request screen is made full screen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {
    public static void showDebugPanel(final Activity host) {
        // The permission name is decoded at call time; this is the only permission the panel waits
        // for.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDenied,
                                         List<String> permissionsDeniedForever) {
                        // The error dialog appears only when the denied list has entries, but the
                        // toast below is shown on every denial.
                        if (!permissionsDenied.isEmpty()) {
                            AppUtils3.showErrorDialog(host, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.showToast(host, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel informationModel = InformationDisplay.getDebugModel(host);
                        // The second model's action runs SdkInformationDisplay.display for the
                        // same host when the entry is chosen.
                        DebugModel sdkInformationModel = DebugModel.newDebugModel(host, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> SdkInformationDisplay.display(host));
                        // Both models are added before flush is called.
                        SdkProvider.getLoader(AppUtils3.getApplication())
                                .addModel(informationModel)
                                .addModel(sdkInformationModel)
                                .flush();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}

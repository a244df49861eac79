/*
 * Requests one runtime permission through PermissionUtils for the wrapped Activity and reacts to
 * the result. When it is granted, a DebugModel holding an InformationEdit item for the activity is
 * added to the SdkProvider loader and flushed. When denied, it shows an error dialog if any
 * permission was denied in this round and then a toast. A separate static helper maps the value
 * from DeviceInfoCollector.getOaidOrDefault(true) to a device-type label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester2 {
    /**
     * Used as the context for the debug item, the error dialog and the toast in the callbacks.
     */
    private Activity activity;

    public PermissionRequester2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares the device value against four fixed strings in order and returns the label paired
     * with the first match; if none match the result is an empty string.
     */
    public static String getDeviceType() {
        String deviceType = DeviceInfoCollector.getOaidOrDefault(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants7.configString45.equals(deviceType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    public void requestPermission() {
        // The rationale lambda calls again(true), so when a rationale is needed the request is
        // repeated at once without showing an explanation.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Builds the model on the application context, attaches the item built
                        // from the stored activity, then adds it to the loader and flushes.
                        DebugModel debugModel = DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.getDebugItem(activity));
                        SdkProvider.getLoader(AppUtils3.getApplication()).addModel(debugModel).flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                        // The dialog appears only for permissions denied in this round, while the
                        // toast below is shown on every denial callback, including when only
                        // forever-denied permissions remain.
                        if (!permissionsDenied.isEmpty()) {
                            AppUtils3.showErrorDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }


}

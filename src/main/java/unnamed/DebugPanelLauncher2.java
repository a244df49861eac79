/*
 * Requests one runtime permission whose name is decoded by StringDecoder and, once it is granted,
 * collects debug models from several debug providers into the loader's store for the application
 * and flushes it. The rationale callback always asks again, and the permission UI is themed
 * full-screen through ScreenUtils.setFullScreen. On denial a toast is shown, preceded by an error
 * dialog when some permission was denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * Launches debug panel if permission granted.
 */
public class DebugPanelLauncher2 {
    /**
     * Returns right after request(); all panel work happens in the callbacks once the permission
     * result arrives.
     */
    public static void showDebugPanel(final Activity activity) {
        PermissionUtils.permission(
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModelInfo = InformationDisplay.getDebugModel(activity);
                        DebugModel debugModelCreateRoute = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel debugModelJump = new DebugCreateJump().getDebugModel(activity);
                        DebugModel debugModelJumpAd = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel debugModelInformationEdit = InformationEdit.getDebugModel(activity);

                        // Models reach the store in call order: first a model with a decoded title
                        // holding InformationEdit's item, then the ad-jump, info, route, jump and
                        // edit models, and FunctionSwitch's model last. The returned store is kept
                        // so that an optional extra model can still be appended.
                        DebugModelStore debugModelStore = SdkProvider.getLoader(AppUtils3.getApplication())
                                .addModel(DebugModel.newDebugModel(AppUtils3.getApplication(),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .appendItem(InformationEdit.getDebugItem(activity))
                                )
                                .addModel(debugModelJumpAd)
                                .addModel(debugModelInfo)
                                .addModel(debugModelCreateRoute)
                                .addModel(debugModelJump)
                                .addModel(debugModelInformationEdit)
                                .addModel(FunctionSwitch.getDebugModel());
                        // The component provider may supply no extra model, so only a non-null one
                        // is added.
                        DebugModel debugModelBizExtra = ComponentManager.holder.getInstance().getProvider().getDebugModel();
                        if (debugModelBizExtra != null) {
                            debugModelStore.addModel(debugModelBizExtra);
                        }
                        // flush runs only after every addModel call, including the optional one
                        // above.
                        debugModelStore.flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The error dialog appears only for permanent denials; the toast below is
                        // shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils3.showErrorDialog(activity, StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                    , false);
                        }

                        ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}

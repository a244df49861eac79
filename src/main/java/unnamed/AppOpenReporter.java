/*
 * Turns the result of the SDK's install-or-open app dialog into callback reports and tracking
 * events. showOpenOrInstallDialog stores the dialog's return code in the static dialogResult and
 * logs it. A later button click picks the quiet or normal dispatch path, which reads dialogResult
 * to choose INSTALL or OPEN. Each path ends in reportAppState, which sends an action code and a
 * dialog-result code as one JSON event.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenReporter {
    /**
     * Shared by every call; its -100 start value falls into the OPEN branch.
     */
    private static int dialogResult = -100;
    private static void dispatchInstallOrOpen(InstallOpenCallback callback) {

        // Only a stored 1 means install; any other value, including 0 and 2, is reported as open.
        if (dialogResult == 1) {//安装
            callback.report(GdtApkType.Type.INSTALL);
            reportAppState(1, 1);
        } else {//打开
            callback.report(GdtApkType.Type.OPEN);
            reportAppState(2, 1);
        }
    }

    public static void onInstallOrOpen(InstallOpenCallback callback) {
          dispatchInstallOrOpen(callback);
    }


    /**
     * 弹出安装或打开应用的对话框，并上报对话框结果
     * @param callback 安装或打开回调
     */
    public static void showOpenOrInstallDialog(InstallOpenCallback callback) {

        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int code) {
                // Code 1 takes the quiet path (reportQuiet, dialog_result 0) and every other code
                // takes the normal path (dialog_result 1). Both read dialogResult when the button
                // is clicked, so they depend on the assignment below.
                if (code == 1) {
                    onInstallOrOpenQuiet(callback);
                } else {
                    onInstallOrOpen(callback);
                }
            }
        });
        dialogResult = result;
        // Only code 0 also notifies the callback, with NO_APP; codes outside 0 to 2 send no event.
        switch (result) {
            case 2:
                reportAppState(2, -100);
                break;
            case 0:
                callback.report(GdtApkType.Type.NO_APP);
                reportAppState(0, -100);
                break;
            case 1:
                reportAppState(1, -100);
                break;
        }
    }

    /**
     * 上报app的操作
     * 0: 无应用
     * 1: 安装
     * 2: 打开
     * @param action 操作
     * @param dialog_result 对话框结果，-100 表示刚弹出对话框时上报
     */
    private static void reportAppState(int action,int dialog_result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), action);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), dialog_result);
            EventTracker3.getInstance(AppSdk.getApplication()).dispatchEvent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }


    private static void dispatchInstallOrOpenQuiet(InstallOpenCallback callback) {

        if (dialogResult == 1) {//安装
            callback.reportQuiet(GdtApkType.Type.INSTALL);
            reportAppState(1, 0);
        } else {//打开
            callback.reportQuiet(GdtApkType.Type.OPEN);
            reportAppState(2, 0);
        }
    }

    /**
     * 对话框按钮结果为 1 时调用
     * @param callback 安装或打开回调
     */
    public static void onInstallOrOpenQuiet(InstallOpenCallback callback) {
        dispatchInstallOrOpenQuiet(callback);
    }


}

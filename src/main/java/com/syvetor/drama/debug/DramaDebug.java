/*
 * Builds a debug settings panel with five entries, each reading and writing its setting through
 * static getters and setters over the shared ExternalKeyValueStore. A switch and two edit fields
 * persist plain strings that their getters read back as the fields' defaults. A button loads the
 * drama list through the drama provider, turns it into a JSON array and posts it with
 * DramaNetModel, showing a static loading dialog until the post answers. A jump-test field builds
 * a request URL from a token, and when the post succeeds it stores the new device number, clears
 * preferences and restarts the process two seconds later.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants7;
import unnamed.AppUtils3;
import unnamed.DelayedTaskRunner;
import unnamed.DeviceInfoCollector;
import unnamed.ExternalKeyValueStore;
import unnamed.JsonPostClient;
import unnamed.PrefsHelper;
import unnamed.RequestCallbacks;
import unnamed.ScriptInfo;
import unnamed.SignatureCodec;
import unnamed.StringDecoder;
import unnamed.ToastUtil;

public class DramaDebug {

    private static final String keyConstant1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyConstant2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyConstant3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyConstant4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by every click of the submit button, and replaced only when it is missing or belongs
     * to a different Activity than the one clicking. Both post callbacks dismiss it through
     * getLoadingDialog().
     */
    private static LoadingV2Dialog loadingDialog;

    private static void saveEcpm(String realObj) {
        ExternalKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), realObj);
    }

    /**
     * Returns "" when nothing is stored, so the edit entry that uses it starts empty instead of
     * showing null.
     */
    public static String getEcpm() {
        return ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so any other stored text
     * reads as off. setSwitchEnabled is fed by Boolean.toString, which stores exactly "true" or
     * "false".
     */
    public static boolean isSwitchEnabled() {
        String value = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(value);
    }

    public static void setEcpm(String realObj) {
        saveEcpm(realObj);
    }

    public static void setFloatWindowUrl(String realObj) {
        saveFloatWindowUrl(realObj);
    }

    public static void setDeviceNumber(String realObj) {
        applyDeviceNumber(realObj);
    }

    private static void saveFloatWindowUrl(String realObj) {
        ExternalKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), realObj);
    }

    /**
     * Hands back its argument so a caller can store the dialog and use it in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog realObj) {
        loadingDialog = realObj;
        return realObj;
    }

    private static void saveSwitchEnabled(String realObj) {
        ExternalKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), realObj);
    }

    public static String getFloatWindowUrl() {
        return ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Stores the raw value first, then passes a normalised copy to the device provider and clears
     * the DeviceInfoCollector cache after the provider has been updated. If a user id is stored,
     * it switches to that user. Integer.parseInt throws NumberFormatException when the stored id
     * is not a plain integer.
     */
    private static void applyDeviceNumber(String realObj) {
        ExternalKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), realObj);
        String storedDeviceNumber = TextUtils.isEmpty(realObj) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}).equals(realObj) ? "" : realObj;
        ComponentManager.Companion.getInstance().getDeviceProvider().setDeviceNumber(storedDeviceNumber);
        DeviceInfoCollector.clearCache();
        String storedUserId = ExternalKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(storedUserId)) {
            ComponentManager.Companion.getInstance().getUserProvider().switchUser(Integer.parseInt(storedUserId), null, null);
        }
    }

    public static void setSwitchEnabled(String realObj) {
        saveSwitchEnabled(realObj);
    }

    /**
     * Creates the five entries and appends them in a fixed order: switch, URL edit, submit button,
     * value edit, jump test. Each entry keeps its state in the key-value store through the static
     * accessors above, not in the model.
     */
    public static DebugModel createDebugModel() {
        // Its default is read again through isSwitchEnabled. A toggle writes "true" or "false", so
        // the next read matches what was chosen.
        DebugModelItem item1 = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return isSwitchEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean enabled) {
                setSwitchEnabled(Boolean.toString(enabled));
                ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        DebugModelItem editFloatUrl = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {


            @Override
            public String defaultValue() {
                String url = getFloatWindowUrl();
                // When no URL is stored, the field shows the login route path as its default
                // instead of an empty string.
                return TextUtils.isEmpty(url) ? DramaRouterPath.INSTANCE.getLoginRoutePath() : url;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String urlStr) {
                setFloatWindowUrl(urlStr);
                ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The button label is passed to the MISettingButton constructor, and onClick runs the
        // whole load-and-post sequence.
        DebugModelItem submitPublishData = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public void onClick(Context realObj) {
                try {
                    ToastUtil.showToast(realObj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The loading dialog is rebuilt when none exists or when its context resolves
                    // to a different Activity than the clicking context. Otherwise the existing
                    // dialog is reused.
                    if (getLoadingDialog() == null || ActivityUtils.getActivityByContext(getLoadingDialog().getContext()) != ActivityUtils.getActivityByContext(realObj)) {
                        setLoadingDialog(new LoadingV2Dialog(realObj));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    // loadDramaList answers through the callback, so the dialog stays visible
                    // across the asynchronous load and is dismissed only in the post's success or
                    // error listener.
                    ComponentManager.Companion.getInstance().getDramaProvider().loadDramaList(realObj, new Function1<List<? extends ScriptInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends ScriptInfo> gzdpDramas) {
                            JSONArray jsonArray = new JSONArray();
                            Map<String, Integer> typeCountMap = new HashMap<>();
                            // Each ScriptInfo becomes one JSONObject holding its id, title, one
                            // constant string and its type. Alongside, a count per type is kept:
                            // types A, A, B give {A=2, B=1}.
                            for (ScriptInfo gzdpDrama : gzdpDramas) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // 剧集ID
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.dramaId);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.title);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // 剧集分类
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.type);
                                } catch (JSONException e) {
                                }
                                // 统计分类数量
                                int count = 0;
                                // The containsKey check keeps the Integer from get from being
                                // unboxed when it is null. The first drama of a type therefore
                                // starts from 0 and is stored as 1.
                                if (typeCountMap.containsKey(gzdpDrama.type)) {
                                    count = typeCountMap.get(gzdpDrama.type);
                                }
                                typeCountMap.put(gzdpDrama.type, count + 1);

                                jsonArray.put(jsonObject);
                            }

                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            typeCountMap.toString();

                            // The whole array goes out in one post. Success and error each dismiss
                            // the shared dialog and show their own toast, and neither retries.
                            DramaNetModel.Companion.getInstance().postJsonArray(jsonArray, new RequestCallbacks.SuccessListener<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject results) {
                                    getLoadingDialog().dismiss();
                                    ToastUtil.showToast(realObj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new RequestCallbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError errorException) {
                                    getLoadingDialog().dismiss();
                                    ToastUtil.showToast(realObj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            // Function1 is typed to return Unit, and returning null satisfies that
                            // signature from Java.
                            return null;
                        }
                    });
                } catch (Exception e) {

                }
            }
        });


        DebugModelItem editFloatTime = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                // Shares its stored value with getEcpm/setEcpm, so what is saved here is shown as
                // the default the next time the dialog opens.
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context realObj, String valueStr) {
                setEcpm(valueStr);
                ToastUtil.showToast(realObj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The current device id is turned into a token with SignatureCodec.buildToken, and that
        // token is passed as the jump-test entry's first constructor argument. The three decoded
        // strings that follow are the other arguments.
        final String deviceNumber = DeviceInfoCollector.getDeviceId(AppUtils3.getApplication());
        DebugModelItem isJumpTestState = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(SignatureCodec.buildToken(deviceNumber),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public boolean onChangeValue(Context realObj, String valueStr) {
                // The typed value is converted into a token with generateToken. The URL prefix is
                // then chosen by comparing AppConstants7.configString42 against four decoded
                // values in turn; the first match wins. If none matches, urlStr stays null.
                String updatedDeviceNumber = SignatureCodec.generateToken(valueStr);
                String configValue = AppConstants7.configString42;
                String urlStr = null;
                // 按当前配置选择请求地址前缀
                if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    urlStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedDeviceNumber;
                } else if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    urlStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedDeviceNumber;
                } else if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    urlStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedDeviceNumber;
                } else if (configValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    urlStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedDeviceNumber;
                }

                try {
                    // The checks run in order. A missing URL is reported before an empty token,
                    // and each case shows its toast and returns false without sending any request.
                    if (TextUtils.isEmpty(urlStr)) {
                        ToastUtil.showToast(realObj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    if (TextUtils.isEmpty(updatedDeviceNumber)) {
                        ToastUtil.showToast(realObj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    if (urlStr != null) {
                        // Posts an empty JSON object. Only on success does it save the device
                        // number through setDeviceNumber and then clear all preferences via the
                        // top Activity. The restart is delayed 2000 ms so the toast can show.
                        // MobclickAgent.onKillProcess is called before
                        // ProcessPhoenix.triggerRebirth.
                        JsonPostClient.post(false, urlStr, new JSONObject(), object -> {
                            ToastUtil.showToast(realObj, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 保存设备号
                            setDeviceNumber(updatedDeviceNumber);
                            Activity activity = ActivityUtils.getTopActivity();
                            PrefsHelper.clearAllPrefs(activity);
                            ToastUtil.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), android.widget.Toast.LENGTH_SHORT).show();
                            // 延迟重启应用
                            DelayedTaskRunner.postDelayed(() -> {
                                MobclickAgent.onKillProcess(activity.getApplicationContext());
                                ProcessPhoenix.triggerRebirth(activity);
                            }, 2000);
                        }, error -> {

                        });
                    }
                } catch (Exception e) {
                }

                // Any call that gets this far returns false, including after a request was sent.
                // The outcome of the request is handled only in the asynchronous callbacks above.
                return false;
            }
        });

        // The model is created on the application context, so the panel does not depend on any
        // single Activity. The title is a decoded string.
        return DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(item1)
                .appendItem(editFloatUrl)
                .appendItem(submitPublishData)
                .appendItem(editFloatTime)
                .appendItem(isJumpTestState);
    }
}

package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/** 视频流里的广告回调：视频流自己展示广告，这里不另作处理 */
class DrawAdListener : IDPAdListener()

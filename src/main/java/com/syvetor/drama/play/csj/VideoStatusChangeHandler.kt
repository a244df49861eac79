package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

/** 播放页在主线程排队的视频状态切换（暂停/继续）；恢复播放时清掉尚未执行的 */
class VideoStatusChangeHandler : Handler(Looper.getMainLooper())

/*
 * Mutable record pairing a video's source, id and order with a question's source and id, plus an
 * optional ad flag.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class VideoActionBean(var videoSource:String,//视频来源
                           var videoId:String,
                           var questionSource:String,
                           var questionId:String,
                           var videoOrder:Long,
                           var hasAd:Boolean?)

package unnamed

/** 播放页进度红包：与 RedEnvelopeBean 是同一份数据（播放页的回调用这个名字） */
typealias ProgressRedpackBean = RedEnvelopeBean

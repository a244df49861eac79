package unnamed

/** 电影票到账弹窗（播放页持有的那一个）：即 AnimatedDialog，各 SuccessMovieTicketDramaDialog 的基类 */
typealias MovieTicketSuccessDialog = AnimatedDialog

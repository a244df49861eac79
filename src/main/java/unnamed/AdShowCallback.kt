package unnamed

/** 雷达红包的广告展示回调：广告位 id、ecpm、是否成功 */
typealias AdShowCallback = (String?, String, Boolean) -> Unit

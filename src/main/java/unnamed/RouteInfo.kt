package unnamed

/** 一条页面路由：ARouter 路径，或要打开的地址。 */
class RouteInfo(val path: String?, val url: String?)

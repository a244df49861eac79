package unnamed

/** 两个参数的回调，即 Kotlin 的 Function2 */
typealias BoolIntCallback<P1, P2, R> = Function2<P1, P2, R>

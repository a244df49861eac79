package unnamed

/** 三个参数的回调，即 Kotlin 的 Function3 */
typealias ThreeArgFunction<P1, P2, P3, R> = Function3<P1, P2, P3, R>

/*
 * Works out and caches two app-wide mode integers from user data held by DataCenter, then answers
 * mode questions through callbacks. Both modes are companion fields that start at 0 (unset). The
 * first getOperateMode or getRealOperateMode call fetches a user-mode string, maps it to a mode
 * constant by substring matching and stores it, and later calls reuse the stored value. Results
 * come back through DelayedTaskRunner posts, so callers get them asynchronously even when the
 * value is already stored. The is...(callback) helpers build on getOperateMode, while the plain
 * Boolean checks read the stored fields directly and stay false until a lookup has finished.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.StringDecoder

class OperateModeUtil {

    companion object {

        const val MODE_1: Int = 1

        const val MODE_2: Int = 2

        const val MODE_3: Int = 3

        const val MODE_4: Int = 4

        const val MODE_5: Int = 5

        //realMode

        const val MODE_6: Int = 6

        const val MODE_7: Int = 7

        //未设置状态
        private const val MODE_UNSET: Int = 0

        /**
         * 运营模式
         */
        private var operateMode: Int = MODE_UNSET

        /**
         *  获取到的实际运营模式
         */
        private var realOperateMode: Int = MODE_UNSET

        /**
         * Overwrites the cached mode without any check; passing 0 (MODE_UNSET) makes the next
         * getOperateMode call fetch again.
         */
        fun setOperateMode(mode: Int) {
            operateMode = mode
        }

        /**
         * Same as setOperateMode but for the real mode; a value set here is what
         * getRealOperateMode(callback) hands back without fetching.
         */
        fun setRealOperateMode(mode: Int) {
            realOperateMode = mode
        }

        fun getRealOperateMode(): Int {
            return realOperateMode
        }

        /**
         * The field is read when the posted task runs, not when it was posted, so a value set in
         * between is what the caller receives.
         */
        private fun notifyRealOperateMode(function: ((@OperateMode Int) -> Unit)?) {
            function?.invoke(realOperateMode)
        }

        private fun notifyOperateMode(function: (@OperateMode Int) -> Unit) {
            function.invoke(operateMode)
        }

        // Kotlin callers read instance or call getInstance(): one holder serves both
        val instance: OperateModeUtil
            /**
             * The JvmName keeps this getter's JVM name from clashing with getInstance() below;
             * both return the same object.
             */
            @JvmName("instanceValue") get() = SingletonHolder.instance

        fun getInstance() = instance
    }

    /**
     * The instance is created on first access of the holder, so OperateModeUtil is built once and
     * only when first needed.
     */
    object SingletonHolder {
        val instance: OperateModeUtil = OperateModeUtil()
    }


    fun fetchOperateMode(function: (@OperateMode Int) -> Unit) = getOperateMode(function)

    /**
     * If a mode is stored, it is posted back to the caller. Otherwise DataCenter's getUserMode2
     * string is mapped to a mode inside a posted task, stored, and then passed to the callback.
     * Every call made while the mode is still unset starts its own lookup.
     */
    fun getOperateMode(function: (@OperateMode Int) -> Unit) {
        if (operateMode != MODE_UNSET) {
            DelayedTaskRunner.post({ notifyOperateMode(function) }, false)
        } else {
            DataCenter.getInstance().getUserMode2 { str ->
                DelayedTaskRunner.post({
                    // A null or empty string falls back to the membership check: a member gets
                    // MODE_2, anyone else MODE_1. In this branch the callback runs inside
                    // isMemberUser's callback rather than in a fresh post.
                    if (str.isNullOrEmpty()) {
                        DataCenter.getInstance().isMemberUser {
                            if (it) {
                                setOperateMode(MODE_2)
                                function.invoke(MODE_2)
                            } else {
                                setOperateMode(MODE_1)
                                function.invoke(MODE_1)
                            }
                        }
                    } else {
                        // The tests run in order and the first substring found wins. A string
                        // matching several patterns therefore gets MODE_3 before MODE_4 before
                        // MODE_5, and no match gives MODE_1.
                        if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setOperateMode(MODE_3)
                            function.invoke(MODE_3)
                        } else if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setOperateMode(MODE_4)
                            function.invoke(MODE_4)
                        } else if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setOperateMode(MODE_5)
                            function.invoke(MODE_5)
                        } else {
                            setOperateMode(MODE_1)
                            function.invoke(MODE_1)
                        }
                    }
                }, false)
            }
            // Resolves to the instance method with a null callback, so the real-mode lookup starts
            // alongside the first operate-mode fetch and fills realOperateMode without any caller
            // asking.
            getRealOperateMode()
        }
    }

    /**
     * Follows the same cache-then-fetch pattern as getOperateMode but reads getUserMode. The
     * callback may be null, in which case the lookup only fills the cache.
     */
    fun getRealOperateMode(function: ((Int) -> Unit)? = null) {
        if (realOperateMode != MODE_UNSET) {
            DelayedTaskRunner.post({ notifyRealOperateMode(function) }, false)
        } else {
            DataCenter.getInstance().getUserMode { str ->
                DelayedTaskRunner.post({
                    // Unlike getOperateMode, an empty string maps to MODE_3 here. Five patterns
                    // are tried in order, so a string containing both the first and the third
                    // pattern gives MODE_6, and a string matching none gives MODE_1.
                    if (str.isNullOrEmpty()) {
                        setRealOperateMode(MODE_3)
                        function?.invoke(MODE_3)
                    } else {
                        if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setRealOperateMode(MODE_6)
                            function?.invoke(MODE_6)
                        } else if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setRealOperateMode(MODE_7)
                            function?.invoke(MODE_7)
                        } else if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setRealOperateMode(MODE_3)
                            function?.invoke(MODE_3)
                        } else if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setRealOperateMode(MODE_4)
                            function?.invoke(MODE_4)
                        } else if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            setRealOperateMode(MODE_5)
                            function?.invoke(MODE_5)
                        } else {
                            setRealOperateMode(MODE_1)
                            function?.invoke(MODE_1)
                        }
                    }
                }, false)
            }
        }
    }

    /**
     * The real-mode lookup starts only after the operate mode resolves, and the callback then
     * receives (operate, real) in a further post.
     */
    fun getAllOperateMode(callback: BoolIntCallback<Int, Int, Unit>? = null) {
        getOperateMode { iOperateMode ->
            getRealOperateMode { iRealOperate ->
                DelayedTaskRunner.post({
                    callback?.invoke(iOperateMode, iRealOperate)
                }, false)
            }
        }
    }

    /**
     * Only modes 4 and 5 ask DataCenter, and its answer is passed through as delivered, without an
     * extra post. Every other mode posts false.
     */
    fun isOperateModeLotteryAndLevelWithdraw(function: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (isModeFive(mode)
                || isModeFour(mode)
            ) {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw {
                    function.invoke(it)
                }
            } else {
                DelayedTaskRunner.post({ function.invoke(false) }, false)
            }
        }
    }

    fun isOperateModeBigCashBack(function: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (isModeFour(mode)
                || isModeFive(mode)
            ) {
                DelayedTaskRunner.post({ function.invoke(true) }, false)
            } else {
                DelayedTaskRunner.post({ function.invoke(false) }, false)
            }
        }
    }

    /**
     * Synchronous check that needs both a stored MODE_4 and a ready DataCenter; it is false while
     * the mode is still unset.
     */
    val isOperateModeFour: Boolean
        get() = operateMode == MODE_4 && DataCenter.getInstance().isReady

    /**
     * Reads the cache directly, so it is false before any lookup has stored MODE_5.
     */
    fun isOperateModeFive(): Boolean {
        return operateMode == MODE_5
    }

    /**
     * Synchronous read of realOperateMode; false until getRealOperateMode has stored a value.
     */
    fun isRealModeSix(): Boolean {
        return realOperateMode == MODE_6
    }

    fun isRealModeSeven(): Boolean {
        return realOperateMode == MODE_7
    }

    /**
     * 是否是弱网赚钱
     */
    fun isOperateModeWeakNetEarn(function: (Boolean) -> Unit) {
        // Posts true for MODE_3 or MODE_5 and false for every other mode, including those resolved
        // by the membership fallback.
        getOperateMode { mode ->
            if (isModeFive(mode) || isModeThree(mode)) {
                DelayedTaskRunner.post({ function.invoke(true) }, false)
            } else {
                DelayedTaskRunner.post({ function.invoke(false) }, false)
            }
        }
    }

    /**
     * Skips the mode check entirely and returns DataCenter's answer as delivered, unlike
     * isOperateModeLotteryAndLevelWithdraw.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(function: (Boolean) -> Unit) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw {
            function.invoke(it)
        }
    }

    /**
     * Behaves the same as isOperateModeLotteryAndLevelWithdraw1.
     */
    fun isOperateModeLotteryAndLevelWithdraw2(function: (Boolean) -> Unit) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw {
            function.invoke(it)
        }
    }

    /**
     * 是否是VIP模式
     */
    fun isOperateModeVIP(function: (Boolean) -> Unit) {
        // True only for MODE_2, which getOperateMode assigns only to members whose user-mode
        // string is empty.
        getOperateMode { mode ->
            if (isModeTwo(mode)) {
                DelayedTaskRunner.post({ function.invoke(true) }, false)
            } else {
                DelayedTaskRunner.post({ function.invoke(false) }, false)
            }
        }
    }

    /**
     * 是否是大额返现体验版
     */
    fun isBigCashbackTryOutMode(function: (Boolean) -> Unit) {
        // Compares the operate mode, not the real mode, against MODE_7.
        getOperateMode { mode ->
            if (isModeSeven(mode)) {
                DelayedTaskRunner.post({ function.invoke(true) }, false)
            } else {
                DelayedTaskRunner.post({ function.invoke(false) }, false)
            }
        }
    }

    /**
     * Mode predicates used by the callback helpers; they compare the passed value and never touch
     * the cache.
     */
    fun isModeFive(mode: @OperateMode Int): Boolean {
        return mode == MODE_5
    }

    fun isModeFour(mode: @OperateMode Int): Boolean {
        return mode == MODE_4
    }

    private fun isModeThree(mode: @OperateMode Int): Boolean {
        return mode == MODE_3
    }

    private fun isModeTwo(mode: @OperateMode Int): Boolean {
        return mode == MODE_2
    }

    fun isModeOne(mode: @OperateMode Int): Boolean {
        return mode == MODE_1
    }

    private fun isModeSeven(mode: @OperateMode Int): Boolean {
        return mode == MODE_7
    }

    /**
     * Source-only marker that lets lint check that annotated Int values are among the listed
     * constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    @IntDef(
        MODE_1,
        MODE_2,
        MODE_3,
        MODE_4,
        MODE_5,
        MODE_7
    )
    annotation class OperateMode
}

/*
 * Shows a dialog announcing a credited balance, and optionally experience points, using the amount
 * and experience values from the inherited controller in onStart. Callers set the description,
 * button text, experience visibility and double mode before the dialog starts. In prepareAnimation
 * it measures the red pocket and experience views in window coordinates and passes those
 * rectangles, the animation container and the controller to the balance view. Each button picks
 * one of the inherited listeners before dismissing, and onDismiss measures the views again and
 * hands the rectangles to that listener before the base dismissal runs.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 新用户红包领取成功弹窗
 * */
class RedPocketSuccessDialog(context: Activity) : AnimatedDialog(context) {
    private var container: ViewGroup? = null
    private var titleView: ImageView? = null
    private var redPocketView: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goView: TextView? = null
    private var expView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null

    private var balanceDesc = ""

    private var goText = ""

    /**
     * Window rectangles as [x, y, width, height]; null until measured, or when the view had no
     * size at measurement time.
     */
    private var redPocketRect: IntArray? = null
    private var expRect: IntArray? = null

    /**
     * Decides whether the experience views are shown and measured; setDoubleItMode can only turn
     * it off.
     */
    private var showExp = false

    private var aniContainer: ViewGroup? = null

    private var balanceView: DramaBalanceView? = null

    /**
     * Chosen by a button handler just before dismiss and read in onDismiss; while it is null,
     * onDismiss invokes nothing.
     */
    private var animationCallback: ((IntArray?, IntArray?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun initViews() {
        super.initViews()
        // Back press and outside taps do not close the dialog, so the go and close buttons are the
        // only dismiss paths in this class.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById<ViewGroup?>(R.id.container)
        titleView = findViewById<ImageView?>(R.id.iv_title)
        redPocketView = findViewById<ImageView?>(R.id.iv_red_pocket)
        balanceNumView = findViewById<TextView?>(R.id.tv_balance_num)
        balanceUnitView = findViewById<TextView?>(R.id.tv_balance_unit)
        expView = findViewById<ImageView?>(R.id.iv_exp)
        expNumView = findViewById<TextView?>(R.id.tv_exp_num)
        expUnitView = findViewById<TextView?>(R.id.tv_exp_unit)
        balanceDescView = findViewById<TextView?>(R.id.tv_balance_desc)
        goView = findViewById<TextView?>(R.id.iv_go)
        // goView and balanceDescView are overwritten again in onStart; balanceUnitView is
        // overwritten only when a controller exists.
        goView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceUnitView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceDescView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goView?.setOnClickListener { onGoClick(it ) }
        val closeView: View? = findViewById<View?>(R.id.iv_close)
        if (closeView != null) {
            closeView.setOnClickListener { onCloseClick(it ) }
        }
        balanceView = findViewById<DramaBalanceView?>(R.id.drama_balance_view)
        // At setup the balance view is told it is not visible; it is shown later through show in
        // prepareAnimation.
        balanceView?.onVisibilityChanged(false)
        aniContainer = findViewById<ViewGroup?>(R.id.fl_ani)
    }

    fun setShowExp(s:Boolean){
        this.showExp = s
    }

    fun getGoText(): String {
        return goText
    }

    fun setGoText(goText: String) {
        this.goText = goText
    }

    // 返回视图在窗口中的位置及宽高 [x, y, width, height]，尚未测量时返回 null
    private fun getViewRect(v: View?): IntArray? {
        val location = IntArray(2)
        if (v != null) {
            // Views that are not laid out yet report zero width or height, hence null; for
            // example, a 300x200 view at window point (40, 600) gives [40, 600, 300, 200].
            if (v.width > 0 && v.height > 0) {
                v.getLocationInWindow(location)
                return intArrayOf(location[0], location[1], v.width, v.height)
            }
        }
        return null
    }


    // 双响炮模式：翻倍后的余额单独到账，弹窗不另示经验
    fun setDoubleItMode(doubleItMode: Boolean) {
        // Passing false leaves showExp unchanged, so this can only hide experience and never
        // enable it.
        if (doubleItMode) {
            this.showExp = false
        }
    }

    fun isShowExp():Boolean{
        return this.showExp
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // The controller is copied to a local so one null check covers every use below; without a
        // controller, the amount and experience views keep their layout state.
        val ctr = controller
        if (ctr != null){
            // For example, an amount of 50 is shown as "+50".
            balanceNumView?.text = "+" + ctr.amount
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Experience views are shown or hidden by the value of showExp when the dialog starts;
            // changing it later takes effect only on the next onStart.
            if(isShowExp()){
                expView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + ctr.expAdded
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                expView?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        // An empty description falls back to the decoded default text; the button text below
        // follows the same rule.
        if (balanceDesc.isNotEmpty()) {
            balanceDescView?.text = balanceDesc
        } else {
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (goText.isNotEmpty()) {
            goView?.text = goText
        } else {
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // The go button selects the dismiss listener and the close button selects the show
        // listener; this must happen before dismiss so that onDismiss can read the choice.
        animationCallback = dismissListener
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dismissWithResult(){
        animationCallback = showListener
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    override fun prepareAnimation() {
        super.prepareAnimation()
        // The experience rect is refreshed only when experience is shown; otherwise it keeps its
        // earlier value, which is null the first time.
        if(isShowExp()){
            if(expView != null){
                expRect = getViewRect(expView)
            }
        }

        if(redPocketView != null){
            redPocketRect = getViewRect(redPocketView)
        }

        val ctr = controller
        if(ctr != null){
            val group = aniContainer
            if(group != null){
                // The balance animation starts only when both the controller and the container
                // exist; either rect may be null if its view had no size yet. Note the order here
                // is experience first, then red pocket.
                balanceView?.show(group, expRect, redPocketRect, ctr)
            }
        }
    }

    override fun onDismiss() {

        // The rects are measured again at dismissal because the layout may have changed since
        // prepareAnimation; a view with zero size now gives null.
        if(redPocketView != null){
            redPocketRect = getViewRect(redPocketView)
        }

        if(isShowExp()){
            if(expView != null){
                expRect = getViewRect(expView)
            }
        }

        // The callback receives the red pocket rect first and the experience rect second, the
        // reverse of the show call, and it runs before the base dismissal.
        animationCallback?.invoke(redPocketRect, expRect)
        super.onDismiss()

    }

    fun setBalanceDesc(content: String) {
        this.balanceDesc = content
    }

    fun getBalanceDesc(): String {
        return this.balanceDesc
    }
}

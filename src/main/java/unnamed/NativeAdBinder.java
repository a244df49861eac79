/*
 * Adds close handling on top of NativeAdRenderer. setNativeDate lets the base class bind the ad,
 * then shows the subclass's close view and wires its click to onCloseClicked. A close removes the
 * bannerContainer field and, when the parent's class name matches one of four decoded names, the
 * parent too. It then calls the ad listener's onAdClosed and records the click with SensorsData. A
 * subclass that returns null from getCloseView gets no close handling.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdBinder extends NativeAdRenderer {

    public NativeAdBinder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * The parent is read before bannerContainer is detached. Removing the container first would
     * make getParent() null, and the wrapper would then never be removed.
     */
    @SensorsDataInstrumented
    private void onCloseClicked(NativeAdBase nativeAdBase, View view) {
        long wasteCalculation102 = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.getParent();
        if (viewGroup != null) {
            try {
                String name = viewGroup.getClass().getName();
                // Only parents whose class name matches a decoded name are removed. Any other
                // parent stays and loses just the banner.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                    ViewUtils.removeFromParent(viewGroup);
                }
            } catch (Exception ignored) {
            }
        }
        // Removal errors are ignored so that onAdClosed and click tracking still run.
        try {
            ViewUtils.removeFromParent(this.bannerContainer);
        } catch (Exception ignored) {
        }
        // With no listener on the ad, the view is still removed and only the close notification is
        // skipped.
        AdListener3 listener = nativeAdBase.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long wasteCalculation103 = System.currentTimeMillis() - wasteCalculation102;
        if (wasteCalculation103 > 1716174042799L) {
            System.out.println(wasteCalculation103 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class binds first. With a null ad or a null close view, visibility is left as laid
     * out and no click listener is set.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long wasteCalculation102 = System.currentTimeMillis();
        super.setNativeDate(nativeAdBase);
        View closeView = getCloseView();
        if (nativeAdBase != null && closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(view -> onCloseClicked(nativeAdBase, view));
        }
        long wasteCalculation103 = System.currentTimeMillis() - wasteCalculation102;
        if (wasteCalculation103 > 1716174042799L) {
            System.out.println(wasteCalculation103 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

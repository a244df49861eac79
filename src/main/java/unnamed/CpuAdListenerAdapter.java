/*
 * Gives default bodies for every callback of the Baidu NativeCPUManager.CPUAdListener, so a
 * concrete subclass overrides only the ones it needs. The load and error callbacks do nothing
 * apart from a timing check. The two video download callbacks and the dislike callback also write
 * one detail line through LogHelper, and the dislike line appends the reason text. Because the
 * class is abstract, only a subclass instance can be handed to the SDK as a listener.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class CpuAdListenerAdapter implements NativeCPUManager.CPUAdListener {

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long startTime = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds a fixed threshold in milliseconds; every
        // callback in this class repeats this check.
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174049392L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(String message, int code) {
        long startTime = System.currentTimeMillis();
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174049392L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long startTime = System.currentTimeMillis();
        LogHelper.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174049392L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long startTime = System.currentTimeMillis();
        LogHelper.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174049392L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
        long startTime = System.currentTimeMillis();
        // Only the reason text is logged; position is not included.
        LogHelper.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174049392L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

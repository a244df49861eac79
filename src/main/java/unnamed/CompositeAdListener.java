package unnamed;

import java.util.Iterator;
import java.util.List;

public class CompositeAdListener implements AdErrorListener {
    private final List<AdListener3> listeners;
    private AdListener3 primaryListener;

    public CompositeAdListener(List<AdListener3> list) {
        this(null, list);
    }

    public void setPrimaryListener(AdListener3 adListener3) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = adListener3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRender() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onRender();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onRender();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequest() {
        long startTime = System.currentTimeMillis();
        AdError3 adError3 = new AdError3();
        adError3.setErrorCode(-500);
        adError3.setErrorMessage("");
        onAdErrorRetry(adError3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null && (adListener3 instanceof AdErrorListener)) {
            ((AdErrorListener) adListener3).onAdEvent(adEvent);
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null && (next instanceof AdErrorListener)) {
                    ((AdErrorListener) next).onAdEvent(adEvent);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onPause();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onPause();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onResume();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onResume();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onStart();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onStart();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onAdClicked();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onAdClosed();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String str) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onAdFailed(str);
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdFailed(str);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onAdLoaded();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(AdError3 adError3) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null && (adListener3 instanceof AdErrorListener)) {
            ((AdErrorListener) adListener3).onAdError(adError3);
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null && (next instanceof AdErrorListener)) {
                    ((AdErrorListener) next).onAdError(adError3);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdErrorRetry(AdError3 adError3) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            if (adListener3 instanceof AdErrorListener) {
                ((AdErrorListener) adListener3).onAdErrorRetry(adError3);
            }
            AdListener3 current = this.primaryListener;
            if (current != null) {
                current.onAdRequest();
            }
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    if (next instanceof AdErrorListener) {
                        ((AdErrorListener) next).onAdErrorRetry(adError3);
                    }
                    next.onAdRequest();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CompositeAdListener(AdListener3 adListener3, List<AdListener3> list) {
        this.primaryListener = adListener3;
        this.listeners = list;
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = this.primaryListener;
        if (adListener3 != null) {
            adListener3.onSkippedVideo();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

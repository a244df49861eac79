/*
 * Holds a native ad wrapping a host object of type T and turns its lifecycle events into callbacks
 * on an optional listener. Subclasses supply the ad's data through the abstract getters and
 * renderAd. Each perform method posts to the main thread through HandlerUtils and calls the
 * matching private notify method, which does nothing while no listener is set. registerView calls
 * prepareViews at once, then after 200 ms on the main-thread handler builds a click list headed by
 * the call-to-action view and passes it to registerClickViews, which lets bindClickViews run only
 * once per instance. toJson gathers five of the subclass getters into one JSON object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdBase<T> {
	public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	public AdDisplay binder;
	/**
	 * The wrapped ad object given to the constructor; this class stores it but never reads it.
	 */
	public T host;
	/**
	 * Bound to the main looper, so the delayed click binding from registerView runs on the UI
	 * thread.
	 */
	public Handler handler;
	public List<String> keywords;
	public AdListener3 listener;
	/**
	 * Starts false and is set true by the first registerClickViews call; nothing resets it, so
	 * later calls only log a warning.
	 */
	private boolean started;

	public NativeAdBase(T host, @Nullable AdListener3 listener) {
		this.host = host;

		// The listener may be null; every notify method and deliverResult check for null before
		// calling it.
		setListener(listener);
		handler = new Handler(Looper.getMainLooper());
		started = false;
	}

	public abstract String getAdId();

	public abstract String getImageUrl();

	public abstract String getCallToAction();

	public abstract String getIconUrl();

	@DrawableRes
	public abstract int getIconResId();

	public abstract List<String> getImageUrls();

	public abstract String getAdType();

	public abstract String getSubtitle();

	public abstract boolean isVideoAd();

	public abstract void renderAd();

	public abstract View getMediaView();

	/**
	 * The base versions of getTitleText, getActionText, getDescription and getSource all return
	 * null, so callers must handle a missing value unless a subclass overrides them.
	 */
	public String getTitleText() {
		long start = System.currentTimeMillis();
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	public String getActionText() {
		long start = System.currentTimeMillis();
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	public String getDescription() {
		long start = System.currentTimeMillis();
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	public String getSource() {
		long start = System.currentTimeMillis();
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Nullable
	public AdListener3 getListener() {
		long start = System.currentTimeMillis();
		AdListener3 current = listener;
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return current;
	}

	public void setBinder(AdDisplay binder) {
		long start = System.currentTimeMillis();
		this.binder = binder;
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042524L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setListener(AdListener3 listener) {
		long start = System.currentTimeMillis();
		this.listener = listener;
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns a fixed view id resource and does not depend on the ad's data.
	 */
	public int getRenderTagId() {
		long start = System.currentTimeMillis();
		int tagId = R.id.tag_native_render;
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tagId;
	}

	/**
	 * Keys come from StringDecoder and values from the abstract getters. A getter that returns
	 * null leaves its key out, because org.json's put removes the mapping for a null value. A
	 * JSONException is swallowed, so fields put before the failure stay and later ones are
	 * skipped.
	 */
	public JSONObject toJson() {
		long start = System.currentTimeMillis();
		JSONObject json = new JSONObject();
		try {
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdId());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrl());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCallToAction());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdType());
		} catch (JSONException ignored) {
		}
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return json;
	}

	public void performClick() {
		long start = System.currentTimeMillis();
		// The click callback is never run on the calling thread directly; it always goes through
		// HandlerUtils.runOnMainThread.
		HandlerUtils.runOnMainThread(() -> notifyClicked(), false);
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042524L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void performError(AdError3 error) {
		long start = System.currentTimeMillis();
		// The error is captured by the lambda and handed to deliverResult once the runnable runs
		// on the main thread.
		HandlerUtils.runOnMainThread(() -> deliverResult(error), false);
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042524L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void performClose() {
		long start = System.currentTimeMillis();
		HandlerUtils.runOnMainThread(() -> notifyClosed(), false);
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042524L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void performExposure() {
		long start = System.currentTimeMillis();
		HandlerUtils.runOnMainThread(() -> notifyExposure(), false);
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042524L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void notifyExposure() {
		long start = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdExposed();
		}
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void notifyClicked() {
		long start = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdClicked();
		}
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void notifyClosed() {
		long start = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdClosed();
		}
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void deliverResult(AdError3 error) {
		long start = System.currentTimeMillis();
		if (listener != null) {
			// Listeners that accept error details get them; others only learn of the failure
			if (listener instanceof AdErrorListener) {
				((AdErrorListener) listener).onAdError(error);
			} else {
				listener.onAdFailed();
			}
		}
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Only prepareViews runs synchronously; click binding waits 200 ms on handler. Calling
	 * registerClickViews directly within that window clears the handler's queue, so the delayed
	 * attach is dropped.
	 */
	public void registerView(@NonNull ViewGroup parent, @NonNull View callToActionView) {
		long start = System.currentTimeMillis();
		prepareViews(parent, callToActionView);
		handler.postDelayed(() -> attachClickListeners(callToActionView, parent), 200L);
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042524L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Empty hook that subclasses override to set up views before click binding; it runs before the
	 * delayed attach is posted.
	 */
	public void prepareViews(@NonNull ViewGroup parent, @NonNull View callToActionView) {
		long start = System.currentTimeMillis();
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The click list starts with only the call-to-action view. The whole root is passed
	 * separately, so a subclass's bindClickViews decides how the two are used.
	 */
	private void attachClickListeners(View ctaView, ViewGroup roots) {
		long start = System.currentTimeMillis();
		List<View> clickViews = new ArrayList<>();
		clickViews.add(ctaView);
		registerClickViews(roots, clickViews);
		DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void registerClickViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
		long start = System.currentTimeMillis();
		// This drops every pending runnable on this handler, not just one. When it is reached from
		// the delayed attach, that runnable has already been dequeued.
		handler.removeCallbacksAndMessages(null);
		// Click views are bound only on the first call
		if (!started) {
			started = true;
			bindClickViews(root, clickViews);
		} else {
			DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042524L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Empty in the base class; subclasses do the real binding. registerClickViews lets it run at
	 * most once per instance.
	 */
	public void bindClickViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
		long start = System.currentTimeMillis();
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The base version ignores its argument and returns null, so callers get a container only from
	 * a subclass override.
	 */
	public ViewGroup resolveContainer(ViewGroup expressContainer) {
		long start = System.currentTimeMillis();
		long elapsed = (System.currentTimeMillis() - start);
		if (elapsed > 1716174042525L) {
			System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
}

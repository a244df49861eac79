/*
 * Builds a banner-style native ad view on top of NativeAdRenderer. The constructor runs the parent
 * setup and then initBannerView, which wraps the renderer's text view in a CountdownView and
 * stores it as the banner listener. initViews creates an AdaptiveImageView over the banner
 * container, applies a non-zero style from getImageStyle and registers the image view as the
 * native listener. Style changes that reach onStyleChanged are passed on to the stored listener
 * when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBannerView extends NativeAdRenderer implements AdStyleView{
	/**
	 * Set only through setBannerListener. It stays null when getTextView returns null, so every
	 * use checks it first.
	 */
	private BannerListener bannerListener;

	public AbstractBannerView(Context context, ViewGroup p) {
		super(context, p);
		// Runs after super(context, p) has returned, so getTextView is called on a fully
		// constructed parent.
		initBannerView();
	}

	@Override
	public void initViews() {
		long currentTimeMillis = System.currentTimeMillis();
		AdaptiveImageView imageView = new AdaptiveImageView(getBannerContainer());
		int imageStyle = getImageStyle();
		// 0 is what the default getImageStyle returns, so the image view keeps its own style
		// unless a subclass returns a non-zero value.
		if (imageStyle != 0){
			imageView.setImageStyle(imageStyle);
		}
		setNativeListener(imageView);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716174042800L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@ImageStyle
	public int getImageStyle() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716174042800L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Subclasses override this to pick a style; 0 means initViews leaves the AdaptiveImageView
		// unchanged.
		return 0;
	}

	public void initBannerView(){
		long currentTimeMillis = System.currentTimeMillis();
        // 初始化广告标识
        TextView adFlagTv = getTextView();
        if (adFlagTv != null) {
			setBannerListener(new CountdownView(adFlagTv));
        }
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716174042800L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public void setBannerListener(BannerListener bannerListener){
		long currentTimeMillis = System.currentTimeMillis();
		this.bannerListener = bannerListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716174042800L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onStyleChanged(int style){
		long currentTimeMillis = System.currentTimeMillis();
		if (bannerListener != null){
			bannerListener.onStyleChanged(style);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716174042800L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void setClickEnabled(boolean enabled){
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716174042800L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void setNativeDate(NativeAdBase<?> nativeAd){
		long currentTimeMillis = System.currentTimeMillis();
		super.setNativeDate(nativeAd);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716174042800L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}

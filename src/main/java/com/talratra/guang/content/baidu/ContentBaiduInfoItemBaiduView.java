/*
 * Renders one feed entry, either ordinary content or an ad, into an inflated layout whose child
 * views are cached once at construction. bindData copies fields from a TimedInfoWrapper into
 * private state, sets ad-only visibility and click handlers, then calls refreshViews to push that
 * state into the views. applyTheme only restyles colors, text sizes and the ad logo scale, so it
 * works independently of binding and can run before or after it. The private helpers turn raw
 * seconds, publish timestamps and like counts into display strings, show or hide views by content,
 * load images with Glide, and start intents for ad links. Because the state fields outlive a
 * single bind, whatever a bind path does not assign keeps its value from the previous bind.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;
import unnamed.TimedInfoWrapper;
import unnamed.LogHelper;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Month and year are fixed spans of 30 and 365 days in seconds, so formatPublishTime gives
     * approximate month and year counts rather than calendar differences.
     */
    private static final long YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365);
    private static final long MONTH_SECONDS = TimeUnit.DAYS.toSeconds(30);
    private static final long DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);
    private static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final long MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Bound state written by bindData and read only by refreshViews; these fields persist across
     * binds of the same instance.
     */
    private InfoType infoType;
    private String title;
    private String durationText;
    private String label;
    private String leftImageUrl;
    private String midImageUrl;
    private String rightImageUrl;
    private String author;
    private String timeText;
    /**
     * View references resolved by id in initViews; findViewById yields null for an id missing from
     * the layout, which setTextOrHide and loadImage tolerate but the other setters here do not.
     */
    private View rootView;
    private TextView titleView;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private ImageView playIcon;
    private TextView videoDuration;
    private View bottomLayout;
    private TextView labelView;
    private TextView explainView;
    private ImageView adLogo;
    private TextView secondaryExplain;
    private View appDownloadLayout;
    private TextView appName;
    private TextView appVersion;
    private TextView privacyLink;
    private TextView permissionLink;
    private TextView appPublisher;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain into this one, so every instance inflates and caches its
     * views before any bind or theme call.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 构建总的渲染 view
        initViews(context);
    }

    /**
     * Fills state from info and restyles visibility, then refreshes the views; must run on the UI
     * thread since it touches views directly.
     */
    public void bindData(final TimedInfoWrapper info) {
        long startTime = System.currentTimeMillis();
        // A null info returns before any field or view changes, so the item keeps showing its
        // previous content.
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 数据类型
        infoType = info.getInfoType();
        // 文章标题
        title = info.getTitle();
        // 自定义标签
        label = info.getLabel();
        // 视频时长
        durationText = formatDuration(info.getVideoDuration());
        // Picks up to three image sources in priority order: an image list of size one to three,
        // otherwise a tag list of size one to three, otherwise the content id alone; lists of any
        // other size, including empty or four and more, fall through to the next source.
        List<String> tags = info.getTags();
        List<String> imageUrls = info.getImageUrls();
        // 图片赋值
        if (imageUrls != null && imageUrls.size() == 1) {
            leftImageUrl = imageUrls.get(0);
            midImageUrl = "";
            rightImageUrl = "";
        } else if (imageUrls != null && imageUrls.size() == 2) {
            leftImageUrl = imageUrls.get(0);
            midImageUrl = imageUrls.get(1);
            rightImageUrl = "";
        } else if (imageUrls != null && imageUrls.size() == 3) {
            leftImageUrl = imageUrls.get(0);
            midImageUrl = imageUrls.get(1);
            rightImageUrl = imageUrls.get(2);
        } else if (tags != null && tags.size() == 1) {
            leftImageUrl = tags.get(0);
            midImageUrl = "";
            rightImageUrl = "";
        } else if (tags != null && tags.size() == 2) {
            leftImageUrl = tags.get(0);
            midImageUrl = tags.get(1);
            rightImageUrl = "";
        } else if (tags != null && tags.size() == 3) {
            leftImageUrl = tags.get(0);
            midImageUrl = tags.get(1);
            rightImageUrl = tags.get(2);
        } else {
            // Example: with null images and five tags, both list checks fail on size, so only the
            // left slot is filled, from the content id.
            leftImageUrl = info.getContentId();
            midImageUrl = "";
            rightImageUrl =  "";
        }

        // 广告标签图
        if (infoType == InfoType.Ad) {
            // 作者
            String description = info.getDescription();
            // An empty description is replaced before use as the author line, but appName further
            // down reads the raw description again.
            if (TextUtils.isEmpty(description)) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            author = description;
            // 时间
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 广告 logo
            adLogo.setVisibility(VISIBLE);
            // Each ad click handler opens its URL and then reports the click through the
            // SensorsData helper; the reporting call runs even when openUrl fails, because openUrl
            // swallows its errors.
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1716174043193L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            secondaryExplain.setClickable(true);
            secondaryExplain.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1716174043194L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // 底部布局 app 下载
            bottomLayout.setVisibility(info.isFeatured() ? GONE : VISIBLE);
            // Featured ads show the app download block instead of the normal bottom row; the two
            // visibilities are always set as opposites in this branch.
            appDownloadLayout.setVisibility(info.isFeatured() ? VISIBLE : GONE);
            appName.setText(info.getDescription());
            appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            appPublisher.setText(info.getAppPublisher());

            // The listener captures info, so the privacy URL is read when the user clicks, not
            // when bindData runs.
            privacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    openUrl(info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1716174043194L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            permissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    openUrl(info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1716174043194L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Non-ad items reset the visibility that a previous ad bind may have changed, so a
            // reused view does not keep the download block or ad logo.
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogo.setVisibility(GONE);

            // Only these three types assign author and timeText; any other non-ad type leaves both
            // fields as the previous bind set them.
            if (infoType == InfoType.INFO) {
                // 作者
                author = info.getAuthor();
                // 时间
                timeText = formatPublishTime(info.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                // 作者
                author = info.getAuthor();
                // 时间
                timeText = formatPublishTime(info.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                // 作者
                author = info.getAuthor();
                // 时间
                timeText = formatCount(info.getLikeCount());
            }
        }
        // Runs last so that every field assigned above is in place before views read them.
        refreshViews();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets colors and text sizes for every text view from one base font size in sp; labels are six
     * sp smaller and the two explain lines four sp smaller.
     */
    public void applyTheme(int bgColor, int fontSize) {
        long startTime = System.currentTimeMillis();
        int explainColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int titleColor;
        // A white background switches the title to black and the explain lines to gray; any other
        // background gives both the single color parsed above.
        if (bgColor == Color.WHITE) {
            titleColor = Color.BLACK;
        } else {
            titleColor = explainColor;
        }
        if (bgColor == Color.WHITE) {
            explainColor = Color.GRAY;
        }
        rootView.setBackgroundColor(bgColor);

        // 标题
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // 底部布局
        bottomLayout.setBackgroundColor(bgColor);
        explainView.setTextColor(explainColor);
        explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        secondaryExplain.setTextColor(explainColor);
        secondaryExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);

        // 底部布局
        appDownloadLayout.setBackgroundColor(bgColor);
        appName.setTextColor(titleColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appVersion.setTextColor(titleColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        privacyLink.setTextColor(titleColor);
        privacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        permissionLink.setTextColor(titleColor);
        permissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appPublisher.setTextColor(titleColor);
        appPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);

        // Only font sizes 13, 18 and 23 rescale the ad logo; any other size leaves the scale from
        // the last matching call, or the default.
        switch (fontSize) {
            case 13: {
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            }
            case 18: {
                adLogo.setScaleX(1.0f);
                adLogo.setScaleY(1.0f);
                break;
            }
            case 23: {
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
            }
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a timestamp string into a relative age, falling back to the input unchanged when
     * parsing fails, the parsed date is null, or the time lies in the future.
     */
    private String formatPublishTime(String time) {
        long startTime = System.currentTimeMillis();
        String result = time;
        try {
            SimpleDateFormat originFmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            // A parse failure throws and is caught below with result still equal to the input
            // string.
            Date date = originFmt.parse(time);
            if (date != null) {
                long publishTime = date.getTime();
                long currentTime = System.currentTimeMillis();
                if (currentTime >= publishTime) {
                    // Example: a publish time 7,200,000 ms ago gives 7200 seconds, which is at
                    // least one hour but under a day, so the hours branch yields 2.
                    long seconds = (currentTime - publishTime) / 1000L;
                    if (seconds < MINUTE_SECONDS) {
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < HOUR_SECONDS) {
                        result = (int) (seconds / MINUTE_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < DAY_SECONDS) {
                        result = (int) (seconds / HOUR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < MONTH_SECONDS) {
                        result = (int) (seconds / DAY_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < YEAR_SECONDS) {
                        // Example: 40 days is 3,456,000 seconds, past the 30-day month span, so
                        // the months branch yields 1.
                        result = (int) (seconds / MONTH_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        result = (int) (seconds / YEAR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Splits a second count into whole minutes and leftover seconds before formatting; for example
     * 125 becomes the pair 2 and 5, and minutes are not capped at 60.
     */
    private String formatDuration(int durationInSeconds) {
        long startTime = System.currentTimeMillis();
        int seconds = durationInSeconds % 60;
        String result = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                durationInSeconds / 60, seconds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a count string starting from a fixed prefix: negative counts show 0, counts under
     * 10000 show as-is, larger ones as units of ten thousand.
     */
    private String formatCount(int count) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            // Example: 12345 gives 1 whole unit and a residue of 2345, which appends a separator
            // and 2345/1000 = 2; 20000 has no residue and shows only 2 before the suffix.
            builder.append(count / 10000);
            int residue = count % 10000;
            if (residue > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(residue / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pushes bound state into the cached views; each text view is shown only when its text is
     * non-empty.
     */
    private void refreshViews() {
        long startTime = System.currentTimeMillis();
        final boolean isVideo = InfoType.VIDEO == this.infoType;
        setTextOrHide(titleView, title);
        // The three-image row is used only when both middle and right URLs are non-empty; a
        // two-image item therefore shows only its first image in the big slot.
        if (TextUtils.isEmpty(midImageUrl) || TextUtils.isEmpty(rightImageUrl)) {
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            loadImage(bigImage, leftImageUrl);
        } else {
            loadImage(leftImage, leftImageUrl);
            loadImage(midImage, midImageUrl);
            loadImage(rightImage, rightImageUrl);
            bigImage.setVisibility(GONE);
        }

        // 视频播放图标
        playIcon.setVisibility(isVideo ? VISIBLE : GONE);
        // The duration text is set even for non-video items, but the view stays hidden for them.
        videoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setText(durationText);

        // For ads this shows the description as author and the fixed ad text as the secondary
        // line; for videos the secondary line holds the formatted like count.
        setTextOrHide(labelView, label);
        setTextOrHide(explainView, author);
        setTextOrHide(secondaryExplain, timeText);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inflates the layout with this view as parent and attachToRoot true, so the returned rootView
     * is this view itself, then resolves each child once for reuse by the other methods.
     */
    private void initViews(Context context) {
        long startTime = System.currentTimeMillis();
        // 根布局
        rootView = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .inflate(R.layout.content_sdk_layout_item_baidu, this, true);

        // 标题
        titleView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        // 图片
        leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        // 播放按钮
        playIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        // 视频时长
        videoDuration = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

        // 底部布局
        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        // 标签名称
        labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        // 作者
        explainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        // 广告标签
        adLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        // 时间
        secondaryExplain = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        // app 相关信息
        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisher = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hides the view for null or empty text instead of showing a blank line; a null view is
     * ignored.
     */
    private void setTextOrHide(TextView view, String text) {
        long startTime = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an activity for the URL with a fixed action; any throwable, such as from a null URL,
     * a non-activity context or no matching handler, is logged and swallowed so a click never
     * crashes the list.
     */
    private void openUrl(String url) {
        long startTime = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            LogHelper.logThrowable(throwable);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Hides the image view for an empty URL so no stale or blank slot is shown; otherwise shows it
     * and starts an asynchronous load.
     */
    private void loadImage(ImageView imageView, String url) {
        long startTime = System.currentTimeMillis();
        if (imageView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            // Passing the view to Glide.with ties the request to that view's lifecycle, and
            // loading into the same view replaces any earlier pending request.
            Glide.with(imageView).load(url).into(imageView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

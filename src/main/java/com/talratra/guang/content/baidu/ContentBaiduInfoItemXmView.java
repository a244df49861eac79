/*
 * A list row view that displays ad placeholders and creates one ad controller per TextHolder2 it
 * is shown with. showItem looks up or builds the controller for a placeholder, hides every other
 * child and refreshes the ad. The click listener must be set before a placeholder is first shown,
 * because each controller receives the listener at the moment it is created. release frees all
 * controllers and drops the map, so it must be the last call made on the view.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ContentInfo;
import unnamed.StringDecoder;
import unnamed.TextHolder2;
import unnamed.XmAdController;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Cache of controllers keyed by placeholder, so a placeholder shown again in this row reuses
     * its controller instead of building a new one.
     */
    private Map<ContentInfo, XmAdController> itemViews = new HashMap<>();
    private ItemClickListener clickListener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null placeholder is ignored. For a new placeholder the controller is built with this view
     * as its parent and stored before the ad is refreshed.
     */
    public void showItem(TextHolder2 textHolder2) {
        final long start = System.currentTimeMillis();
        if (textHolder2 == null) {
            final long end = System.currentTimeMillis();
            if (end - start > 1716174043195L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        XmAdController itemView = itemViews.get(textHolder2);
        if (itemView == null) {
            itemView = new XmAdController(this, textHolder2);
            // Controllers keep the listener present at creation, so a later setClickListener does
            // not reach controllers that already exist.
            itemView.setListener(clickListener);
            itemViews.put(textHolder2, itemView);
        }
        final View adView = itemView.getAdView();
        // Every child except the controller's ad view is made invisible, so only the current
        // placeholder's ad shows in this row.
        for (int i = 0; i < getChildCount(); i += 1) {
            View child = getChildAt(i);
            if (adView == child || child == null) {
                continue;
            }
            if (child.getVisibility() != INVISIBLE) {
                child.setVisibility(INVISIBLE);
            }
        }
        itemView.refreshAd();
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043195L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        final long start = System.currentTimeMillis();
        this.clickListener = clickListener;
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043195L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Releases every cached controller and then nulls the map. A second call skips the loop, but
     * showItem cannot be used afterwards.
     */
    public void release() {
        final long start = System.currentTimeMillis();
        if (itemViews != null) {
            Set<ContentInfo> keySet = itemViews.keySet();
            for (ContentInfo key : keySet) {
                final XmAdController itemView = itemViews.get(key);
                if (itemView != null) {
                    itemView.release();
                }
            }
            itemViews.clear();
            itemViews = null;
        }
        clickListener = null;
        final long end = System.currentTimeMillis();
        if (end - start > 1716174043195L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public interface ItemClickListener {
        void onItemClick(ContentInfo item);
    }

}

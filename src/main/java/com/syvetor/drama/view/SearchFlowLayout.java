/*
 * Shows tag strings as clickable text chips in a FlowLayout, with the newest first. The tags list
 * changes at once, while the child views and tagViews change later in posted callbacks, so getTags
 * can run ahead of what is on screen. setTags replaces every tag and rebuilds all chips. addTag
 * inserts one tag at the front and drops the oldest when ten are already held. Each chip copies
 * the click listener when it is built, so the listener must be set before tags are added.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StringDecoder;
import unnamed.DimenUtil;

public class SearchFlowLayout extends FlowLayout {
    /**
     * Copy-on-write lists let addTag iterate over a snapshot without a
     * ConcurrentModificationException.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it affect later duplicate
     * checks and trimming.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * 所有的tagview,都要被回收
     */
    public void setTags(List<String> headers) {
        // A null argument leaves everything as it is, while an empty list clears all tags.
        if (headers == null) {
            return;
        }
        // Unlike addTag, this applies no duplicate check and no ten-tag limit.
        tags.clear();
        tags.addAll(headers);
        // The rebuild reads tags when it runs, so several setTags calls before that point all
        // render the latest list.
        post(() -> rebuildTagViews());
    }

    /**
     * 更新
     */
    private void rebuildTagViews() {
        // This is the same list, not a copy, so get(i) reads its contents as they are at that
        // moment.
        List<String> tagsCopy = tags;
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tagsCopy.size(); i++) {
            String tag = tagsCopy.get(i);
            TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    private void removeTagView(TagTextView tagTextView) {
        removeView(tagTextView);
    }

    private void addTagView(String tag) {
        TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        tagViews.add(0, tagTextView);
        // Index 0 matches tags.add(0, ...), which keeps the newest chip first.
        addView(tagTextView, 0);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public boolean addTag(String flowLayoutTag) {
        // isEmpty rejects null and the empty string, and the trim check also rejects
        // whitespace-only input such as "  ".
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) {
            return false;
        }

        // The match is exact and case-sensitive. A duplicate returns false and is not moved to the
        // front.
        for (String tag : tags) {
            if (flowLayoutTag.equals(tag)) {
                return false;
            }
        }

        int size = tags.size();
        // 只保留10条.
        if (size >= 10) {
            tags.remove(size - 1);
            TagTextView tagTextView = tagViews.remove(size - 1);
            if (tagTextView != null) {
                post(() -> removeTagView(tagTextView));
            }
        }
        tags.add(0, flowLayoutTag);
        // Returns true before the chip is actually added on the UI thread.
        post(() -> addTagView(flowLayoutTag));
        return true;
    }


    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bindTag(flowLayoutTag, onTagClickListener);
        }

        /**
         * Sets padding from dimension resources, 14sp centred text, a drawable background and a
         * text colour parsed from a decoded string.
         */
        private void applyStyle() {
            final int horizontalPadding = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8);
            final int verticalPadding = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_4);
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.f);
            setGravity(Gravity.CENTER);
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bindTag(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            // The three view-style constructors pass nulls, so those chips get the styling but no
            // text and no click handler.
            applyStyle();

            if (onTagClickListener != null) {
                setOnClickListener((v) -> {
                    // Passes the tag string that was captured when the chip was built.
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }

    /**
     * Called with the text of the chip that was tapped.
     */
    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }
}

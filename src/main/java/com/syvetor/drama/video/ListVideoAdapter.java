/*
 * A RecyclerView adapter that shows a list of VideoShowBean items, maps each item's type to a
 * video or info-ad view type, and inflates the video item layout for video rows. Ad and
 * answer-offset settings are copied once from a VideoInitBean in the constructor, and answerBottom
 * is applied to each new video holder. Attach, detach, recycle and bind events are forwarded to
 * holders cast to TikTokBaseViewHolder. onBind receives the adapter itself, so a holder can reach
 * the answer listener and the canAnswer flag.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG =  StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VIEW_TYPE_VIDEO = 1;//视频
    public static final int VIEW_TYPE_INFO_AD = 2;//信息流
    /**
     * Item order in this list is the adapter order: the position RecyclerView passes in is used
     * directly as the index for type lookup and binding.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    private int adDrawId1;
    private int adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerBottom;
    /**
     * Starts true and changes only through setCanAnswer; holders get this adapter in onBind, so
     * they can read the flag through getCanAnswer.
     */
    private boolean canAnswer = true;

    public void setAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    public OnAnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    private OnAnswerClickListener onAnswerClickListener;
    public interface OnAnswerClickListener{
        void onAnswerClick(VideoShowBean videoShowBean, boolean yes, boolean no, boolean cancle);
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    /**
     * With a null config, every ad field and answerBottom keeps its default of 0, so
     * onCreateViewHolder will not call setAnswerLayoutBottom.
     */
    public ListVideoAdapter(Context context, VideoInitBean config) {
        if (config != null) {
            adDrawId1 = config.getAdDrawId1();
            adDrawId2 = config.getAdDrawId2();
            adDrawStart = config.getAdDrawStart();
            adDrawInterval = config.getAdDrawInterval();
            answerBottom = config.getAnswerBottom();
        }
    }

    public void setData(@NonNull List<VideoShowBean> list) {
        // The old size is taken before clear(), because after clear() the list reports 0 and the
        // removal notice would cover nothing.
        int oldSize = videoList.size();
        videoList.clear();
        videoList.addAll(list);
        // On the first fill only an insertion is reported; otherwise, for example, 5 old items and
        // 8 new give a removal of positions 0 to 4, then an insertion of positions 0 to 7.
        if (oldSize == 0) {
            notifyItemRangeInserted(0, list.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, oldSize);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public boolean checkAndAddInfoAd(int startPosition, int itemCount) {
        return false;
    }

    public boolean addInfoAdToList(int position, int startPosition, int itemCount) {
        // A position past the end is clamped to the item count, so 12 with 10 items becomes 10.
        if (position > getItemCount()) {
            position = getItemCount();
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 2 or 3, for example 0, 1 or 5, falls through to VIEW_TYPE_VIDEO.
        int type = videoList.get(position).getType();
        // types 2 and 3 are both shown as info ads
        if (type == VIEW_TYPE_INFO_AD || type == 3) {
            return VIEW_TYPE_INFO_AD;
        }
        return VIEW_TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_INFO_AD) {
            return null;
        }
        VideoViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
        // A bottom value equal to VALUE_ZERO (0) means no offset was configured, and the layout
        // keeps its own bottom position.
        if (answerBottom != VideoInitBean.VALUE_ZERO)
            videoViewHolder.setAnswerLayoutBottom(answerBottom);
        return videoViewHolder;
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Each lifecycle callback casts to TikTokBaseViewHolder, so every holder this adapter
        // hands out must extend that type; super runs first in each callback.
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    public void onDestroy(){
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(position));
    }

    public void answerCorrect(int position) {
        checkAddAdDraw(position);
    }

    private void checkAddAdDraw(int position) {
    }
}

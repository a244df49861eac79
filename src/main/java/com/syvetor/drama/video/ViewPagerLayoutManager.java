/*
 * Turns a LinearLayoutManager into a pager that moves one item at a time, using a PagerSnapHelper
 * to settle scrolling on whole items. It reports to an OnViewPagerListener when the first child
 * attaches and when scrolling has come to rest exactly on a page. The two scroll methods store the
 * last scroll delta in mDrift, and onScrollStateChanged reads its sign as the direction.
 * onAttachedToWindow must run before the other callbacks, because it stores the RecyclerView they
 * query and attaches the snap helper.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;
import unnamed.OnViewPagerListener;
import unnamed.DensityUtils;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {

    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Holds the delta last requested from scrollHorizontallyBy or scrollVerticallyBy. Only its
     * sign is read, as the first argument of onPageSelected, and zero counts as non-negative.
     */
    private int mDrift;//位移，用来判断移动方向


    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // The helper is created here but is attached to a RecyclerView only in onAttachedToWindow.
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra layout space in pixels before the visible area and index 1 is space
        // after it. The after side gets one screen height, so the next page is usually laid out
        // before it scrolls in.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DensityUtils.getScreenHeight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;

        //让RecyclerView滚动到下一个item的时候，有停留（像ViewPager那样）
        mPagerSnapHelper.attachToRecyclerView(view);

        view.addOnChildAttachStateChangeListener(this);
        // setRecyclerListener holds a single listener, so this replaces any recycler listener set
        // on the view earlier.
        view.setRecyclerListener(this);
    }

    /**
     * 当item附加到窗口时，只有一个子view的情况下通知初始化完成
     * @param itemView 附加的item
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View itemView) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(itemView);

        // The count already includes the attached child, so this fires when the first page
        // appears. It fires again only if the count drops to zero and a child then attaches.
        if (null != mOnViewPagerListener && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    /**
     * @param itemView 要离开的view
     */
    @Override
    public void onChildViewDetachedFromWindow(@NonNull View itemView) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(itemView);
    }

    /**
     * 滑动停止后通知选中的页面
     * @param state 状态
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // The snap view is the child the helper would centre on.
                View snapView = mPagerSnapHelper.findSnapView(this);
                if (null == snapView) {
                    return;
                }
                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, snapView);
                if (null == snapDistance) {
                    return;
                }

                //滑动状态停止并且剩余滑动距离为0
                if (snapDistance[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(snapView);
                    if (null != mOnViewPagerListener && position != -1) {
                        // Marks the last three positions. With 10 items the threshold is 7, so
                        // positions 7, 8 and 9 count as bottom; with 2 items the threshold is -1
                        // and every position counts.
                        boolean isBottom = position >= getItemCount() - 1 - 2 ;
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position, isBottom);
                    }
                }
                break;
        }
    }

    /**
     * @param holder the ViewHolder containing the view that was recycled
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.getAdapterPosition();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested dx, not the distance that super actually consumes.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift =  dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        mOnViewPagerListener = onViewPagerListener;
    }
}

/*
 * Computes each item's offsets along the scroll axis from its adapter position, so gaps sit before
 * items and only the last item carries a trailing gap.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的间距：首项前留 start，项与项之间留 space，末项后留 end
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int space;
    private final int end;

    public SpaceItemDecoration(int start, int space, int end) {
        this.start = start;
        this.space = space;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position are skipped, leaving outRect unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 ? start : space;
        // A single-item list gets start before it and end after it.
        int after = position == state.getItemCount() - 1 ? end : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager that is not a vertical LinearLayoutManager gets horizontal offsets.
        boolean vertical = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}

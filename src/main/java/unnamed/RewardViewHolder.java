/*
 * radii needs at least one entry: the first goes to ItemAnimateEvent and the whole array is kept,
 * so an empty array throws in the constructor.
 */
package unnamed;

import android.view.View;

/**
 * 余额栏引导高亮的目标：目标 View 与四角圆角（左上、右上、右下、左下），引导蒙层按第一个圆角挖空
 */
public class RewardViewHolder extends ItemAnimateEvent {

    public final int[] radii;

    public RewardViewHolder(View targetView, int[] radii) {
        super(targetView, radii[0]);
        this.radii = radii;
    }
}

package com.selvovo.rapid.alpha.drill.lite.function.main;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 滑动切换动画
 */
public class ShrinkScaleTransformer extends ColorTransitionPagerTitleView {
    //最小缩放值
    public float minScale = 0.888f;

    public ShrinkScaleTransformer(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scale rises from minScale to 1 as enterPercent goes 0 to 1; at 0.5 it is 0.888 + 0.112 *
        // 0.5 = 0.944.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: scale falls from 1 to minScale; at 0.5 it is also 0.944.
        setScaleX(1 + (minScale - 1) * leavePercent);
        setScaleY(1 + (minScale - 1) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Values above 1 make pages grow instead of shrink.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}

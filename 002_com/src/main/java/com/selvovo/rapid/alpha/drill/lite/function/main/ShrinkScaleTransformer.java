package com.selvovo.rapid.alpha.drill.lite.function.main;

import android.content.Context;

import x8.a;

/**
 * 滑动切换动画
 */
public class ShrinkScaleTransformer extends a {
    //最小缩放值
    public float minScale = 0.888f;

    public ShrinkScaleTransformer(Context context) {
        super(context);
    }

    @Override
    public void b(int position, int positionOffsetPixels, float positionOffset, boolean offsetDirectionIndicatorState) {
        super.b(position, positionOffsetPixels, positionOffset, offsetDirectionIndicatorState);
        // Scale rises from minScale to 1 as the offset goes 0 to 1; at 0.5 it is 0.888 + 0.112 *
        // 0.5 = 0.944.
        setScaleX(minScale + (1 - minScale) * positionOffset);
        setScaleY(minScale + (1 - minScale) * positionOffset);
    }

    @Override
    public void d(int position, int positionOffsetPixels, float positionOffset, boolean offsetDirectionIndicatorState) {
        super.d(position, positionOffsetPixels, positionOffset, offsetDirectionIndicatorState);
        // Mirror of b: scale falls from 1 to minScale; at offset 0.5 it is also 0.944.
        setScaleX(1 + (minScale - 1) * positionOffset);
        setScaleY(1 + (minScale - 1) * positionOffset);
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

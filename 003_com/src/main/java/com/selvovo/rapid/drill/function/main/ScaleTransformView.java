/*
 * Pager title view that grows toward full size as its tab is entered and shrinks back to minScale
 * as it is left, on top of the parent's colour transition.
 */
package com.selvovo.rapid.drill.function.main;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransformView extends ColorTransitionPagerTitleView {
    /**
     * Scale of a fully unselected title; 1.0 is the fully selected size.
     */
    public float minScale = 0.888f;

    public ScaleTransformView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return this.minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        super.onEnter(index, totalCount, percent, leftToRight);
        // Interpolates from minScale up to 1.0; with minScale 0.888 and percent 0.5 this gives
        // 0.888 + 0.112 * 0.5 = 0.944.
        setScaleX(this.minScale + ((1.0f - this.minScale) * percent));
        setScaleY(this.minScale + ((1.0f - this.minScale) * percent));
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        super.onLeave(index, totalCount, percent, leftToRight);
        // Mirror of onEnter, from 1.0 down to minScale; percent 0.5 gives 1.0 - 0.112 * 0.5 =
        // 0.944, and percent 1 gives 0.888.
        setScaleX(1.0f + ((this.minScale - 1.0f) * percent));
        setScaleY(1.0f + ((this.minScale - 1.0f) * percent));
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

}

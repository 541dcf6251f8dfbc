/*
 * Builds the bar in code, inflating its children into itself, and keeps the title view and right
 * container for the setters. The arrow's listener reads the callback at tap time, so a page can
 * set or swap it at any point after construction; with none set, a tap does nothing.
 */
package com.selvovo.rapid.drill.function.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selvovo.rapid.drill.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Title bar of the result pages of both parts: back arrow, title and an optional view on the
 * right. A tap on the arrow runs the back callback the page sets.
 */
public class ResultTitleBar extends LinearLayout {
    private final TextView titleView;
    private final FrameLayout rightContainer;
    @Nullable
    private Function0<Unit> onBackCallBack;

    public ResultTitleBar(Context context) {
        // Chains to the two-argument constructor so bars made in code and from layouts are set up
        // the same way.
        this(context, null);
    }

    public ResultTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.result_blue, null));
        // Attaching to this bar puts the layout's views among its children, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.app_layout_common_title_bar, this, true);
        titleView = findViewById(R.id.titleBarTitle);
        rightContainer = findViewById(R.id.titleBarRight);
        findViewById(R.id.titleBarBack).setOnClickListener(v -> {
            if (onBackCallBack != null) {
                onBackCallBack.invoke();
            }
        });
    }

    public void setTitle(@Nullable String title) {
        titleView.setText(title);
    }

    public void setRightView(View view) {
        // Keeps at most one right-hand view; the view passed in must have no parent, or addView
        // throws.
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }

    @Nullable
    public Function0<Unit> getOnBackCallBack() {
        return onBackCallBack;
    }

    public void setOnBackCallBack(@Nullable Function0<Unit> onBackCallBack) {
        // Passing null makes the arrow a no-op.
        this.onBackCallBack = onBackCallBack;
    }
}

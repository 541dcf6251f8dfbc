// Stands in for the pattern-lock library's view (com.andrognito.patternlockview.PatternLockView),
// which no registry here serves: the types only, with its dot type PatternLockView.Dot.
package com.andrognito.patternlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PatternLockView extends View {

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One dot of the pattern. */
    public static final class Dot {
    }
}

/*
 * Pattern-lock gesture callbacks; progress and completion receive PatternLockView dot lists, while
 * start and clear take nothing.
 */
package app.pattern;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternListener {

    void onStarted();

    void onComplete(List<PatternLockView.Dot> pattern);

    void onProgress(List<PatternLockView.Dot> pattern);

    void onCleared();
}

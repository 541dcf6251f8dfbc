/*
 * Serializable contract that supplies a CompleteRecommendType, a content view and a title built
 * from a Context, and three string values for tracking and logging.
 */
package com.selvovo.rapid.alpha.drill.lite.function.result;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface SQCompleteProvider extends Serializable {

    public CompleteRecommendType getType();

    public View getContentView(Context context);

    public String getTitle(Context context);

    public String trackSource();

    public String findTrackTypeValue();

    public String closeLogEvent();

}

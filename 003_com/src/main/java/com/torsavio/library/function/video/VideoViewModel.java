/*
 * Holds one observable VideoInfo value, exposed both as a public field and through a static
 * accessor that returns that same field.
 */
package com.torsavio.library.function.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import app.callback.VideoInfo;

public final class VideoViewModel
extends ViewModel {
    public final MutableLiveData<VideoInfo> videoState = new MutableLiveData();

    public static final MutableLiveData<VideoInfo> getVideoState(VideoViewModel viewModel) {
        return viewModel.videoState;
    }
}

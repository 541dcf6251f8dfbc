package app.callback

/**
 * State published by com.torsavio.library.function.video.VideoViewModel.videoState.
 */
class VideoInfo

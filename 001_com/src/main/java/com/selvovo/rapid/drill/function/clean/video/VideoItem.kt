package com.selvovo.rapid.drill.function.clean.video

/**
 * One video file found on storage. Every item starts checked.
 */
class VideoItem(val path: String, val size: Long) {
    var isChecked: Boolean = true
}

package com.selvovo.rapid.drill.function.clean.video

/**
 * The videos one scan found and the sum of their sizes in bytes.
 */
class VideoScanResult(val totalSize: Long, val items: List<VideoItem>)

// Stand-in for ML Kit selfie segmentation options (ML Kit is not served).
package com.google.mlkit.vision.segmentation.selfie

class SelfieSegmenterOptions private constructor(val detectorMode: Int) {
    class Builder {
        private var detectorMode = STREAM_MODE
        fun setDetectorMode(mode: Int) = apply { detectorMode = mode }
        fun build() = SelfieSegmenterOptions(detectorMode)
    }

    companion object {
        const val STREAM_MODE = 1
        const val SINGLE_IMAGE_MODE = 2
    }
}

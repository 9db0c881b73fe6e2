package org.webrtc;

import java.nio.ByteBuffer;

/**
 * An H.264 sequence parameter set, read by jcodec's parser, that gives the picture size it
 * describes.
 */
public class SeqParameterSet {
    private final org.jcodec.codecs.h264.io.model.SeqParameterSet sps;

    private SeqParameterSet(org.jcodec.codecs.h264.io.model.SeqParameterSet sps) {
        this.sps = sps;
    }

    /** Reads the SPS from the bytes after the NAL header. */
    public static SeqParameterSet read(ByteBuffer buffer) {
        return new SeqParameterSet(org.jcodec.codecs.h264.io.model.SeqParameterSet.read(buffer));
    }

    /** {width, height} in pixels after the 4:2:0 frame cropping. */
    public int[] getPicSize() {
        // Without frame_mbs_only each map unit is a field pair, so the height doubles.
        int fieldFactor = sps.frameMbsOnlyFlag ? 1 : 2;
        // For example, picWidthInMbsMinus1 = 119 gives 1920, and a height of 67 map units minus
        // one gives 1088 frame-only.
        int width = (sps.picWidthInMbsMinus1 + 1) * 16;
        int height = fieldFactor * (sps.picHeightInMapUnitsMinus1 + 1) * 16;
        if (sps.frameCroppingFlag) {
            width -= 2 * (sps.frameCropLeftOffset + sps.frameCropRightOffset);
            // Crop offsets count 2-pixel units for 4:2:0, doubled vertically for fields. A bottom
            // offset of 4 turns 1088 into 1080.
            height -= 2 * fieldFactor * (sps.frameCropTopOffset + sps.frameCropBottomOffset);
        }
        return new int[] {width, height};
    }
}

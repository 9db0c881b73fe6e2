// Stand-in for the MT130 HDMI box's protobuf messages (MtxxxApi.Mtxxx, generated from the vendor's
// .proto): the messages the code builds, encoded in protobuf wire format with every field fixed32.
package MtxxxApi;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Mtxxx {
    private Mtxxx() {}

    public enum mt_cmdid {
        v_stream_codec_info(1), v_get_keyf_req(2);

        private final int value;

        mt_cmdid(int value) { this.value = value; }

        public int getNumber() { return value; }
    }

    private static void putFixed32(ByteArrayOutputStream out, int field, int value) {
        out.write((field << 3) | 5);
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    public static final class StreamCodecInfo {
        private final int[] fields;

        private StreamCodecInfo(int[] fields) { this.fields = fields; }

        public static Builder newBuilder() { return new Builder(); }

        /**
         * Writes all eight fields, with a field that was never set written as zero, and the other
         * messages write an unset command field the same way. A generated protobuf message writes
         * no field that was never set.
         */
        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < fields.length; i++) {
                putFixed32(out, i + 1, fields[i]);
            }
            return out.toByteArray();
        }

        public static final class Builder {
            private final int[] fields = new int[8];

            public Builder setCmdid(mt_cmdid cmdid) { fields[0] = cmdid.getNumber(); return this; }
            public Builder setStreamId(int streamId) { fields[1] = streamId; return this; }
            public Builder setWidth(int width) { fields[2] = width; return this; }
            public Builder setHeight(int height) { fields[3] = height; return this; }
            public Builder setFps(int fps) { fields[4] = fps; return this; }
            public Builder setBw(int bw) { fields[5] = bw; return this; }
            public Builder setProfile(int profile) { fields[6] = profile; return this; }
            public Builder setIframeSecs(int secs) { fields[7] = secs; return this; }

            public StreamCodecInfo build() { return new StreamCodecInfo(fields.clone()); }
        }
    }

    public static final class StreamIdList {
        private final int cmdid;
        private final List<Integer> streamIds;

        private StreamIdList(int cmdid, List<Integer> streamIds) {
            this.cmdid = cmdid;
            this.streamIds = streamIds;
        }

        public static Builder newBuilder() { return new Builder(); }

        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            putFixed32(out, 1, cmdid);
            for (int id : streamIds) {
                putFixed32(out, 2, id);
            }
            return out.toByteArray();
        }

        public static final class Builder {
            private int cmdid;
            private final List<Integer> streamIds = new ArrayList<>();

            public Builder setCmdid(mt_cmdid cmdid) { this.cmdid = cmdid.getNumber(); return this; }
            public Builder addStreamIds(int id) { streamIds.add(id); return this; }

            public StreamIdList build() { return new StreamIdList(cmdid, new ArrayList<>(streamIds)); }
        }
    }

    /** The command header: command value and command id, ten bytes once encoded. */
    public static final class GetKeyFrameReq {
        private final int cmdid;
        private final int cid;

        private GetKeyFrameReq(int cmdid, int cid) {
            this.cmdid = cmdid;
            this.cid = cid;
        }

        public static Builder newBuilder() { return new Builder(); }

        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            putFixed32(out, 1, cmdid);
            putFixed32(out, 2, cid);
            return out.toByteArray();
        }

        public static final class Builder {
            private int cmdid;
            private int cid;

            public Builder setCmdidValue(int value) { cmdid = value; return this; }
            public Builder setCid(int cid) { this.cid = cid; return this; }

            public GetKeyFrameReq build() { return new GetKeyFrameReq(cmdid, cid); }
        }
    }
}

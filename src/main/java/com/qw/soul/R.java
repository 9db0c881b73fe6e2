package com.qw.soul;

public final class R {
    public static final class string{
        public static final int permission_calender = 2131821419;
        public static final int permission_call = 2131821420;
        public static final int permission_camera = 2131821421;
        public static final int permission_contact = 2131821423;
        public static final int permission_jump_failed = 2131821425;
        public static final int permission_location = 2131821427;
        public static final int permission_microphone = 2131821430;
        public static final int permission_phone_status = 2131821433;
        public static final int permission_sensor = 2131821437;
        public static final int permission_sms = 2131821438;
        public static final int permission_storage = 2131821439;
        public static final int permission_undefined = 2131821441;
    }
}

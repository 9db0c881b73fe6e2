/*
 * Holds the base host and the relative endpoint paths that OKPmAPI uses.
 */
package com.pelvavex.live.imkit.pm;

public class OKPmAPIConstants {

    //测试
    public static String HOST = "https://test-api.chat.example/";

    public static final String VERSION = "v1/";

    public static final String API = "api/im/";

    /**
     * Retrofit appends each path to HOST, so chatPmList becomes HOST followed by
     * api/im/get_message_list.
     */
    public interface IMPm {
        String chatPmHistory = API + "get_message_history";

        String chatPmList = API + "get_message_list";

        String chatPmPostMsg = API + "post_message";

        String chatPmPostRead = API + "set_message_status";
    }
}

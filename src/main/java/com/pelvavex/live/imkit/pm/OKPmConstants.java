/*
 * Holds shared chat constants: the session separator, event codes for chat updates and the live
 * and test server base URLs.
 */
package com.pelvavex.live.imkit.pm;

public class OKPmConstants {

    /**
     * 聊天分割线
     */
    public static final String SESSIONTO_SPLIT = "oim||";

    /**
     * This is SESSIONTO_SPLIT with each | escaped. String.split takes a regex, and an unescaped |
     * there would act as alternation.
     */
    public static final String SESSIONTO_SPLIT_A = "oim\\|\\|";

    /**
     * event code
     */
    public static class EventCode {
        /**新的聊天信息*/
        public static final int Code_New_Msg = 1900;
        /**标记已读*/
        public static final int Code_Mark_Read = 1901;
        /**刷新聊天列表*/
        public static final int Code_Refresh_Chat_List = 1902;
        /**发送聊天信息，更新本地数据*/
        public static final int Code_Send_Msg = 1903;
    }


    /**接口正式环境*/
    public static final String API_SERVER_URL_Pm = "https://api.chat.example/";

    /**接口测试环境*/
    public static final String API_SERVER_URL_Test_Pm = "https://test-api.chat.example/";
}

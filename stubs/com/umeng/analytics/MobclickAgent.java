// Stand-in for the Umeng analytics SDK's MobclickAgent (not served; an analytics service).
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {}
}

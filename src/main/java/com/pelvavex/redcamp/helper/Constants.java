/*
 * Holds app-wide constants and three mutable static flags. The singleton INSTANCE has getters and
 * setters that read and write those same static fields, so a change made through either route is
 * seen by every caller. It also fixes the numeric codes for message levels, purchase and order
 * states, course activities, and a province list.
 */
package com.pelvavex.redcamp.helper;

import com.pelvavex.redcamp.model.data.CityBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    /**
     * Entry point for the accessor methods; it holds no per-instance state of its own.
     */
    public static final Constants INSTANCE = new Constants();

    /**
     * Compile-time false, so isNeedVisitor() always returns false.
     */
    public static final boolean isNeedVisitor = false;

    @NotNull
    public static final String DB_NAME = "pelvavex_mini.db";

    @NotNull
    public static final String FLAVOR_QIDA = "qida";

    @NotNull
    public static final String FLAVOR_CET = "cet";

    @NotNull
    public static final String FLAVOR_TEACHER = "teacher";

    @NotNull
    public static final String FLAVOR_MINI = "mini";

    /**
     * Numeric order differs from declaration order: WARNING is 1 and ERROR is 2.
     */
    public static final int NORMAL = 0;

    public static final int ERROR = 2;

    public static final int WARNING = 1;

    public static final int SUCCESS = 3;
    /**
     * Process-wide mutable flags with no synchronization; these defaults hold until a setter runs.
     */
    public static boolean IS_16_9 = true;
    public static boolean SHOW_WIFI_TIP = false;
    public static boolean PLAY_AUTO = false;

    public final boolean isNeedVisitor() {
        return isNeedVisitor;
    }

    public final boolean getIS_16_9() {
        return IS_16_9;
    }

    public final void setIS_16_9(boolean z) {
        IS_16_9 = z;
    }

    public final boolean getSHOW_WIFI_TIP() {
        return SHOW_WIFI_TIP;
    }

    public final void setSHOW_WIFI_TIP(boolean z) {
        SHOW_WIFI_TIP = z;
    }

    public final boolean getPLAY_AUTO() {
        return PLAY_AUTO;
    }

    public final void setPLAY_AUTO(boolean z) {
        PLAY_AUTO = z;
    }
    /**
     * Each of the 31 entries pairs a name with an int, listed in ascending int order from 11 to
     * 65.
     */
    @NotNull
    public static final List<CityBean> PROVINCE_LIST = CollectionsKt.listOf(new CityBean[]{new CityBean("北京市", 11), new CityBean("天津市", 12), new CityBean("河北省", 13), new CityBean("山西省", 14), new CityBean("内蒙古自治区", 15), new CityBean("辽宁省", 21), new CityBean("吉林省", 22), new CityBean("黑龙江省", 23), new CityBean("上海市", 31), new CityBean("江苏省", 32), new CityBean("浙江省", 33), new CityBean("安徽省", 34), new CityBean("福建省", 35), new CityBean("江西省", 36), new CityBean("山东省", 37), new CityBean("河南省", 41), new CityBean("湖北省", 42), new CityBean("湖南省", 43), new CityBean("广东省", 44), new CityBean("广西壮族自治区", 45), new CityBean("海南省", 46), new CityBean("重庆市", 50), new CityBean("四川省", 51), new CityBean("贵州省", 52), new CityBean("云南省", 53), new CityBean("西藏自治区", 54), new CityBean("陕西省", 61), new CityBean("甘肃省", 62), new CityBean("青海省", 63), new CityBean("宁夏回族自治区", 64), new CityBean("新疆维吾尔自治区", 65)});

    /**
     * Some BUY_TYPE names match STATUS_TYPE names but not their values: unpaid is 3 here and 1
     * there, and make-group-unpaid is 6 here and 3 there, so the two code sets cannot be mixed.
     */
    public static final int BUY_TYPE_PURCHASED = 1;

    public static final int BUY_TYPE_NO_PURCHASED = 2;

    public static final int BUY_TYPE_UNPAID = 3;

    public static final int BUY_TYPE_MAKING_GROUP = 4;

    public static final int BUY_TYPE_MAKED_GROUP = 5;

    public static final int BUY_TYPE_MAKE_GROUP_UNPAID = 6;

    //已交未付款
    public static final int STATUS_TYPE_UNPAID = 1;
    //已付款
    public static final int STATUS_TYPE_PAID = 2;
    //已参团未付款
    public static final int STATUS_TYPE_MAKE_GROUP_UNPAID = 3;
    //已参团未满员
    public static final int STATUS_TYPE_MAKING_GROUP = 4;
    //已参团已满员
    public static final int STATUS_TYPE_MAKED_GROUP = 5;

    //无活动
    public static final int TYPE_COURSE_ACTIVITY_NO = 0;

    //拼团
    public static final int TYPE_COURSE_ACTIVITY_GROUP = 1;

    //促销
    public static final int TYPE_COURSE_ACTIVITY_PROMOTION = 2;

    //助学金
    public static final int TYPE_COURSE_ACTIVITY_ASSISTANT = 3;

    /**
     * Returns the shared static list itself, so every caller sees the same instance.
     */
    @NotNull
    public final List<CityBean> getPROVINCE_LIST() {
        return PROVINCE_LIST;
    }
}

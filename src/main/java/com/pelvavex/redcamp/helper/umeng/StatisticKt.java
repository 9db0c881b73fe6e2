package com.pelvavex.redcamp.helper.umeng;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * @description：友盟统计埋点key
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0011\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0006\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0007\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\t\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\n\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\r\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000e\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0010\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0011\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"EVENT_BTN_ALL_ANALYZE", "", "EVENT_BTN_CHAPTER_DETAIL", "EVENT_BTN_COLLECT", "EVENT_BTN_COMMENT", "EVENT_BTN_COMMENT_LIKE", "EVENT_BTN_ERROR_ANALYZE", "EVENT_BTN_EXAM", "EVENT_BTN_FOLLOW", "EVENT_BTN_LIKE", "EVENT_BTN_ONLINE_SERVICE", "EVENT_BTN_PHONE_SERVICE", "EVENT_BTN_RE_EXERCISE", "EVENT_BTN_SEARCH", "EVENT_BTN_STUDY_DETAIL_LIVE", "EVENT_BTN_SUBMIT", "EVENT_BTN_ZHUIKE", "EVENT_PAGE_START", "app_release"}, k = 2, mv = {1, 1, 15})
public final class StatisticKt {
    @NotNull
    public static final String EVENT_BTN_ALL_ANALYZE = "btn_all_analyze";
    @NotNull
    public static final String EVENT_BTN_CHAPTER_DETAIL = "btn_chapter_detail";
    @NotNull
    public static final String EVENT_BTN_COLLECT = "btn_collect";
    @NotNull
    public static final String EVENT_BTN_COMMENT = "btn_comment";
    @NotNull
    public static final String EVENT_BTN_COMMENT_LIKE = "btn_comment_like";
    @NotNull
    public static final String EVENT_BTN_ERROR_ANALYZE = "btn_error_analyze";
    @NotNull
    public static final String EVENT_BTN_EXAM = "btn_exam";
    @NotNull
    public static final String EVENT_BTN_FOLLOW = "btn_follow";
    @NotNull
    public static final String EVENT_BTN_LIKE = "btn_like";
    @NotNull
    public static final String EVENT_BTN_ONLINE_SERVICE = "btn_coursedetail_online_service";
    @NotNull
    public static final String EVENT_BTN_PHONE_SERVICE = "btn_coursedetail_service";
    @NotNull
    public static final String EVENT_BTN_RE_EXERCISE = "btn_re_exercise";
    @NotNull
    public static final String EVENT_BTN_SEARCH = "btn_search";
    @NotNull
    public static final String EVENT_BTN_STUDY_DETAIL_LIVE = "btn_study_detail_live";
    @NotNull
    public static final String EVENT_BTN_SUBMIT = "btn_submit_answer";
    @NotNull
    public static final String EVENT_BTN_ZHUIKE = "btn_zhuike";
    @NotNull
    public static final String EVENT_PAGE_START = "page_start";
}

package com.pelvavex.redcamp.model.remote

import com.google.gson.JsonObject
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.data.BannerEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.FileEntity
import com.pelvavex.redcamp.model.data.HomeStudyPlanEntity
import com.pelvavex.redcamp.model.data.HomeWorkDataEntity
import com.pelvavex.redcamp.model.data.HomeWorkDetailEntity
import com.pelvavex.redcamp.model.data.KeChengTabEntity
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.model.data.LiveDetailEntity
import com.pelvavex.redcamp.model.data.OrderListItemEntity
import com.pelvavex.redcamp.model.data.CourseInfoEntity
import com.pelvavex.redcamp.model.data.DynamicEntity
import com.pelvavex.redcamp.model.data.NewsEntity
import com.pelvavex.redcamp.model.data.DangOrganizationEntity
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.model.data.KcCheckCodeEntity
import com.pelvavex.redcamp.model.data.PlanDetailEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.data.ReportJiFenEntity
import com.pelvavex.redcamp.model.data.ScheduleItemEntity
import com.pelvavex.redcamp.model.data.WeiboCourseEntity
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve under the base address's own path; a leading slash
 * would drop it. Every answer is a BaseJson, and an HTTP 200 can still carry a failing code, so
 * check isSuccess. Each Single sends its request once per subscription.
 */
interface GrowApi {
    @GET("grow/banner")
    fun getBanner(): Single<BaseJson<List<BannerEntity>>>

    @GET("grow/redCourse")
    fun getRedCourseList(): Single<BaseJson<List<RedCourseEntity>>>

    @GET("grow/schoolCourse")
    fun getSchoolCourseList(): Single<BaseJson<List<RedCourseEntity>>>

    /**
     * Paged form; pageNum and pageSize go as query parameters.
     */
    @GET("grow/redCourse/list")
    fun getRedCourses(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    @GET("grow/schoolCourse/list")
    fun getSchoolCourses(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    /** Mini courses of one kind ("1", or "2" for the grow tab's second entry). */
    @GET("grow/miniCourse/list")
    fun getMiniCourses(
        @Query("type") type: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<RedCourseEntity>>>

    @GET("knowledge/tabs")
    fun getKnowledgeTabs(): Single<BaseJson<List<KeChengTabEntity>>>

    /**
     * tabId is an id from getKnowledgeTabs.
     */
    @GET("knowledge/list")
    fun getKnowledgeList(
        @Query("tabId") tabId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<RedCourseEntity>>>

    /**
     * type and category filter the list, and HomeStudyPlanEntity carries the same two fields.
     */
    @GET("study/list")
    fun getHomeStudyDataList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("category") category: Int
    ): Single<BaseJson<List<HomeStudyPlanEntity>>>

    /**
     * The plan's items come paged inside one PlanDetailEntity, not as a list.
     */
    @GET("study/plan")
    fun getPlanDetail(
        @Query("planId") planId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<PlanDetailEntity>>

    @GET("course/tabs")
    fun getKcTabList(): Single<BaseJson<List<KeChengTabEntity>>>

    @GET("course/lessons")
    fun getClassList(@Query("id") id: String): Single<BaseJson<List<LessonEntity>>>

    /**
     * Both parameters are always sent; an empty planId still sends "planId=".
     */
    @GET("course/info")
    fun getCourseInfo(@Query("id") id: String, @Query("planId") planId: String): Single<BaseJson<CourseInfoEntity>>

    @GET("course/checkCode")
    fun getKcCheckCode(): Single<BaseJson<KcCheckCodeEntity>>

    /**
     * The body's fields are untyped; the caller builds the JsonObject.
     */
    @POST("course/progress")
    fun uploadProgress(@Body body: JsonObject): Single<BaseJson<Any>>

    /**
     * id is a lesson id; the answer carries what the live player needs.
     */
    @GET("live/detail")
    fun getLiveDetail(@Query("id") id: String): Single<BaseJson<LiveDetailEntity>>

    /** The user's schedules starting from startTime to endTime (ms), earliest first. */
    @GET("schedule/list")
    fun getScheduleByDate(@Query("startTime") startTime: Long, @Query("endTime") endTime: Long): Single<BaseJson<List<ScheduleItemEntity>>>

    /** Body: date (yyyy-MM-dd), startTime (HH:mm:ss), content. */
    @POST("schedule/add")
    fun addSchedule(@Body body: JsonObject): Single<BaseJson<Any>>

    /** The activity with this id, with the user's registration ("registerStatus" 1 once signed up). */
    @GET("activity/detail")
    fun getActivityDetail(@Query("id") id: String): Single<BaseJson<ActivityInfoEntity>>

    /**
     * The id goes in the query string, not the body, even though this is a POST.
     */
    @POST("activity/register")
    fun registerActivity(@Query("id") id: String): Single<BaseJson<Any>>

    /** The activities of one category (the first, "全部", for all), newest first, with the user's sign-up. */
    @GET("activity/list")
    fun getActivityList(
        @Query("categoryId") categoryId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<ActivityInfoEntity>>>

    /** The activities the user created, newest first. */
    @GET("activity/mine")
    fun getMyActivities(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>>

    /** The activities the user signed up for, newest first. */
    @GET("activity/attend")
    fun getAttendActivities(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>>

    /** The folders and files in the folder with this id ("" for the top). */
    @GET("folder/list")
    fun getFolderFiles(
        @Query("id") id: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<FileEntity>>>

    /** The files the user downloaded, last first. */
    @GET("folder/recent")
    fun getRecentFiles(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<FileEntity>>>

    /**
     * As with registerActivity, the id goes in the query string.
     */
    @POST("activity/sign")
    fun signActivity(@Query("id") id: String): Single<BaseJson<Any>>

    /** Body: eventId, count. */
    @POST("jifen/report")
    fun toReportJiFen(@Body body: JsonObject): Single<BaseJson<ReportJiFenEntity>>

    /**
     * userHomeworkId is the Long carried by HomeWorkDataEntity.
     */
    @GET("homework/detail")
    fun getMyHomeWorkDataDetailById(@Query("userHomeworkId") userHomeworkId: Long): Single<BaseJson<HomeWorkDetailEntity>>

    /**
     * Each part is one file; data is a list of url strings.
     */
    @Multipart
    @POST("homework/upload")
    fun uploadHomeWorkFiles(@Part files: List<MultipartBody.Part>): Single<BaseJson<List<String>>>

    /** Body: homeworkId, userHomeworkId, content, answerId, picUrls. */
    @POST("homework/answer")
    fun answerMyHomeWork(@Body body: JsonObject): Single<BaseJson<Any>>

    /**
     * key is the search text; results come by pages.
     */
    @GET("weibo/courses")
    fun searchWeiboCourseList(
        @Query("key") key: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<WeiboCourseEntity>>>

    /** The activity categories, "全部" first. */
    @GET("activity/category")
    fun getActivityCategories(): Single<BaseJson<List<ClassTypeEntity>>>

    /** The questionnaires an activity can ask its participants to fill in. */
    @GET("activity/questionnaires")
    fun getQuestionnaires(): Single<BaseJson<List<ClassTypeEntity>>>

    /** Parts: name, location, info, categoryId, questionnaireId, startTime, endTime (ms), the picture "file"; with "id" it updates that activity. */
    @Multipart
    @POST("activity/save")
    fun saveActivity(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?
    ): Single<BaseJson<Any>>

    @Multipart
    @POST("weibo/submit")
    fun submitWeibo(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Single<BaseJson<String>>

    /** The user's orders of goods bought with points, newest first. */
    @GET("jifen/orders")
    fun getOrderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<OrderListItemEntity>>>

    /**
     * The tabs that getDynamicList and pushDynamic take as tabId.
     */
    @GET("dynamic/tabs")
    fun getDynamicTabs(): Single<BaseJson<List<KeChengTabEntity>>>

    /** The dynamics of one tab, newest first. */
    @GET("dynamic/list")
    fun getDynamicList(
        @Query("tabId") tabId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<DynamicEntity>>>

    /** Parts: tabId, title, content, the pictures "file". */
    @Multipart
    @POST("dynamic/submit")
    fun pushDynamic(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Single<BaseJson<Any>>

    /**
     * The tabs that getNewsList takes as tabId.
     */
    @GET("news/tabs")
    fun getNewsTabs(): Single<BaseJson<List<KeChengTabEntity>>>

    /** The news of one tab (all tabs when empty), newest first. */
    @GET("news/list")
    fun getNewsList(
        @Query("tabId") tabId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<NewsEntity>>>

    /** The notices, newest first. */
    @GET("notice/list")
    fun getNoticeList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<NewsEntity>>>

    /** The mine tab: the user's homework of one state (type 0 all, 1 not handed in, 2 handed in), by pages. */
    @GET("homework/list")
    fun getMyHomeWorkList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<HomeWorkDataEntity>>>

    /** The courses the user studied (the study record), by pages. */
    @GET("study/record")
    fun getStudyRecords(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    /** Body: ids, the courses whose records go. */
    @POST("study/record/delete")
    fun deleteStudyRecords(@Body body: JsonObject): Single<BaseJson<Any>>

    /** The second-level tabs of a course tab. */
    @GET("course/secondTabs")
    fun getKcSecondTabList(@Query("tabId") tabId: String): Single<BaseJson<List<KeChengTabEntity>>>

    /** The courses of a course tab, of one second-level tab unless it is empty. */
    @GET("course/list")
    fun getKcList(
        @Query("tabId") tabId: String,
        @Query("secondTabId") secondTabId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<RedCourseEntity>>>

    /**
     * key is the search text; results come by pages.
     */
    @GET("course/search")
    fun searchKcList(@Query("key") key: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    /** The tenant's questionnaires. */
    @GET("questionnaire/list")
    fun getWenJuanList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<ClassTypeEntity>>>

    /**
     * Returns files, like the folder calls, not courses.
     */
    @GET("study/data")
    fun getStudyDataList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<FileEntity>>>


    /** The sign-ups of the user's tenant: type 0 waiting for a check (待审核), 1 checked (已审核); by pages. */
    @GET("partyMember/list")
    fun getPartyMemberList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<PartyMemberCheckEntity>>

    /** The check of a sign-up: body userId and state (2 passed, 3 not passed). */
    @POST("partyMember/check")
    fun checkPartyMember(@Body body: JsonObject): Single<BaseJson<Any>>

    /** The user's party organisation: its name and text. */
    @GET("organization/info")
    fun getOrganization(): Single<BaseJson<DangOrganizationEntity>>

    /** Replaces the text (body content) of the user's party organisation. */
    @POST("organization/save")
    fun saveOrganization(@Body body: JsonObject): Single<BaseJson<Any>>
}

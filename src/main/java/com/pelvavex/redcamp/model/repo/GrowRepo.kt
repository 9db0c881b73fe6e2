package com.pelvavex.redcamp.model.repo

import com.google.gson.JsonArray
import com.pelvavex.redcamp.dao.JiFenDao
import com.pelvavex.redcamp.helper.extens.json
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
import com.pelvavex.redcamp.model.remote.GrowApi
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Each method returns the api's Single as it is, with no mapping of the answer, so a failed
 * request surfaces as the Single's error.
 */
class GrowRepo(val api: GrowApi, val jiFenDao: JiFenDao) {

    fun getBanner(): Single<BaseJson<List<BannerEntity>>> = api.getBanner()

    fun getRedCourseList(): Single<BaseJson<List<RedCourseEntity>>> = api.getRedCourseList()

    fun getSchoolCourseList(): Single<BaseJson<List<RedCourseEntity>>> = api.getSchoolCourseList()

    /**
     * No range check is made here: zero or negative page numbers and sizes are sent as they are.
     */
    fun getRedCourses(pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> =
        api.getRedCourses(pageNum, pageSize)

    fun getSchoolCourses(pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> =
        api.getSchoolCourses(pageNum, pageSize)

    fun getMiniCourses(type: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> =
        api.getMiniCourses(type, pageNum, pageSize)

    fun getKnowledgeTabs(): Single<BaseJson<List<KeChengTabEntity>>> = api.getKnowledgeTabs()

    fun getKnowledgeList(tabId: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> =
        api.getKnowledgeList(tabId, pageNum, pageSize)

    /**
     * All four arguments are Int and go in the order pageNum, pageSize, type, category, so a
     * swapped call still compiles and only the answer shows it.
     */
    fun getHomeStudyDataList(pageNum: Int, pageSize: Int, type: Int, category: Int): Single<BaseJson<List<HomeStudyPlanEntity>>> =
        api.getHomeStudyDataList(pageNum, pageSize, type, category)

    fun getPlanDetail(planId: String, pageNum: Int, pageSize: Int): Single<BaseJson<PlanDetailEntity>> =
        api.getPlanDetail(planId, pageNum, pageSize)

    fun getKcTabList(): Single<BaseJson<List<KeChengTabEntity>>> = api.getKcTabList()

    fun getClassList(id: String): Single<BaseJson<List<LessonEntity>>> = api.getClassList(id)

    /**
     * Both ids are Strings in the order id, planId; swapping them compiles.
     */
    fun getCourseInfo(id: String, planId: String): Single<BaseJson<CourseInfoEntity>> = api.getCourseInfo(id, planId)

    fun getKcCheckCode(): Single<BaseJson<KcCheckCodeEntity>> = api.getKcCheckCode()

    /** Where the user is in the course's playing lesson (ms), and whether it is finished. */
    fun uploadProgress(id: String, position: Int, planId: String, finished: Boolean): Single<BaseJson<Any>> =
        api.uploadProgress(json {
            // The body reads, for a lesson played 90 s in and not done,
            // {"id":…,"position":90000,"planId":…,"finished":false}.
            addProperty("id", id)
            // position is an Int of ms, so it reaches at most 2147483647 ms, about 24.8 days.
            addProperty("position", position)
            addProperty("planId", planId)
            addProperty("finished", finished)
        })

    fun getLiveDetail(id: String): Single<BaseJson<LiveDetailEntity>> = api.getLiveDetail(id)

    /**
     * Both bounds are passed unconverted, so the caller picks their unit and makes startTime the
     * earlier one.
     */
    fun getScheduleByDate(startTime: Long, endTime: Long): Single<BaseJson<List<ScheduleItemEntity>>> =
        api.getScheduleByDate(startTime, endTime)

    fun addSchedule(date: String, startTime: String, content: String): Single<BaseJson<Any>> =
        api.addSchedule(json {
            // date and startTime are sent as given, with no format check here.
            addProperty("date", date)
            addProperty("startTime", startTime)
            addProperty("content", content)
        })

    fun getOrderList(pageNum: Int, pageSize: Int): Single<BaseJson<List<OrderListItemEntity>>> =
        api.getOrderList(pageNum, pageSize)

    fun getActivityDetail(id: String): Single<BaseJson<ActivityInfoEntity>> = api.getActivityDetail(id)

    fun registerActivity(id: String): Single<BaseJson<Any>> = api.registerActivity(id)

    fun getActivityList(categoryId: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>> =
        api.getActivityList(categoryId, pageNum, pageSize)

    fun getMyActivities(pageNum: Int, pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>> = api.getMyActivities(pageNum, pageSize)

    fun getAttendActivities(pageNum: Int, pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>> =
        api.getAttendActivities(pageNum, pageSize)

    fun getFolderFiles(id: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<FileEntity>>> = api.getFolderFiles(id, pageNum, pageSize)

    fun getRecentFiles(pageNum: Int, pageSize: Int): Single<BaseJson<List<FileEntity>>> = api.getRecentFiles(pageNum, pageSize)

    fun signActivity(id: String): Single<BaseJson<Any>> = api.signActivity(id)

    /** Reports [count] times the event [eventId]; the backend answers with the points given. */
    fun toReportJiFen(eventId: Int, count: Int): Single<BaseJson<ReportJiFenEntity>> =
        api.toReportJiFen(json {
            // With eventId 3 and count 2 the body is {"eventId":3,"count":2}; the count is not
            // checked, so zero or negative values go out too.
            addProperty("eventId", eventId)
            addProperty("count", count)
        })

    fun getMyHomeWorkDataDetailById(userHomeworkId: Long): Single<BaseJson<HomeWorkDetailEntity>> =
        api.getMyHomeWorkDataDetailById(userHomeworkId)

    /** Uploads the pictures; the backend answers with their addresses. */
    fun uploadHomeWorkFiles(fileList: List<File>): Single<BaseJson<List<String>>> =
        api.uploadHomeWorkFiles(fileList.map {
            // Every part is named file and keeps the file's own name; the file is read only when
            // the request is written, so a file removed before then makes the request fail. An
            // empty list sends no parts.
            MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        })

    /**
     * picUrlList takes addresses such as those uploadHomeWorkFiles answers with.
     */
    fun answerMyHomeWork(
        homeworkId: String,
        userHomeworkId: String,
        content: String,
        answerId: String,
        picUrlList: List<String>
    ): Single<BaseJson<Any>> = api.answerMyHomeWork(json {
        addProperty("homeworkId", homeworkId)
        addProperty("userHomeworkId", userHomeworkId)
        addProperty("content", content)
        addProperty("answerId", answerId)
        // The addresses keep their list order, and an empty list sends an empty array rather than
        // leaving the key out.
        add("picUrls", JsonArray().apply { picUrlList.forEach { add(it) } })
    })

    fun getKcSecondTabList(tabId: String): Single<BaseJson<List<KeChengTabEntity>>> = api.getKcSecondTabList(tabId)

    /**
     * secondTabId is one of the tabs getKcSecondTabList answers for the same tabId.
     */
    fun getKcList(tabId: String, secondTabId: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> =
        api.getKcList(tabId, secondTabId, pageNum, pageSize)

    fun searchKcList(key: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> =
        api.searchKcList(key, pageNum, pageSize)

    fun getWenJuanList(pageNum: Int, pageSize: Int): Single<BaseJson<List<ClassTypeEntity>>> = api.getWenJuanList(pageNum, pageSize)

    fun getStudyDataList(pageNum: Int, pageSize: Int): Single<BaseJson<List<FileEntity>>> = api.getStudyDataList(pageNum, pageSize)

    fun getActivityCategories(): Single<BaseJson<List<ClassTypeEntity>>> = api.getActivityCategories()

    fun getQuestionnaires(): Single<BaseJson<List<ClassTypeEntity>>> = api.getQuestionnaires()

    /** Creates an activity, or with an id updates it; the picture is sent when given. */
    fun saveActivity(
        id: String?, name: String?, location: String?, info: String?, categoryId: String?, questionnaireId: String?,
        startTime: Long, endTime: Long, photo: File?
    ): Single<BaseJson<Any>> {
        // Parsed once and shared by every text part of this request.
        val text = "text/plain".toMediaTypeOrNull()
        // Null arguments are dropped, so their keys are left out of the request; the times are
        // always sent as decimal text, e.g. 1700000000000L becomes "1700000000000". The !! holds
        // because filterValues has already removed every null.
        val params = mapOf(
            "id" to id, "name" to name, "location" to location, "info" to info, "categoryId" to categoryId,
            "questionnaireId" to questionnaireId, "startTime" to startTime.toString(), "endTime" to endTime.toString()
        ).filterValues { it != null }.mapValues { it.value!!.toRequestBody(text) }
        // Without a photo, null is passed for the file part.
        return api.saveActivity(params, photo?.let {
            MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        })
    }

    fun getDynamicTabs(): Single<BaseJson<List<KeChengTabEntity>>> = api.getDynamicTabs()

    fun getDynamicList(tabId: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<DynamicEntity>>> =
        api.getDynamicList(tabId, pageNum, pageSize)

    /** Posts a dynamic with its pictures to the tab. */
    fun pushDynamic(tabId: String, title: String, content: String, files: List<File>): Single<BaseJson<Any>> {
        val text = "text/plain".toMediaTypeOrNull()
        // All three text fields are always sent, empty strings included, and each picture becomes
        // its own file part.
        return api.pushDynamic(mapOf("tabId" to tabId, "title" to title, "content" to content).mapValues { it.value.toRequestBody(text) },
            files.map { MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/*".toMediaTypeOrNull())) })
    }

    fun getNewsTabs(): Single<BaseJson<List<KeChengTabEntity>>> = api.getNewsTabs()

    fun getNewsList(tabId: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<NewsEntity>>> =
        api.getNewsList(tabId, pageNum, pageSize)

    fun getNoticeList(pageNum: Int, pageSize: Int): Single<BaseJson<List<NewsEntity>>> = api.getNoticeList(pageNum, pageSize)

    fun getMyHomeWorkList(type: Int, pageNum: Int, pageSize: Int): Single<BaseJson<List<HomeWorkDataEntity>>> =
        api.getMyHomeWorkList(type, pageNum, pageSize)

    fun getStudyRecords(pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> = api.getStudyRecords(pageNum, pageSize)

    /**
     * The body is {"ids":[…]} in list order; an empty list sends an empty array.
     */
    fun deleteStudyRecords(ids: List<String>): Single<BaseJson<Any>> =
        api.deleteStudyRecords(json { add("ids", JsonArray().apply { ids.forEach { add(it) } }) })


    fun getPartyMemberList(type: Int, pageNum: Int, pageSize: Int): Single<BaseJson<PartyMemberCheckEntity>> =
        api.getPartyMemberList(type, pageNum, pageSize)

    /** Passes (state 2) or refuses (state 3) the sign-up of the user. */
    fun checkPartyMember(userId: Long, state: Int): Single<BaseJson<Any>> = api.checkPartyMember(json {
        // state is not checked here, so any value other than 2 or 3 reaches the backend unchanged.
        addProperty("userId", userId)
        addProperty("state", state)
    })

    fun getOrganization(): Single<BaseJson<DangOrganizationEntity>> = api.getOrganization()

    fun saveOrganization(content: String): Single<BaseJson<Any>> = api.saveOrganization(json { addProperty("content", content) })
}

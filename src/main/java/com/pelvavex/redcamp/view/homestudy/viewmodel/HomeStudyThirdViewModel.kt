/*
 * Builds paged requests for home study plans. A refresh restarts at page 1, and any other call
 * moves to the next page. The category is normalised before it is sent, and a plan detail request
 * is passed straight to the repository.
 */
package com.pelvavex.redcamp.view.homestudy.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.HomeStudyPlanEntity
import com.pelvavex.redcamp.model.data.PlanDetailEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.home.viewmodel.HomeStudyPlanItemWrapper
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

class HomeStudyThirdViewModel(
    val repo: GrowRepo
) : BaseViewModel() {

    val mList = ObservableArrayList<HomeStudyPlanItemWrapper>()

    val pageSize = 10
    var pageNum = 1
    fun getHomeStudyDataList(
        isRefresh: Boolean,
        type: Int,
        category: Int
    ): Single<BaseJson<List<HomeStudyPlanEntity>>> {
        if (isRefresh) {
            // Loading is only started when nothing is shown yet, so refreshing a filled list does
            // not show the initial loader.
            if (mList.size == 0) {
                startLoad()
            }
            pageNum = 1
        } else {
            // The page is advanced before the request. After page 1, a load-more asks for page 2.
            pageNum++
        }
        // Any category other than 1 or 2, such as 0 or 5, is sent as 3.
        return repo.getHomeStudyDataList(pageNum, pageSize, type, when (category) {
            1 -> 1
            2 -> 2
            else -> 3
        })
    }

    fun getPlanDetail(
        planId:String,
        pageNum: Int=1,
        pageSize: Int=1):Single<BaseJson<PlanDetailEntity>>{
        return repo.getPlanDetail(planId,pageNum,pageSize)
    }
}

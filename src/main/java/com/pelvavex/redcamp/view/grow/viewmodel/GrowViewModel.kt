/*
 * Exposes three repository requests (banner, red courses, school courses) as Singles. Each
 * request, when it finishes, decrements a shared counter. When all three have finished, whether by
 * success or failure, refreshState is marked 2 and the counter is reset for the next round. The
 * observable list and flag fields are for data binding and are filled by callers.
 */
package com.pelvavex.redcamp.view.grow.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.helper.extens.set
import com.pelvavex.redcamp.model.data.BannerEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

class GrowViewModel(
    val repo: GrowRepo
) : BaseViewModel() {
    /**
     * Banner、红色课程、院校课程三个请求，每结束一个（成功或失败）减一，减到0表示全部请求完成
     */
    private val mRefreshTimes = AtomicInteger(3)
    /**
     * The counter goes back to 3 right after reaching 0, so a second refresh counts three
     * completions again. For example, 3→2→1→0 sets the state, then the counter restarts at 3.
     */
    private fun setRefreshState() {
        if (mRefreshTimes.decrementAndGet() == 0) {
            refreshState set 2
            mRefreshTimes.set(3)
        }
    }

    /**
     * Banner是否有数据
     */
    val mHasBanners = ObservableBoolean(false)

    val mRedList = ObservableArrayList<RedCourseWrapper>()
    fun getBanner(): Single<BaseJson<List<BannerEntity>>> {
        // doFinally runs after success, error or disposal, so a failed request still counts toward
        // the three.
        return repo.getBanner().doFinally {
            setRefreshState()
        }
    }

    fun getRedCourseListRecommend(): Single<BaseJson<List<RedCourseEntity>>> {
        return repo.getRedCourseList().doFinally {
            setRefreshState()
        }
    }

    val mSchoolCourseList = ObservableArrayList<SchoolCourseWrapper>()


    fun getSchoolCourseListRecommend(): Single<BaseJson<List<RedCourseEntity>>> {
        return repo.getSchoolCourseList().doFinally {
            setRefreshState()
        }
    }
}

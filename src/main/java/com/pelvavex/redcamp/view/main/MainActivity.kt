package com.pelvavex.redcamp.view.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.room.EmptyResultSetException
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MainActivityBinding
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.extens.asyncIO
import com.pelvavex.redcamp.helper.extens.bindLifeCycle
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.utils.ToastUtil
import com.pelvavex.redcamp.model.data.JiFenEntity
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.chatmessage.ImAccount
import com.pelvavex.redcamp.view.grow.GrowFragment
import com.pelvavex.redcamp.view.home.HomeFragment
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel
import com.pelvavex.redcamp.view.mine.MineFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * The main screen: the bottom bar's three tabs (home, tasks, mine) set the view model's checked
 * position, which the layout shows, and show that tab's fragment in contentFL (made the first
 * time, hidden and shown after); a second back press within two seconds leaves. While it lives,
 * the points the screens post (JiFenEvent "ReportJiFen") are reported and kept per event and day.
 */
class MainActivity : BaseActivity<MainActivityBinding>() {
    private val mViewModel: MainViewModel by inject()

    /** Each tab's fragment. */
    private val tabs: List<() -> Fragment> = listOf({ HomeFragment() }, { GrowFragment() }, { MineFragment() })

    override fun getLayoutId(): Int = R.layout.main_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.presenter = this
        mViewModel.refreshJiFenSpKey()
        mViewModel.exit().bindLifeCycle(this).subscribe()
        // Opens on the tab that checkedPosition already holds.
        showTab(mViewModel.checkedPosition.get())
        AccountUtils.currentUserInfoVo?.let { ImAccount.connect(it) }   // the IM SDK, as the logged-in user
    }

    private fun showTab(position: Int) {
        // One transaction hides every other tab and shows or adds the chosen one. Tabs are found
        // by the tag "tab$i", so a fragment the manager already holds is reused, not added twice.
        val transaction = supportFragmentManager.beginTransaction()
        tabs.indices.forEach { i ->
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            when {
                i != position -> fragment?.let { transaction.hide(it) }
                fragment != null -> transaction.show(fragment)
                else -> transaction.add(R.id.contentFL, tabs[i](), "tab$i")
            }
        }
        transaction.commit()
    }

    override fun loadData(refresh: Boolean) {}

    /** Reports the event's points; those the backend gives are added to the day's row of that event in the local database. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJiFenEvent(event: JiFenEvent) {
        // Only "ReportJiFen" events are handled; other JiFenEvents are ignored.
        if (event.event != "ReportJiFen") return
        // Failures of the report are dropped without a message.
        mViewModel.toReportJiFen(event.eventId, event.count).requestBaseJson(this).subscribe({ answer ->
            if (event.eventId == 9) SpUtil.put(Constants.jiFenDynamicLookNewSpKey, MyTimeUtils.currentDayZeroTime)  // read today: JiFenUtils reports no more
            // An answer without points stores nothing.
            val points = answer.data?.jiFen ?: return@subscribe
            val day = MyTimeUtils.currentDayZeroTime
            // With no row yet for this event and day, Room throws EmptyResultSetException and a
            // new row is started. Any other error is rethrown.
            mViewModel.getOneDayJiFenByEventId(event.eventId, day).asyncIO()
                .onErrorReturn { if (it is EmptyResultSetException) JiFenEntity(dayTime = day, eventId = event.eventId) else throw it }
                .subscribe({ row -> row.add(points); mViewModel.toInsertJiFenEvent(row) }, {})
        }, {})
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Positions 0, 1 and 2 follow the order of tabs; other views return before showTab.
            R.id.homeTv -> mViewModel.checkedPosition.set(0)
            R.id.secondTv -> mViewModel.checkedPosition.set(1)
            R.id.mineTv -> mViewModel.checkedPosition.set(2)
            else -> return
        }
        showTab(mViewModel.checkedPosition.get())
    }

    override fun onBackPressed() {
        // The first press only sets exitEvent and shows the tip. A press while it is still set
        // leaves.
        if (mViewModel.exitEvent.get()) {
            finish()
        } else {
            mViewModel.exitEvent.set(true)
            ToastUtil.info(this, getString(R.string.main_exit_tip), 0)
        }
    }
}

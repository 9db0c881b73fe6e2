package com.pelvavex.redcamp.view.mine

import android.content.Intent
import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MineFragmentBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.homework.MyHomeWorkActivity
import com.pelvavex.redcamp.view.setting.SettingActivity
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen's mine tab: the user's head image (the logged-in account), name, unit and points
 * (from the backend). Its entries open the user's homework, study record, feedback and settings;
 * no screen is named for the favourites entry or the header, so they open nothing.
 */
class MineFragment : BaseFragment<MineFragmentBinding>() {
    private val mViewModel: MineViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        // On failure the handler does nothing, so the tab keeps the info it last showed.
        mViewModel.getMineInfo().requestBaseJson(this).subscribe({
            mViewModel.info.set(it.data)
        }, {})
    }

    override fun onClick(v: View?) {
        // A null view or any id not listed returns here before startActivity, so those entries
        // open nothing.
        val screen = when (v?.id) {
            R.id.mineStudyZuoyeLl -> MyHomeWorkActivity::class.java
            R.id.mineStudyJiluLl -> StudyRecordActivity::class.java
            R.id.mineYijianLl -> FeedBackActivity::class.java
            R.id.mineSetLl -> SettingActivity::class.java
            else -> return
        }
        // mContext is the context the screen is started from; each tap starts a new screen.
        startActivity(Intent(mContext, screen))
    }
}

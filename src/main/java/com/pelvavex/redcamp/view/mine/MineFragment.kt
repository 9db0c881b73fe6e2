package com.pelvavex.redcamp.view.mine

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MineFragmentBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen's mine tab: the user's head image (the logged-in account), name, unit and points
 * (from the backend). The entries' screens (homework, favourites, study record, feedback,
 * settings) are not in this build, so their clicks open nothing yet.
 */
class MineFragment : BaseFragment<MineFragmentBinding>() {
    private val mViewModel: MineViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getMineInfo().requestBaseJson(this).subscribe({
            mViewModel.info.set(it.data)
        }, {})
    }
}

package com.pelvavex.redcamp.view.main

import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MainActivityBinding
import com.pelvavex.redcamp.helper.extens.bindLifeCycle
import com.pelvavex.redcamp.helper.utils.ToastUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel
import org.koin.android.ext.android.inject

/**
 * The main screen: the bottom bar's three tabs (home, tasks, mine) set the view model's checked
 * position, which the layout shows; a second back press within two seconds leaves.
 */
class MainActivity : BaseActivity<MainActivityBinding>() {
    private val mViewModel: MainViewModel by inject()

    override fun getLayoutId(): Int = R.layout.main_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.presenter = this
        mViewModel.refreshJiFenSpKey()
        mViewModel.exit().bindLifeCycle(this).subscribe()
    }

    override fun loadData(refresh: Boolean) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.homeTv -> mViewModel.checkedPosition.set(0)
            R.id.secondTv -> mViewModel.checkedPosition.set(1)
            R.id.mineTv -> mViewModel.checkedPosition.set(2)
        }
    }

    override fun onBackPressed() {
        if (mViewModel.exitEvent.get()) {
            finish()
        } else {
            mViewModel.exitEvent.set(true)
            ToastUtil.info(this, getString(R.string.main_exit_tip), 0)
        }
    }
}

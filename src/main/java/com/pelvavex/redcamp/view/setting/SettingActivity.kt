package com.pelvavex.redcamp.view.setting

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.pm.PackageInfoCompat
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DialogUpdateBinding
import com.pelvavex.redcamp.databinding.SettingActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.CheckUpdateEntity
import com.pelvavex.redcamp.model.repo.UpdateRepo
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings: the user's head image and the app's version; rows open the word, password and address
 * screens, check for a newer version (shown in `dialog_update`), and leave the account.
 */
class SettingActivity : BaseActivity<SettingActivityBinding>() {
    private val mViewModel: SettingViewModel by viewModel()
    private val mUpdateRepo: UpdateRepo by inject()
    /**
     * Flags 0 are enough, since only the version name and code are read. It is fetched once, on
     * first use.
     */
    private val packageInfo by lazy { packageManager.getPackageInfo(packageName, 0) }

    override fun getLayoutId(): Int = R.layout.setting_activity

    override fun initView() {
        // Set before binding, because appVersion is a plain String and the layout only reads it
        // when it binds.
        mViewModel.appVersion = "v" + packageInfo.versionName
        mBinding.vm = mViewModel
        // All five rows are handled in onClick below, by their ids.
        listOf(mBinding.wordRl, mBinding.pwdRl, mBinding.myAddressCl, mBinding.upgradeRl, mBinding.exitRl).forEach { it.setOnClickListener(this) }
    }

    override fun loadData(refresh: Boolean) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.word_rl -> startActivity(Intent(this, MyWordActivity::class.java))
            R.id.pwd_rl -> startActivity(Intent(this, ModifyPwdActivity::class.java))
            R.id.my_address_cl -> startActivity(Intent(this, MyAddressActivity::class.java))
            R.id.upgrade_rl -> checkUpdate()
            // the app's exit path: the account is forgotten and the login screen replaces every screen
            R.id.exit_rl -> AccountUtils.exitLogin()
        }
    }

    private fun checkUpdate() {
        mUpdateRepo.checkUpdate().requestBaseJson(this).subscribe({
            val update = it.data
            // The server's versionCode is compared with the long version code, which on newer
            // platforms includes versionCodeMajor. A null data means nothing newer.
            if (update != null && update.versionCode > PackageInfoCompat.getLongVersionCode(packageInfo)) showUpdateDialog(update)
            else toast("已是最新版本")
        }, {
            it.message?.let { msg -> toast(msg) }
        })
    }

    /** The newer version and what it brings; its button hands the download to the system, a forced one can't be closed. */
    private fun showUpdateDialog(update: CheckUpdateEntity) {
        val binding = DialogUpdateBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(binding.root)
        // A forced update can't be closed by back or an outside tap, and it has no close icon
        // either.
        dialog.setCancelable(!update.isForce)
        binding.titleTv.text = "发现新版本 v${update.versionName}"
        binding.tipTv.text = update.content
        binding.closeIv.visibility = if (update.isForce) View.GONE else View.VISIBLE
        binding.closeIv.setOnClickListener { dialog.dismiss() }
        binding.upgradeBtn.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url)))
            // A forced dialog stays up after the download is handed off, so the app can't be used
            // past it.
            if (!update.isForce) dialog.dismiss()
        }
        dialog.show()
    }
}

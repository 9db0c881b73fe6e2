package com.pelvavex.redcamp.view.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.BR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base of the app's fragments, as [BaseActivity] is of its screens: binds [getLayoutId], hands
 * itself to the layout as its presenter, and loads its data once, when it is first shown
 * ([lazyLoad]).
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {
    lateinit var mBinding: VB
    lateinit var mContext: Context
    var mImmersionBar: ImmersionBar? = null
    /**
     * Off by default; setImmersionBarEnabled has to run before onViewCreated, where
     * initImmersionBar reads it.
     */
    private var immersionBarEnabled = false

    /** The view is bound and [initView] ran. */
    var isPrepared = false
    /** The fragment is shown (resumed and not hidden). */
    var visible = false
    /**
     * Set by the first load; only isPrepared is cleared with the view, so this stays set for the
     * fragment's life.
     */
    var hasLoadOnce = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun loadData(isRefresh: Boolean)

    fun setImmersionBarEnabled(enabled: Boolean) {
        immersionBarEnabled = enabled
    }

    /** The argument under [key], or [defaultVal] when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> autoWired(key: String, defaultVal: T): T = (arguments?.get(key) as? T) ?: defaultVal

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to container: the fragment manager adds the root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Every layout gets this fragment as presenter, so its clicks come to onClick.
        mBinding.setVariable(BR.presenter, this)
        // The view's lifecycle, not the fragment's, so bindings stop with the view.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with each view and unregistered in onDestroyView. EventBus rejects a class
        // with no @Subscribe method; onBaseEvent gives every subclass one.
        EventBus.getDefault().register(this)
        initView()
        // Set only after initView, so lazyLoad never loads before listeners and adapters are in
        // place.
        isPrepared = true
        initImmersionBar()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs for a hidden fragment; isHidden keeps it from loading.
        visible = !isHidden
        lazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
        if (!hidden) lazyLoad()
    }

    /** Loads once, after the view is prepared and the fragment is shown. */
    open fun lazyLoad() {
        if (isPrepared && visible && !hasLoadOnce) {
            hasLoadOnce = true
            loadData(true)
        }
    }

    open fun initImmersionBar() {
        if (immersionBarEnabled) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar?.init()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cleared so lazyLoad does not load while there is no view.
        isPrepared = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseEvent(event: String) {
    }

    /**
     * Empty by default; screens with buttons override it.
     */
    override fun onClick(v: View?) {
    }
}

package com.pelvavex.redcamp.view.video

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.VodListFragmentBinding
import com.pelvavex.redcamp.event.EventVod
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper
import com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lessons of the course playing (arguments: the lessons, and the id of the one playing); a
 * lesson tapped is played by the player screen.
 */
class VodListFragment : BaseFragment<VodListFragmentBinding>(), ItemClickPresenter<VodItemWrapper> {
    private val mViewModel: VodListViewModel by viewModel()
    /**
     * False by default: the list fills as soon as the view is made.
     */
    private var mLazyLoad = false

    private val mAdapter by lazy {
        SingleTypeAdapter<VodItemWrapper>(mContext, R.layout.item_vod, mViewModel.mList).apply {
            setItemPresenter(this@VodListFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.vod_list_fragment

    /** Lazily, the list fills when the page first shows, not when its view is made. */
    fun setLazyLoad(lazy: Boolean) {
        mLazyLoad = lazy
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        if (!mLazyLoad) {
            // hasLoadOnce is set here because this page loads itself now, when its view is made.
            hasLoadOnce = true
            loadData(true)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        val lessons: List<LessonEntity> = autoWired("intent_extra_normal", emptyList())
        val playingId: String = autoWired("intent_extra_from", "")
        // Cleared first, so a repeated load rebuilds the list from the arguments instead of
        // appending duplicates.
        mViewModel.mList.clear()
        // Each row gets its index, its lesson and the id of the lesson playing.
        mViewModel.mList.addAll(lessons.mapIndexed { i, lesson -> VodItemWrapper(i, lesson, playingId) })
        // The first row that came out selected, or null when none did, e.g. with an empty
        // playingId.
        mViewModel.mPlayIngItem = mViewModel.mList.firstOrNull { it.isSelected.get() }
    }

    override fun onItemClick(v: View?, item: VodItemWrapper) {
        // Only one row stays selected: the old one is cleared before the tapped one is set.
        mViewModel.mPlayIngItem?.isSelected?.set(false)
        item.isSelected.set(true)
        mViewModel.mPlayIngItem = item
        // Posted after the selection moves, so the list already marks the new lesson.
        EventBus.getDefault().post(EventVod(item.entity))
    }

    /** The lesson playing was watched to its end. */
    fun setPlayFinish() {
        // Sets progress to 100. Nothing happens when no lesson is playing.
        mViewModel.mPlayIngItem?.progress?.set(100)
    }
}

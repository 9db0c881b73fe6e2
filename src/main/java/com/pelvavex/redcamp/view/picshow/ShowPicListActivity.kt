/*
 * A picture viewer whose ViewPager pages through picList, with one Glide-loaded ImageView per
 * page. initView reads three things from the intent extras: the list, the start index and whether
 * deleting is allowed. It then sets the page and the "n/total" counter. Deleting edits picList
 * directly and asks the adapter to rebuild its pages, so the list is the only state the pager
 * reads.
 */
package com.pelvavex.redcamp.view.picshow

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ShowPicListActivityBinding
import com.pelvavex.redcamp.event.HomeWorkEvent
import com.pelvavex.redcamp.model.data.MyPicBean
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.picshow.viewmodel.ShowPicListViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Pages through the given pictures, starting at the given one (1-based); where deleting is allowed,
 * the delete button removes the shown picture and tells the homework editor its 1-based index
 * ("DelHomeWorkPicItem"; -100 once the last one is gone, which closes the screen).
 */
class ShowPicListActivity : BaseActivity<ShowPicListActivityBinding>() {
    private val mViewModel: ShowPicListViewModel by viewModel()
    private val picList = ArrayList<MyPicBean>()

    override fun getLayoutId(): Int = R.layout.show_pic_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        (intent.getSerializableExtra(enterShowPicPageByList) as? List<*>)?.forEach { if (it is MyPicBean) picList.add(it) }
        mViewModel.picIsCanDel.set(autoWired(enterShowPicIsCanDel, false))
        mBinding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount() = picList.size
            // The page object is the ImageView itself, so identity is the test.
            override fun isViewFromObject(view: View, item: Any) = view === item
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so after a removal each
            // position shows picList's current entry instead of a stale image.
            override fun getItemPosition(item: Any) = POSITION_NONE
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(mContext)
                Glide.with(image).load(picList[position].picUrl).placeholder(R.drawable.bg_loading_place).into(image)
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showCount()
        })
        // The extra is 1-based and the pager 0-based: start index 3 opens page 2. Without the
        // extra the default of 1 opens page 0.
        mBinding.viewpager.currentItem = autoWired(enterShowPicPageCurrentIndex, 1) - 1
        showCount()
    }

    private fun showCount() {
        // For example, page 0 of five pictures reads "1/5".
        mViewModel.picCountStr.set("${mBinding.viewpager.currentItem + 1}/${picList.size}")
    }

    override fun loadData(refresh: Boolean) {}

    override fun onClick(view: View?) {
        if (view?.id != R.id.showPicTitleDelIv || picList.isEmpty()) return
        // For example, deleting the second of three pictures removes index 1 and posts 2; two
        // pictures remain.
        val index = mBinding.viewpager.currentItem
        picList.removeAt(index)
        EventBus.getDefault().post(HomeWorkEvent("DelHomeWorkPicItem", if (picList.isEmpty()) -100 else index + 1))
        if (picList.isEmpty()) {
            finish()
            return
        }
        // Rebuilds the pages from the shortened list, then the counter is redrawn with the new
        // size.
        mBinding.viewpager.adapter?.notifyDataSetChanged()
        showCount()
    }

    companion object {
        const val enterShowPicPageByList = "enterShowPicPageByList"
        const val enterShowPicPageCurrentIndex = "enterShowPicPageCurrentIndex"
        const val enterShowPicIsCanDel = "enterShowPicIsCanDel"
    }
}

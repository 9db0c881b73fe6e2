/*
 * Collects stateless Android UI helpers in one singleton: unit conversion between dp, sp and
 * pixels, resource lookup by id or by name, view lookup, drawable and color builders, toasts,
 * activity launching and window flags. Most helpers go through getResources, which returns the
 * context's Resources, so lookups by name resolve against the calling context's package. The only
 * shared state is mToast, which makeText reuses across calls. loadGif plays a GIF once through
 * Glide, reads each frame's delay from Glide's internal decoder, and hides the view once playback
 * has had time to finish.
 */
package com.pelvavex.redcamp.helper.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelvavex.redcamp.GlideApp

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object UiUtils {

    /**
     * The single toast shared by every makeText call; it is created on the first call with that
     * call's context and reused afterwards.
     */
    var mToast: Toast? = null
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun loadGif(imageView: ImageView, @DrawableRes drawable: Int){
        Log.e("szq","delay = loadGif")
        imageView.visibility = View.VISIBLE
        GlideApp.with(imageView.context)
            .asGif()
            .load(drawable)
            .skipMemoryCache(true)
            .listener(object : RequestListener<GifDrawable> {
                // Returning false lets Glide handle the failure in its usual way; the view stays
                // visible.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                // Returning false from here still lets Glide set the GIF into the ImageView; this
                // callback only limits the GIF to one loop and schedules hiding the view.
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource.setLoopCount(1)

                    //获取第一个字段及其状态
                    val stateField = GifDrawable::class.java.getDeclaredField("state")
                    // The reflection chain walks from GifDrawable.state to GifState.frameLoader to
                    // GifFrameLoader.gifDecoder and relies on Glide's private field names; if one
                    // is absent, getDeclaredField throws NoSuchFieldException inside this
                    // callback.
                    stateField.isAccessible = true
                    //得到frameLoader对象
                    val frameLoaderField =
                        Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState").getDeclaredField("frameLoader")
                    frameLoaderField.isAccessible = true
                    //得到gifDecoder对象
                    val gifDecoderField =
                        Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                            .getDeclaredField("gifDecoder")
                    gifDecoderField.isAccessible = true
                    //得到decoder对象
                    val gifDecoderClazz =
                        Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
                    val gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(resource)))
                    //得到delay方法
                    val delayMethod = gifDecoderClazz.getDeclaredMethod("getDelay",Int::class.java)
                    delayMethod.isAccessible = true
                    //计算一次循环的时间有多长

                    resource.setLoopCount(1)
                    // The loop sums the decoder's per-frame delays into the length of one pass,
                    // for example frames of 100, 100 and 200 give 400.
                    val frameCount = resource.frameCount
                    var delay = 0
                    for (index in 0 until frameCount) {
                        delay += delayMethod.invoke(gifDecoder,index) as Int
                    }
                    Log.e("szq","delay = $delay")
                    // The view is set to GONE after one pass plus 800 ms, so 400 ms of frames
                    // hides it after 1200 ms.
                    imageView.postDelayed(object :Runnable{
                        override fun run() {
                            imageView.visibility = View.GONE
                            GlideApp.with(imageView.context).load(BitmapDrawable())
                        }

                    },delay+800L)
                    return false
                }

            }).into(imageView)
    }

    /**
     * RecycleView配置
     */
    fun configRecycleView(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        // 设置LayoutManager
        recyclerView.layoutManager = layoutManager
        // 设置固定大小
        recyclerView.setHasFixedSize(true)
        // 设置ItemAnimator
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, for example 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * getResources(context).displayMetrics.density + 0.5f).toInt()
    }

    /**
     * getIdentifier returns 0 when no layout has that name, so callers get 0 rather than an
     * exception.
     */
    fun findLayout(context: Context, layoutName: String): Int {
        return getResources(context).getIdentifier(layoutName, "layout", context.packageName)
    }

    fun getColor(context: Context, @ColorRes rid: Int): Int {
        return getResources(context).getColor(rid)
    }

    /**
     * An unknown name resolves to id 0, and the lookup by id then throws
     * Resources.NotFoundException.
     */
    fun getColor(context: Context, colorName: String): Int {
        return getColor(
            context,
            getResources(context)
                .getIdentifier(colorName, "color", context.packageName)
        )
    }

    /**
     * 根据滤镜值返回当前值对应的颜色
     *
     * @param blueFilterPercent 滤镜值 如果小于10，取值10，如果大于80，取值80
     */
    fun getFilterColor(blueFilterPercent: Int): Int {
        // Clamps the value to 10..80, then scales it to 0..1 so alpha rises and the color moves
        // toward black. For example, 40 gives tmp 0.5 and ARGB(90, 105, 95, 30). 5 is clamped to
        // 10, which gives ARGB(22, 176, 158, 52). 80 gives ARGB(180, 10, 10, 0).
        var value = blueFilterPercent
        value = if (value < 10) 10 else if (value > 80) 80 else value
        val tmp = value.toFloat() / 80f
        val alpha = (tmp * 180).toInt()
        val red = (200 - 190 * tmp).toInt()
        val green = (180 - 170 * tmp).toInt()
        val blue = (60 - tmp * 60).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * 非xml配置下的背景设置
     */
    @JvmOverloads
    fun getGradientDrawable(
        context: Context,
        solidColor: Int, cornerRadiusInDp: Int, strokeWidthInDp: Float = 0f,
        strokeColor: Int = solidColor
    ): GradientDrawable {
        val shape = GradientDrawable()//需要代码创建GradientDrawable对象
        shape.cornerRadius = dip2px(
            context,
            cornerRadiusInDp.toFloat()
        ).toFloat()//设置矩形的圆角半径
        // With the default stroke width of 0 dp, dip2px yields 0 pixels, so no border is drawn,
        // and the stroke color defaults to the fill color.
        shape.setStroke(
            dip2px(
                context,
                strokeWidthInDp
            ), strokeColor
        )//设置边框的宽度和颜色
        shape.setColor(solidColor)//内部填充颜色
        return shape
    }

    @IdRes
    fun getLayoutId(context: Context, layoutName: String): Int {
        return getResources(context).getIdentifier(layoutName, "layout", context.packageName)
    }

    fun getDrawablebyResource(context: Context, rID: Int): Drawable {
        return getResources(context).getDrawable(rID)
    }

    fun getResources(context: Context): Resources {
        return context.resources
    }

    /**
     * This is the full metrics height as reported by Resources, not the height of any particular
     * window or view.
     */
    fun getScreenHeight(context: Context): Int {
        return getResources(context).displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        return getResources(context).displayMetrics.widthPixels
    }

    fun getScreenWidthDp(context: Context): Float {
        // Width in pixels divided by the density gives the width in dp.
        val metrics = getResources(context).displayMetrics
        return metrics.widthPixels / metrics.density
    }

    fun getString(context: Context, stringID: Int): String {
        return getResources(context).getString(stringID)
    }

    fun getString(context: Context, strName: String): String {
        return getString(
            context,
            getResources(context)
                .getIdentifier(strName, "string", context.packageName)
        )
    }

    fun getStringArray(context: Context, id: Int): Array<String> {
        return getResources(context).getStringArray(id)
    }

    /**
     * The cast is unchecked, so a view of another type than T fails only where the caller uses the
     * result as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByName(
        context: Context,
        view: View,
        viewName: String
    ): T {
        return view.findViewById<View>(
            getResources(context)
                .getIdentifier(viewName, "id", context.packageName)
        ) as T
    }

    /**
     * Same name-based lookup as the View overload, but it searches the activity's content
     * hierarchy.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByName(
        context: Context,
        activity: Activity,
        viewName: String
    ): T {
        return activity.findViewById<View>(
            getResources(context)
                .getIdentifier(viewName, "id", context.packageName)
        ) as T
    }

    /**
     * Returns the dimension in pixels as a Float; the id-based overload below truncates the same
     * kind of value to Int.
     */
    fun getDimens(context: Context, dimenNmae: String): Float {
        return getResources(context)
            .getDimension(
                getResources(context)
                    .getIdentifier(dimenNmae, "dimen", context.packageName)
            )
    }

    fun getDimens(context: Context, @DimenRes homePicHeight: Int): Int {
        return getResources(context).getDimension(homePicHeight).toInt()
    }

    fun inflate(context: Context, detailScreen: Int): View {
        return View.inflate(context, detailScreen, null)
    }

    /**
     * Matches Build.DEVICE against a fixed list ignoring case. Because && binds tighter than ||,
     * the "V4" and "m1metal" entries only count when the manufacturer also matches.
     */
    fun isStrangePhone(): Boolean {
        return Build.DEVICE.equals("mx5", ignoreCase = true) || Build.DEVICE.equals(
            "Redmi Note2",
            ignoreCase = true
        ) || Build.DEVICE.equals("Z00A_1", ignoreCase = true) || Build.DEVICE.equals(
            "hwH60-L02",
            ignoreCase = true
        ) || Build.DEVICE.equals(
            "hermes",
            ignoreCase = true
        ) || Build.DEVICE.equals("V4", ignoreCase = true) && Build.MANUFACTURER.equals(
            "Meitu",
            ignoreCase = true
        ) || Build.DEVICE.equals(
            "m1metal",
            ignoreCase = true
        ) && Build.MANUFACTURER.equals("Meizu", ignoreCase = true)
    }

    /**
     * Reusing one Toast and calling setText replaces the message shown, so new toasts do not queue
     * behind old ones.
     */
    fun makeText(context: Context, string: String) {
        if (mToast == null) {
            mToast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
        }
        mToast!!.setText(string)
        mToast!!.show()
    }

    /**
     * The inverse of dip2px with the same rounding, for example 100 px at density 3 gives 33.33 +
     * 0.5, which truncates to 33.
     */
    fun pix2dip(context: Context, pix: Int): Int {
        return (pix / getResources(context).displayMetrics.density + 0.5f).toInt()
    }

    /**
     * A view without a parent, or whose parent is not a ViewGroup, is left untouched.
     */
    fun removeChild(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    @SuppressLint("ResourceType")
    fun setViewHintSize(context: Context, size: Int, v: TextView, res: Int) {
        val ss = SpannableString(context.resources.getString(res))//定义hint的值
        val ass = AbsoluteSizeSpan(size, true)//设置字体大小 true表示单位是sp
        // The span covers the whole string from 0 to its length, so every character of the hint
        // gets the size. The second AbsoluteSizeSpan argument makes the size count in
        // density-independent units.
        ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        v.hint = SpannedString(ss)//一定要进行转换,否则属性会消失
    }

    @SuppressLint("ResourceType")
    fun spToPx(resources: Resources, spValue: Float): Int {
        // 非label 需要转换单位：
        val scale = resources.displayMetrics.scaledDensity
        // scaledDensity includes the user's font scale, so 14 sp at scaled density 3.0 gives 42.5,
        // which truncates to 42.
        return (spValue * scale + 0.5f).toInt()
    }

    @SuppressLint("ResourceType")
    fun startActivity(activity: Activity, homeActivityClass: Class<*>) {
        // The Intent takes its component from the application context, but the launch goes through
        // the activity, so the new activity starts in the caller's task.
        val i = Intent(activity.applicationContext, homeActivityClass)
        activity.startActivity(i)
    }

    fun startActivity(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }

    fun statuInScreen(activity: Activity) {
        val attrs = activity.window.attributes
        // Clears FLAG_FULLSCREEN by masking with its inverse and keeps all other flags. The two
        // flags added next let the window lay out over the whole screen, including the status bar
        // area.
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        activity.window.attributes = attrs
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}

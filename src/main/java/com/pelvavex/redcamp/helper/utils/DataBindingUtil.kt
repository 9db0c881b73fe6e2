/*
 * Data Binding adapters that let layout XML attributes drive view behaviour: Glide image loading,
 * seek bar progress, compound and background frame animations, rotation animations, bold text,
 * background colour, coloured text ranges and cursor placement. The generated binding code calls
 * one adapter whenever its bound attribute values change, passing the view and the new values. The
 * object keeps no state between calls, so each call rebuilds its request, animation or span from
 * the arguments alone.
 */
package com.pelvavex.redcamp.helper.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.GlideRequest
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.view.widget.AudioSeekBar

object DataBindingUtil {
    /**
     * With requireAll = false, any attribute missing from the layout arrives as null rather than
     * the Kotlin default. A null URL therefore becomes an empty string, and a null scaleType falls
     * through to the centre-crop branch.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeHolder", "error", "scaleType"], requireAll = false)
    fun loadImage(
        imageView: ImageView,
        imageUrl: String?,
        holderDrawable: Drawable?,
        errorDrawable: Drawable?,
        scaleType: String? = "centerCrop"
    ) {
        var url = imageUrl ?: ""
        var requestBuilder: GlideRequest<Bitmap> = GlideApp.with(imageView.context).asBitmap()
            .load(url)
            .error(errorDrawable)
        // With no URL, the error drawable is shown from the start instead of the loading
        // placeholder.
        if (url.isEmpty()) {
            requestBuilder.placeholder(errorDrawable) // 没有图片时
        } else {
            requestBuilder.placeholder(holderDrawable) // 加载图片时
        }

        when (scaleType) {
            "centerInside" -> {
                requestBuilder.centerInside()
            }
            "fitXY" -> {
                // No crop transform is applied here, so the bitmap keeps its full source size and
                // the ImageView's own scaleType decides how it fills the view.
                requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            }
            else -> {
                requestBuilder.centerCrop()
            }
        }
        requestBuilder.into(imageView)
    }

    /**
     * Uses the same request and placeholder rules as loadImage. The difference is the fitXY case,
     * which hands the decoded bitmap to a custom target so oversized long images can be shrunk
     * before display.
     */
    @JvmStatic
    @BindingAdapter(value = ["longImageUrl", "placeHolder", "error", "scaleType"], requireAll = false)
    fun loadLongImage(imageView: ImageView, imageUrl: String?, holderDrawable: Drawable?, errorDrawable: Drawable?, scaleType: String? = "centerCrop") {
        var url = imageUrl ?: ""
        var requestBuilder: GlideRequest<Bitmap> = GlideApp.with(imageView.context)
            .asBitmap()
            .load(url)
            .error(errorDrawable)
        if (url.isEmpty()) {
            requestBuilder.placeholder(errorDrawable)//没有图片时
        } else {
            requestBuilder.placeholder(holderDrawable)//加载图片时
        }

        when (scaleType) {
            "centerInside" -> {
                requestBuilder.centerInside().into(imageView)
            }
            "fitXY" -> {
                requestBuilder
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            //拿到bitmap，setImagebitmap
                            val with = bitmap.width
                            val height = bitmap.height
                            // A bitmap wider or taller than the limit returned by DeviceUtils is
                            // resampled instead of being set directly.
                            val maxLimit = DeviceUtils.getOpenglRenderLimitValue()
                            if (with > maxLimit || height > maxLimit) {
                                // Example: a 1080x9000 bitmap with a limit of 4096 gets a target
                                // height of 4096 and a target width equal to the view's width.
                                var targetHeight = if (height > maxLimit) maxLimit else height
                                // Before layout has measured the view, its width is 0, so the
                                // screen width is used as the target instead.
                                var targetWith = if (imageView.measuredWidth == 0) DeviceUtils.getScreenWidth(imageView.context).toInt() else imageView.measuredWidth
                                imageView.setImageBitmap(DeviceUtils.decodeSampledBitmap(bitmap, targetWith, targetHeight))
                            } else {
                                imageView.setImageBitmap(bitmap)
                            }
                        }
                    })
            }
            else -> {
                requestBuilder.centerCrop().into(imageView)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("seekBarProgress")
    fun seekBarProgress(audioSeekBar: AudioSeekBar, progress: Int) {
        audioSeekBar.progress = progress
    }

    /**
     * Both attributes are required, so the adapter runs only when the layout binds the current
     * position and the total duration together.
     */
    @JvmStatic
    @BindingAdapter(value = ["currentDuration", "durationTotal"], requireAll = true)
    fun updateProgress(audioSeekBar: AudioSeekBar, currentDuration: Int, durationTotal: Int) {
        audioSeekBar.setThumbValue(currentDuration, durationTotal)
    }

    @JvmStatic
    @BindingAdapter("animRun")
    fun setAnimDrawableRun(textView: TextView, animRun: Boolean = false) {
        if (animRun) {
            // compoundDrawables is ordered left, top, right, bottom, so index 0 is the drawable on
            // the left. Nothing happens when that slot is empty.
            if (textView.compoundDrawables != null && textView.compoundDrawables.isNotEmpty() && textView.compoundDrawables[0] != null) {
                // Expects the left drawable to be an AnimationDrawable. A false animRun never
                // stops an animation that is already running.
                val animationDrawable = textView.compoundDrawables[0] as AnimationDrawable
                if (!animationDrawable.isRunning)
                    animationDrawable.start()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("barRotationRun")
    fun setBarRotationRun(view: View, barRotationRun: Boolean = false) {
        // Tilts the view 40 degrees around its top-left corner, and fillAfter holds it at the
        // tilted angle.
        if (barRotationRun) {
            var rotationBackAnim = RotateAnimation(
                0F, 40F, Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F
            )
            rotationBackAnim.interpolator = AccelerateInterpolator()
            rotationBackAnim.duration = 600
            rotationBackAnim.fillAfter = true
            view.startAnimation(rotationBackAnim)
        } else {
            // The view only swings back if an animation is still attached, for example from an
            // earlier true binding. This keeps an initial false from animating a view that was
            // never tilted.
            if (view.animation == null) return
            var rotationAnim = RotateAnimation(
                40F, 0F, Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F
            )
            rotationAnim.interpolator = DecelerateInterpolator()
            rotationAnim.duration = 600
            rotationAnim.fillAfter = true
            view.startAnimation(rotationAnim)
        }
    }

    @JvmStatic
    @BindingAdapter("isBold")
    fun setBold(textView: TextView, isBold: Boolean = false) {
        if (isBold) {
            // Passing a null typeface applies the style to the default typeface, so any custom
            // font on the view is replaced.
            textView.setTypeface(null, Typeface.BOLD)
        } else {
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    @JvmStatic
    @BindingAdapter("loadingBackgroundColor")
    @SuppressLint("ResourceAsColor")
    fun setLoadingBackgroundColor(layout: FrameLayout, @ColorRes color: Int = R.color.colorWhite) {
        // A bound value of 0 is treated as unset and falls back to the white colour resource,
        // resolved through the context.
        if (color == 0) {
            layout.setBackgroundColor(layout.context.color(R.color.colorWhite))
        } else {
            layout.setBackgroundColor(color)
        }
    }

    @JvmStatic
    @BindingAdapter("rangeColorStart", "rangeColorEnd", "rangeColor")
    fun setRangeColor(textView: TextView, start: Int, end: Int, @ColorRes color: Int) {
        // Wraps the text the view currently holds, so this adapter must run after the text is set.
        // Otherwise the span is lost when the text is replaced.
        val style = SpannableString(textView.text)
        // The range is start inclusive and end exclusive and must lie within the text. Example:
        // with "Hello world", start 0 and end 5 colour "Hello". The exclusive flags stop text
        // typed at either edge from taking the colour.
        style.setSpan(ForegroundColorSpan(textView.resources.getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = style
    }

    @JvmStatic
    @BindingAdapter("rotationRun")
    fun setRotationRun(view: View, rotationRun: Boolean = false) {
        if (rotationRun) {
            // Spins the view one full turn around its centre every 4 seconds at a constant speed,
            // repeating until cleared.
            val rotationAnim = RotateAnimation(
                0F, 360F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F
            )
            rotationAnim.interpolator = LinearInterpolator()
            rotationAnim.duration = 4000
            rotationAnim.repeatCount = Animation.INFINITE
            rotationAnim.fillAfter = true
            view.startAnimation(rotationAnim)
        } else {
            // clearAnimation both stops the spin and drops the held end position.
            view.clearAnimation()
        }
    }

    @JvmStatic
    @BindingAdapter("selection")
    fun setSelection(editText: EditText, select: Int) {
        var lengthFilter: InputFilter.LengthFilter? = null
        // Only the first LengthFilter found is used to cap the cursor position.
        for (inputFilter in editText.filters) {
            if (inputFilter is InputFilter.LengthFilter) {
                lengthFilter = inputFilter
                break
            }
        }
        if (lengthFilter != null) {
            val maxLength = lengthFilter.max
            // Example: with a maximum length of 10, a requested selection of 15 places the cursor
            // at 10.
            if (select > maxLength) {
                editText.setSelection(maxLength)
            } else {
                editText.setSelection(select)
            }
        } else {
            editText.setSelection(select)
        }
    }

    @JvmStatic
    @BindingAdapter("isStartAnimal")
    fun startAnimal(imageView: ImageView, isStartAnimal: Boolean) {
        if (isStartAnimal) {
            // Expects the ImageView background to be an AnimationDrawable. A false value leaves
            // any running animation untouched.
            val animationDrawable = imageView.background as AnimationDrawable
            if (!animationDrawable.isRunning)
                animationDrawable.start()
        }
    }
}

/*
 * Makes a content view's height follow the bottom of the window's visible frame. The constructor
 * registers a global layout listener and caches the view's layout params. On each layout pass the
 * listener compares the visible bottom with the last applied value; only when it changed does it
 * write that value as the height and request layout.
 */
package com.pelvavex.redcamp.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityResizeUtil {
    private final void possiblyResizeChildOfContent() {
        int computeUsableHeight = this.computeUsableHeight();
        // Skipping unchanged values stops a loop: requestLayout causes another global layout pass,
        // which finds the same height and does nothing.
        if (computeUsableHeight != this.usableHeightPrevious) {
            ViewGroup.LayoutParams layoutParams = this.frameLayoutParams;
            if (this.frameLayoutParams == null) {
                Intrinsics.throwNpe();
            }

            // The cached params are the view's own object, so writing height here changes the
            // view, and requestLayout below applies it.
            layoutParams.height = computeUsableHeight;
            View childOfContent = this.mChildOfContent;
            if (this.mChildOfContent == null) {
                Intrinsics.throwNpe();
            }

            childOfContent.requestLayout();
            this.usableHeightPrevious = computeUsableHeight;
        }
    }

    // Bottom edge of the window's visible area, which shrinks while the soft keyboard is shown
    private final int computeUsableHeight() {
        Rect r = new Rect();
        View childOfContent = this.mChildOfContent;
        if (this.mChildOfContent == null) {
            Intrinsics.throwNpe();
        }

        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    public ActivityResizeUtil(View content) {
        super();
        // With null content nothing is stored or registered, so the instance has no effect.
        if (content != null) {
            this.mChildOfContent = content;
            View childOfContent = this.mChildOfContent;
            if (this.mChildOfContent == null) {
                Intrinsics.throwNpe();
            }

            ViewTreeObserver viewTreeObserver = childOfContent.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
                public final void onGlobalLayout() {
                    ActivityResizeUtil.this.possiblyResizeChildOfContent();
                }
            }));
            childOfContent = this.mChildOfContent;
            if (this.mChildOfContent == null) {
                Intrinsics.throwNpe();
            }

            this.frameLayoutParams = childOfContent.getLayoutParams();
        }

    }

    public View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass applies the height unless the visible bottom is 0.
     */
    public int usableHeightPrevious;
    public android.view.ViewGroup.LayoutParams frameLayoutParams;
    @NotNull
    public static final ActivityResizeUtil.Companion Companion = new ActivityResizeUtil.Companion();

    public static final class Companion {
        public final void assistActivity(@NotNull View content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            // No reference is kept here; the registered listener holds the instance.
            new ActivityResizeUtil(content);
        }

        public Companion() {
        }
    }
}

package com.pelvavex.redcamp;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Glide hands out the app's generated request types, as the image binders expect. */
@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {
    @Test
    public void requestsKeepTheGeneratedType() {
        GlideRequest<Bitmap> request = GlideApp.with(RuntimeEnvironment.getApplication())
                .asBitmap().load("https://training.example/a.png").placeholder(android.R.color.darker_gray).centerCrop();
        assertTrue(GlideApp.with(RuntimeEnvironment.getApplication()).load("x") instanceof GlideRequest);
        assertTrue(request.override(10, 10) instanceof GlideRequest);
    }
}

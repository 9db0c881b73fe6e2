/*
 * Round-trips a mixed Chinese and ASCII string through each pair of encrypt and decrypt or encode
 * and decode helpers in EncryDecryUtils, with a string key and with the application context.
 */
package com.dratania.ofa.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dratania.ofa.application.BocopApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BocopApplication.class)
public class EncryDecryUtilsTest {

    @Test
    public void encryptThenDecryptGivesBackTheText() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone-state permission and a fixed device id make the telephony service answer the
        // same way for the encrypting and the decrypting Context calls.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("867530912345678");
        String text = "支付 token 42";

        String aes = EncryDecryUtils.encryAES(text, "key");
        // The ciphertext must differ from the input, ruling out a pass-through.
        assertNotEquals(text, aes);
        assertEquals(text, EncryDecryUtils.decryAES(aes, "key"));
        assertEquals(text, EncryDecryUtils.decryAES(EncryDecryUtils.encryAES(text, app), app));
        assertEquals(text, EncryDecryUtils.decryBase64(EncryDecryUtils.encryBase64(text)));
        assertEquals(text, EncryDecryUtils.decodeBase64(EncryDecryUtils.encodeBase64(text)));
    }
}

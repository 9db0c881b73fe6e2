/*
 * Runs the pay SDK singleton under Robolectric through three steps that share one activity. First,
 * a payment made while no wallet is installed shows a dialog and starts no activity, and its
 * neutral button dismisses that dialog. Next, once the wallet package is registered with the
 * shadow package manager, the same payment starts an activity for result. That activity's deep
 * link carries the order string and the return scheme. Last, a return intent on that scheme passes
 * its type query value to the callback.
 */
package com.welmenix.pbpspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.example.elecpaysdk.ElecPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ElecPayTest {

    @Test
    public void payOrderAsksToDownloadTheWalletUntilItIsInstalledThenOpensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElecPay pay = ElecPay.getInstance();

        pay.payOrder(activity, "orderNo=42", "redcamp", 7);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is showing, nothing may have been started yet; this checks the
        // no-wallet branch, not just the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The dialog closes through messages on the main looper, so the queue is idled before its
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.welmenix.wallet";
        shadowOf(activity.getPackageManager()).installPackage(wallet);
        pay.payOrder(activity, "orderNo=42", "redcamp", 7);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Worked case: the order string "orderNo=42" with the scheme "redcamp" gives the query
        // orderNo=42&scheme=redcamp, and the request code 7 is also carried as an int extra.
        assertEquals("electronicpay://www.electronicpay.cn/mobile?orderNo=42&scheme=redcamp", intent.getDataString());
        assertEquals(7, intent.getIntExtra("wallet_return_to_fuxingyihao_result_code_key", 0));

        String[] type = new String[1];
        pay.handleIntentAndCallBack(new Intent().setData(Uri.parse("redcamp://pay?type=paid")), t -> type[0] = t);
        assertEquals("paid", type[0]);
    }
}

/*
 * Asks Android for runtime permissions or for screen-capture consent, and reports the answer to a
 * Callback or ResultReceiver the caller supplies. When no prompt is needed, the answer goes back
 * at once. Otherwise a view-less RequestFragment is added to the activity and the request is
 * stored on it. The fragment starts the prompt in onResume, delivers the result from its result
 * callback, and then removes itself. Granted capture consent is kept in a static field so that the
 * "screen" source of VideoCaptureController can read it later.
 */
package com.selbemex.webrtc;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.ResultReceiver;

/**
 * Runtime permissions and the screen-capture consent, asked through a headless fragment of the
 * activity so the answers come back to the caller.
 */
public class PermissionUtils {
    /**
     * Every RequestFragment uses this tag, and each request adds its own fragment, so several can
     * be attached under it at once.
     */
    private static final String FRAGMENT_TAG = "selbemex.permissions";
    /**
     * The request codes tell the two result callbacks which prompt they answer; a result with any
     * other code reaches no caller but still removes the fragment.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_SCREEN = 2;

    /** The consent data of the last granted screen capture, for the screen capturer. */
    public static Intent mediaProjectionPermissionResultData;

    public interface Callback {
        void invoke(String[] permissions, int[] grantResults);
    }

    /**
     * Answers at once when every permission is already held (or there is no activity to ask
     * through); otherwise the activity asks the user.
     */
    public static void requestPermissions(Context context, String[] permissions, Callback callback) {
        // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED, in the order of the permissions;
        // an empty array leaves allGranted true, so the callback gets two empty arrays at once.
        int[] grantResults = new int[permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = context.checkSelfPermission(permissions[i]);
            allGranted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        // A non-activity context cannot show the prompt, so the caller gets the current, possibly
        // denied, state instead.
        if (allGranted || !(context instanceof Activity)) {
            callback.invoke(permissions, grantResults);
            return;
        }
        // The commit is only scheduled, so on the main thread these fields are in place before
        // onResume reads them.
        RequestFragment fragment = RequestFragment.add((Activity) context);
        fragment.permissionsCallback = callback;
        fragment.pendingPermissions = permissions;
    }

    /** Asks for screen-capture consent; the receiver gets the activity result code. */
    public static void requestScreenPermission(Context context, ResultReceiver resultReceiver) {
        if (!(context instanceof Activity)) {
            resultReceiver.send(Activity.RESULT_CANCELED, null);
            return;
        }
        RequestFragment fragment = RequestFragment.add((Activity) context);
        fragment.screenReceiver = resultReceiver;
    }

    public static class RequestFragment extends Fragment {
        Callback permissionsCallback;
        String[] pendingPermissions;
        ResultReceiver screenReceiver;
        private boolean screenRequested;

        static RequestFragment add(Activity activity) {
            RequestFragment fragment = new RequestFragment();
            FragmentManager manager = activity.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where commit would throw.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void onResume() {
            super.onResume();
            // The fragment resumes again when the system dialog or consent screen closes, so
            // pendingPermissions is cleared and screenRequested set to keep it from asking twice;
            // the call below is Fragment's own requestPermissions.
            if (pendingPermissions != null) {
                requestPermissions(pendingPermissions, REQUEST_PERMISSIONS);
                pendingPermissions = null;
            } else if (screenReceiver != null && !screenRequested) {
                screenRequested = true;
                MediaProjectionManager manager = (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_PERMISSIONS && permissionsCallback != null) {
                permissionsCallback.invoke(permissions, grantResults);
            }
            remove();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_SCREEN && screenReceiver != null) {
                // Consent data is stored only on RESULT_OK, so a refusal keeps any earlier
                // consent; the receiver gets the result code either way, with no bundle.
                if (resultCode == Activity.RESULT_OK) {
                    mediaProjectionPermissionResultData = data;
                }
                screenReceiver.send(resultCode, null);
            }
            remove();
        }

        private void remove() {
            // getFragmentManager is null once the fragment is detached, and then there is nothing
            // to remove.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}

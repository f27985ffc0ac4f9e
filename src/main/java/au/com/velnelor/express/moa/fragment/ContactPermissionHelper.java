/*
 * Runs the contact-permission flow for ContactPickFragment with request code 1. If permission is
 * already held, it goes straight to the contact picker. If not, it either shows the fragment's
 * rationale dialog or asks the system. onPermissionResult handles the system's answer.
 */
package au.com.velnelor.express.moa.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class ContactPermissionHelper {

    private static final String[] contactsPermissions = {Manifest.permission.READ_CONTACTS};

    static void requestContactsPermission(ContactPickFragment host) {
        FragmentActivity activity = host.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, contactsPermissions)) {
            host.pickContact();

        } else if (PermissionUtils.shouldShowRequestPermissionRationale(host, contactsPermissions)) {
            // The dialog gets a callback that holds the fragment only weakly, so a dialog left
            // open does not keep a destroyed fragment in memory.
            host.showPermissionRationale(new WeakPermissionRequest(host));

        } else {
            /* Request new contact permission */
            host.requestPermissions(contactsPermissions, 1);
        }
    }

    static void onPermissionResult(ContactPickFragment host, int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                host.pickContact();

            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(host, contactsPermissions)) {
                host.showPermissionDenied();
            }
        }
    }

    private static final class WeakPermissionRequest implements PermissionRequest {

        private final WeakReference<ContactPickFragment> fragmentRef;

        private WeakPermissionRequest(ContactPickFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            ContactPickFragment fragment = fragmentRef.get();
            // The fragment may have been collected while the dialog was open; in that case
            // proceeding does nothing.
            if (fragment == null) return;

            fragment.requestPermissions(contactsPermissions, 1);
        }

        /**
         * Dismissing the rationale does nothing and makes no request.
         */
        @Override
        public void cancel() {
        }
    }
}

/*
 * Shows a co-browse page in a WebView inside a parent fragment and closes itself when the session
 * for its dialog stops being joinable. newInstance stores the URL and dialog id as arguments, and
 * onCreate and onCreateView read them back before the page loads. While the fragment is started it
 * locks the activity to its current orientation, and onStop restores the saved value. A local
 * broadcast receiver is registered in onResume and unregistered in onPause. Co-browse metadata
 * arriving for this dialog can ask the parent, through the callbacks resolved in onAttach, to
 * slide the fragment out.
 */
package com.evdedex.infra.messaging_ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.messaging.background.CoBrowseManager;
import com.evdedex.messaging.model.CoBrowseMetadata;

import org.jetbrains.annotations.NotNull;

public class CobrowseFragment extends Fragment {

    private static final String TAG = "CobrowseFragment";
    private WebView mWebView;
    private String mUrl;
    private String mDialogId;
    private LocalBroadcastReceiver mCobrowseReceivedReceiver;
    /**
     * The activity's requested orientation saved before locking; -1 means nothing has been saved
     * yet.
     */
    private int mOldOrientation = -1;
    /**
     * The last WebView permission request that was granted, kept so onRequestPermissionsResult can
     * grant it again; onPermissionRequestCanceled sets it back to null.
     */
    private PermissionRequest myRequest;

    private @NotNull
    NestedFragmentsContainerCallbacks mNestedFragmentsContainerCallbacks;

    public CobrowseFragment() {
        // Required empty public constructor
    }

    /**
     * Hold current orientation while displaying the Fragment
     */
    private void holdCurrentOrientation() {

        int config = getResources().getConfiguration().orientation;

        LPLog.INSTANCE.d(TAG, "holdCurrentOrientation: config = " + ((config == Configuration.ORIENTATION_PORTRAIT) ? "Configuration.ORIENTATION_PORTRAIT" : "Configuration.ORIENTATION_LANDSCAPE"));
        LPLog.INSTANCE.d(TAG, "holdCurrentOrientation: old orientation = " + requireActivity().getRequestedOrientation());

        // Saves only on the first call, so a later onStart, after the screen is already locked,
        // does not record the locked value as the one to restore.
        if (mOldOrientation == -1) {
            mOldOrientation = requireActivity().getRequestedOrientation();
        }
        LPLog.INSTANCE.d(TAG, "holdCurrentOrientation: Getting old orientation: " + mOldOrientation);

        // Any other configuration value leaves the requested orientation unchanged.
        if (config == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (config == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public static CobrowseFragment newInstance(@NotNull String url, @NotNull String dialogId) {
        CobrowseFragment fragment = new CobrowseFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate and onCreateView; the arguments bundle
        // is kept when the fragment is recreated.
        args.putString("dialogId", dialogId);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach, so the callbacks field is already set, possibly to the null object.
        mNestedFragmentsContainerCallbacks.setCobrowseMode(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // Falls back to a do-nothing implementation when the parent does not implement the
        // interface, so later calls on this field need no null check.
        mNestedFragmentsContainerCallbacks = (parentFragment instanceof NestedFragmentsContainerCallbacks) ?
                (NestedFragmentsContainerCallbacks) parentFragment : new NestedFragmentsContainerCallbacks.NullNestedFragmentsContainerCallbacks();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            mDialogId = getArguments().getString("dialogId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.lpmessaging_ui_cobrowse_layout, container, false);
        mWebView = rootView.findViewById(R.id.lpmessaging_ui_webview);
        // Reads the URL again because onCreate sets mUrl only when arguments exist.
        mUrl = getArguments().getString("url");

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Lets page media start without a user gesture.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // WebView callbacks can arrive after the fragment is detached, so the request is
                // ignored when there is no context.
                if (getContext() == null) return;

                // Only pages whose scheme, host and port match mUrl may get capture resources;
                // every other origin is denied.
                if (!isCobrowseOrigin(request.getOrigin())) {
                    LPLog.INSTANCE.i(TAG, "onPermissionRequest denied for origin " + request.getOrigin());
                    request.deny();
                    return;
                }

                myRequest = request;
                // Grants every requested resource at once; the loop below only logs whether the
                // app already holds the matching Android permissions.
                request.grant(request.getResources());
                for (String permission : request.getResources()) {
                    LPLog.INSTANCE.i(TAG, "onPermissionRequest " + permission);
                    switch (permission) {
                        case "android.webkit.resource.VIDEO_CAPTURE":
                            if (getContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                LPLog.INSTANCE.i(TAG, "onPermissionRequest CAMERA already GRANTED");
                            }

                            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                LPLog.INSTANCE.i(TAG, "onPermissionRequest READ_EXTERNAL_STORAGE already GRANTED");
                            }
                            break;
                        case "android.webkit.resource.AUDIO_CAPTURE":
                            if (getContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                LPLog.INSTANCE.i(TAG, "onPermissionRequest AUDIO_CAPTURE already GRANTED");
                            }
                            break;
                    }
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                if (getContext() == null) return;
                myRequest = null;
                // Dismisses the child dialog tagged "dialog", if one is showing, because its
                // request no longer exists.
                DialogFragment dialogFragment = (DialogFragment) getChildFragmentManager().findFragmentByTag("dialog");
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LPLog.INSTANCE.d(TAG, "onPageFinished sdk - " + Build.VERSION.SDK_INT);
                // The script returns the page markup, and the callback logs only its length; a
                // null result is logged as 0.
                mWebView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                        html -> {
                            LPLog.INSTANCE.d("HTML", "length: " + (html != null ? html.length() : 0));
                        });

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LPLog.INSTANCE.i(TAG, "PCI receive  error: " + error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LPLog.INSTANCE.i(TAG, "PCI receive http error: " + errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LPLog.INSTANCE.i(TAG, "PCI receive  redirect: " + url);
                // Returning false lets the WebView load each navigation itself; it is only logged.
                return false;
            }
        });

        // Third-party cookies are accepted only for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        mWebView.loadUrl(mUrl);

        // No-op click listener on the root view
        rootView.setOnClickListener(v -> {
        });
        return rootView;
    }

    /**
     * Handle on pause callback
     */
    @Override
    public void onPause() {
        super.onPause();

        // Null until onResume has run once.
        if (mCobrowseReceivedReceiver != null) {
            mCobrowseReceivedReceiver.unregister();
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Destroys the WebView before the view hierarchy is torn down.
            mWebView.destroy();
        }
        super.onDestroyView();
    }


    /**
     * @param requestCode  Request code
     * @param permissions  list of permission results
     * @param grantResults grant result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        switch (requestCode) {
            // Request code 101 is the audio request and 102 the camera request, as the log
            // messages show.
            case 101: {
                // If request is cancelled, the result arrays are empty.
                LPLog.INSTANCE.d(TAG, "onPermissionRequest PERMISSION FOR AUDIO");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myRequest.grant(myRequest.getResources());
                    mWebView.loadUrl(mUrl);
                }
            }
            case 102: {

            }
            break;
            // Any other request code returns without touching the stored request.
            default:
                return;
        }

        // Only request code 102 reaches this point without code 101's block running first; a
        // granted result grants the stored request again and reloads mUrl.
        LPLog.INSTANCE.d(TAG, "onPermissionRequest PERMISSION FOR CAMERA");
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            myRequest.grant(myRequest.getResources());
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Handle on resume callback
     */

    @Override
    public void onResume() {
        super.onResume();

        // Pairs with the unregister in onPause, so broadcasts are handled only while the fragment
        // is resumed.
        registerCobrowseReceivedReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Locks orientation on each start, and onStop releases it.
        holdCurrentOrientation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores only if an orientation was saved and the fragment is still attached to an
        // activity.
        if (mOldOrientation != -1 && getActivity() != null) {
            getActivity().setRequestedOrientation(mOldOrientation);
        }
    }

    protected void registerCobrowseReceivedReceiver() {
        // Create the Local Broadcast Receiver
        if (mCobrowseReceivedReceiver == null) {
            LPLog.INSTANCE.d(TAG, "CoBrowseLogic cobrowsefragment registerCobrowseReceivedReceiver");
            mCobrowseReceivedReceiver = new LocalBroadcastReceiver.Builder()
                    .addAction("BROADCAST_COBROWSE_RECEIVED")
                    .build((context, intent) -> {

                        String callbackDialogId = intent.getStringExtra("dialogId");
                        String brandId = intent.getStringExtra("brandId");

                        // Broadcasts for other dialogs are ignored; the dialog id comes from the
                        // fragment arguments.
                        if (mDialogId.equals(callbackDialogId)) {
                            CoBrowseMetadata coBrowseMetadata = CoBrowseManager.instance.getMetadata(brandId, callbackDialogId);
                            LPLog.INSTANCE.d(TAG, "CoBrowseLogic cobrowsefragment registerCobrowseReceivedReceiver brandId: " + brandId + " callback " + callbackDialogId
                                    + "   mDialogId:"
                                    + mDialogId
                                    + "   metdata: "
                                    + (coBrowseMetadata != null));

                            // Missing metadata keeps the fragment open; only metadata saying the
                            // session is not joinable closes it.
                            if (coBrowseMetadata != null) {
                                if (!coBrowseMetadata.isJoinable()) {
                                    slideOutCobrowseFragment();
                                }
                            }
                        }
                    });
        } else {
            mCobrowseReceivedReceiver.register();
        }
    }

    /**
     * Compares scheme and host without regard to case, plus the effective port. For example, an
     * origin with scheme https and explicit port 443 matches an https mUrl on the same host with
     * no port, because portOf gives 443 for both.
     */
    private boolean isCobrowseOrigin(Uri origin) {
        // A missing origin or URL never matches.
        if (origin == null || mUrl == null) return false;
        Uri base = Uri.parse(mUrl);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(base.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(base.getHost())
                && portOf(origin) == portOf(base);
    }

    /**
     * Returns the explicit port, or 443 for https and 80 for http; any other scheme without a port
     * gives -1, so two such URIs compare as equal.
     */
    private static int portOf(Uri uri) {
        int port = uri.getPort();
        if (port != -1) return port;
        if ("https".equalsIgnoreCase(uri.getScheme())) return 443;
        if ("http".equalsIgnoreCase(uri.getScheme())) return 80;
        return -1;
    }

    public boolean slideOutCobrowseFragment() {
        // Calls the parent only when nested; the result is always true whether or not anything
        // slid out.
        if (getParentFragment() != null) {
            mNestedFragmentsContainerCallbacks.slideOutCobrowseFragment();
        }
        return true;
    }
}

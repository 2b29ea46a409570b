/*
 * Fills the window with an empty FrameLayout and asks the ad SDK to show a splash ad inside it.
 * SDK events go to a listener held in a static field that a caller sets beforehand, as
 * QuadsAdModule does; a null listener is skipped. Countdown end, timeout and error finish the
 * activity. onDestroy drops both the container and the listener, so each listener serves one
 * launch.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quads.show.QuadsSDKManager;
import com.quads.show.callback.OnScreenAdCallback;

public class UniSplashActivity extends Activity {

    private FrameLayout frameLayout;

    private static OnScreenAdCallback mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(layoutParams);
        // The container is attached before loadSplashAd, so the SDK renders into a view that is
        // already in the window.
        setContentView(frameLayout);
        loadSplashAd();
    }


    public static void setCallback(OnScreenAdCallback callback) {
        mCallback = callback;
    }

    public void loadSplashAd() {

        // frameLayout must already be built, since it is the parent view of the ad.
        QuadsSDKManager.getInstance().showSplashScreenAd(this, frameLayout, new OnScreenAdCallback() {
            @Override
            public void onAdTimeSkip(String adsId) {
                if (mCallback != null) {
                    mCallback.onAdTimeSkip(adsId);
                }
            }

            @Override
            public void onAdTimeOver(String adsId) {
                if (mCallback != null) {
                    mCallback.onAdTimeOver(adsId);
                }
                // Each of the three ending events forwards first and then finishes, so the
                // listener hears the event before the screen closes.
                finish();
            }

            @Override
            public void onAdTimeOut(String adsId, String msg) {
                if (mCallback != null) {
                    mCallback.onAdTimeOut(adsId, msg);
                }
                finish();
            }

            @Override
            public void onAdError(String adsId, String code, String msg) {
                if (mCallback != null) {
                    mCallback.onAdError(adsId, code, msg);
                }
                finish();
            }

            @Override
            public void onAdShow(String adsId) {
                if (mCallback != null) {
                    mCallback.onAdShow(adsId);
                }
            }

            @Override
            public void onAdClicked(String adsId) {
                if (mCallback != null) {
                    mCallback.onAdClicked(adsId);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (frameLayout != null) {
            frameLayout = null;
        }
        if (mCallback != null) {
            // Because the static listener is cleared here, the next splash launch needs a new
            // setCallback.
            mCallback = null;
        }
        super.onDestroy();
    }


}

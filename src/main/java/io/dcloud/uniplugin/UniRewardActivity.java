/*
 * Shows a reward video ad as soon as the activity is created and relays every SDK event to a
 * listener held in a static field. setCallback must run before the events arrive; each relay skips
 * a null listener. Closing the ad or an error finishes the activity, and onDestroy clears the
 * listener, so one listener covers one launch.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.os.Bundle;

import com.quads.show.QuadsSDKManager;
import com.quads.show.callback.OnRewardVideoAdCallback;

public class UniRewardActivity extends Activity {
    /**
     * Static so a caller can set it before the activity instance exists; it is shared by all
     * instances.
     */
    private static OnRewardVideoAdCallback mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuadsSDKManager.getInstance().showRewardVideoAd(this, new OnRewardVideoAdCallback() {
            @Override
            public void onVideoComplete(String adsId) {
                if (mCallback != null) {
                    mCallback.onVideoComplete(adsId);
                }
            }

            @Override
            public void onCloseClicked(String adsId) {
                if (mCallback != null) {
                    mCallback.onCloseClicked(adsId);
                }
                // finish runs even without a listener, so the screen closes after the ad is
                // closed.
                finish();
            }

            @Override
            public void onRewardVerify(String adsId, boolean result, String code, String msg) {
                if (mCallback != null) {
                    mCallback.onRewardVerify(adsId, result, code, msg);
                }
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


    public static void setCallback(OnRewardVideoAdCallback callback) {
        mCallback = callback;
    }

    public void loadRewardAd() {

    }

    @Override
    protected void onDestroy() {
        if (mCallback != null) {
            // Clearing the static reference stops it from keeping the listener, and whatever it
            // captured, alive after this screen is gone. A later launch needs setCallback again.
            mCallback = null;
        }
        super.onDestroy();
    }

}

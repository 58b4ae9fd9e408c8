// Stand-in for the splash ad SDK, which can't be had here. With no ad network to ask, it shows a
// plain placeholder ad (one solid view with a word on it) for a fixed time, so that the app runs.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Loads a splash ad into adContainer: onADPresent, then onADTick with the milliseconds left once a
 * second, then onADDismissed; a click on skipContainer dismisses it at once. An empty app or
 * position id gets onNoAD instead.
 */
public class SplashAD {

    static final long DISPLAY_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final SplashADListener listener;

    private long millisLeft = DISPLAY_MS;

    private boolean dismissed;

    /**
     * timeoutInMs is ignored in this stub, unlike the real SDK, which gives up fetching an ad
     * after that long and reports no ad.
     */
    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId,
                    String posId, SplashADListener listener, int timeoutInMs) {
        this.listener = listener;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            handler.post(() -> listener.onNoAD(new AdError(4001, "no app or position id")));
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextSize(48);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(view -> listener.onADClicked());
        adContainer.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        skipContainer.setOnClickListener(view -> dismiss());
        handler.post(() -> {
            listener.onADPresent();
            tick();
        });
    }

    private void tick() {
        if (millisLeft <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(millisLeft);
        millisLeft -= 1000;
        handler.postDelayed(this::tick, 1000);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            handler.removeCallbacksAndMessages(null);
            listener.onADDismissed();
        }
    }
}

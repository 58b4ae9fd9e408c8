// Stand-in for the splash ad SDK, which can't be had here: see SplashAD.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** What a splash ad reports to the app, on the main thread. */
public interface SplashADListener {

    void onADPresent();

    void onNoAD(AdError adError);

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onADClicked();
}

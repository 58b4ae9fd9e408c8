/*
 * Splash screen that either shows a splash ad or, before the cutoff date, simply waits 1.5 seconds
 * and opens MainActivity. In the ad path, SplashAD reports back through this class's listener
 * callbacks: the tick updates the skip countdown, and a dismissal or a failed load leads to
 * goToMain. goToMain and the lifecycle methods share the isResumed flag, so that leaving for
 * MainActivity is deferred until the activity is in the foreground again. Back and home key codes
 * are consumed while this screen is shown.
 */
package com.vellatec.wifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.vellatec.DateCheck;
import com.vellatec.carrier.LogUtil;
import com.vellatec.mobiletestgood.acticity.wifi.R;

public class AppStartActivity extends BaseActivity implements SplashADListener{

    /**
     * Format for the countdown label; %d receives whole seconds left.
     */
    public static final String SKIP_TEXT = "点击跳过 %d";
    private TextView skipTextView;
    private RelativeLayout splashContainer;
    private SplashAD splashAD;
    private LinearLayout adLayout;

    //定时任务
    private void scheduleJump( double delaySeconds ){
        // Seconds become milliseconds, e.g. 1.5 gives 1500; the Handler is created on the calling
        // thread, so the task runs there.
        new Handler().postDelayed(new SplashJumpTask( this ), (int)( 1000 * delaySeconds ) );
    }

    private void loadSplashAd( Activity activity ,
                               ViewGroup adContainer,
                               View skipContainer,
                               String appId ,
                               String posId ,
                               SplashADListener splashADListener ,
                               int timeoutInMs ){
        // Passing this class as the listener routes every ad event to the callbacks below.
        this.splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, splashADListener, timeoutInMs );
    }

    @Override
    public void onADPresent() {
        LogUtil.log("AD_DEMO", "SplashADPresent");
        // Once the ad is showing, the placeholder layout is hidden and the ad container is shown.
        adLayout.setVisibility( View.GONE );
        this.splashContainer.setVisibility( View.VISIBLE );
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.log("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        goToMain();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        LogUtil.log("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds to the nearest second, e.g. 2600 ms becomes 3 and 2400 ms becomes 2.
        skipTextView.setText( String.format(SKIP_TEXT, Math.round( millisUntilFinished/1000f ) ));
    }

    @Override
    public void onADDismissed() {
        LogUtil.log("AD_DEMO", "SplashADDismissed");
        goToMain();
    }

    @Override
    public void onADClicked(){
        LogUtil.log("AD_DEMO", "SplashADClicked");
    }

    /**
     * If the activity is in the foreground, it moves on now; otherwise it sets isResumed so that
     * the next onResume calls back here and moves on then.
     */
    private void goToMain(){
        if( isResumed ){
            startActivity( new Intent( this ,MainActivity.class ));
            finish();
        }else{
            isResumed = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.app_start_view );

        adLayout = (LinearLayout ) findViewById(R.id.splash_ad_layout);
        splashContainer = (RelativeLayout) findViewById(R.id.splashview);
        skipTextView = (TextView )findViewById(R.id.skipView);

        // After the cutoff, the ad path is taken and the skip view is passed to SplashAD; before
        // it, the skip label is hidden and a timed jump is used.
        if( DateCheck.isAfterCutoffDate() ) {
            skipTextView.setVisibility( View.VISIBLE );
            //开始启动广告
            this.loadSplashAd(activity, this.splashContainer, this.skipTextView, "YOUR_APP_ID", "YOUR_POS_ID", this, 0 );
        }else{
            skipTextView.setVisibility( View.GONE );
            this.scheduleJump( 1.5d );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows these keys so the splash cannot be left before it hands off.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * False after onPause; set true by onResume or by a goToMain that arrives while paused, which
     * then acts as a pending-jump marker.
     */
    public boolean isResumed;

    @Override
    protected void onPause(){
        super.onPause();
        this.isResumed = false;
    }

    @Override
    protected void onResume(){
        super.onResume();
        // A true value here can only come from a deferred goToMain, because onPause cleared it, so
        // the pending jump now completes.
        if ( isResumed ){
            goToMain();
        }
        this.isResumed = true;
    }

}

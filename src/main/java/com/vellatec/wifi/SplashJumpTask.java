/*
 * Runnable that opens MainActivity from the splash activity and then finishes the splash.
 */
package com.vellatec.wifi;

class SplashJumpTask implements Runnable {

    final AppStartActivity activity;

    SplashJumpTask(AppStartActivity activity) {
        this.activity = activity;
    }

    public void run(){
        this.activity.openActivity( MainActivity.class );
        this.activity.finish();
    }

}

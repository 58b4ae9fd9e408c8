/*
 * Background loop that, while MainActivity.polling is true, sleeps for the interval and then sends
 * message 100 to pollHandler, so the rescan runs on that handler's thread.
 */
package com.vellatec.wifi;

class RefreshThread extends Thread {

    final MainActivity activity;

    final int intervalSeconds ;

    RefreshThread(MainActivity activity ,int intervalSeconds ) {
        this.activity = activity;
        this.intervalSeconds = intervalSeconds;
    }

    public void run(){
        // The flag is checked only before each sleep, so one more message can arrive after
        // onDestroy.
        while( this.activity.polling ){
            try {
                // E.g. 10 seconds becomes 10000 ms; if interrupted, the message is still sent.
                Thread.sleep( this.intervalSeconds * 1000 );
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.pollHandler.sendEmptyMessage( 100 );
        }
    }

}

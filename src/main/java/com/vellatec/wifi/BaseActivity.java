/*
 * Base for the app's activities: on creation it sets the window format to RGBA_8888 and caches the
 * activity itself and its Resources in protected fields.
 */
package com.vellatec.wifi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

// 后面的项目都从这个类继承
public class BaseActivity extends FragmentActivity {

    // 打开一个新的界面
    protected void openActivity(Class<?> activityClass) {
        // activity is assigned in onCreate, so this must not be called before super.onCreate has
        // run.
        Intent intent = new Intent(activity, activityClass);
        startActivity(intent);
    }

    /**
     * 当前activity
     */
    protected Activity activity;

    /**
     * 上下文相应的资源
     */
    protected Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat( PixelFormat.RGBA_8888);
        activity = this;
        resources = this.activity.getResources();
    }

}

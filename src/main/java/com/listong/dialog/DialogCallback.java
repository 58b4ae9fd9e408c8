/*
 * WifiDialog dismisses itself before calling either method, and calls onConfirm only after connect
 * has returned.
 */
package com.listong.dialog;

/**
 * WIFI 对话框的结果：取消或连接
 */
public interface DialogCallback {

    void onCancel();

    void onConfirm();
}

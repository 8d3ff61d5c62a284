package com.alledex.common.three;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.base.CBaseModel;

/**
 * <p>
 * ARouter跳转工具类
 * </p>
 */
public class CRouterUtils {
    /**
     * 直接跳转
     *
     * @param path 跳转到对应的地址
     */
    public static void navigate(String path) {
        // Any exception from building or navigating is printed and swallowed, so callers get no
        // signal that nothing opened.
        try {
            ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带bundle值跳转
     *
     * @param path    跳转到对应的地址
     * @param bundle  传给下一跳转界面对应的内容
     */
    public static void navigateWithBundle(String path, Bundle bundle) {
        try {
            // Every entry in the bundle becomes an extra of the target screen.
            ARouter.getInstance().build(path).with(bundle).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带Int值
     *
     * @param path  跳转到对应的地址
     * @param key   下一界面唯一标识
     * @param value 传给下一跳转界面对应的内容
     */
    public static void navigateWithInt(String path, String key, int value) {
        try {
            ARouter.getInstance().build(path).withInt(key, value).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带String值
     *
     * @param path  跳转到对应的地址
     * @param key   下一界面唯一标识
     * @param value 传给下一跳转界面对应的内容
     */
    public static void navigateWithString(String path, String key, String value) {
        try {
            ARouter.getInstance().build(path).withString(key, value).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带Serializable值
     *
     * @param path  跳转到对应的地址
     * @param key   下一界面唯一标识
     * @param value 传给下一跳转界面对应的内容
     */
    public static void navigateWithSerializable(String path, String key, CBaseModel value) {
        try {
            // CBaseModel must stay Serializable, or this call no longer compiles.
            ARouter.getInstance().build(path).withSerializable(key, value).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通跳转
     */
    public static void startActivity(FragmentActivity context, Class<?> activity) {
        try {
            // A plain explicit Intent that bypasses ARouter; because the caller is an activity, no
            // new-task flag is needed.
            Intent mIntent = new Intent(context, activity);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

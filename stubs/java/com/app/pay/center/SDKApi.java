// Stand-in for the second billing SDK. It reads the app's settings from its asset for real, writes
// its logs to android.util.Log (its log server is not rebuilt) and takes no payment: a purchase
// fails as unpaid unless a test sets another result through setPayResult.
package com.app.pay.center;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.app.pay.core.ApiCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SDKApi {
    private static final String CONFIG_FILE = "uletxsdkconfig.txt";
    private static Properties appInfo;
    private static int payResult = 1;

    public static void setPayResult(int code) {
        payResult = code;
    }

    public static void initUSDK(Activity activity) {
        appInfo = load(activity, CONFIG_FILE);
    }

    public static String getConfigString(Context context, String file, String key) {
        Properties config = load(context, file);
        return config == null ? null : config.getProperty(key);
    }

    public static String getAppInfo(String key) {
        return appInfo == null ? null : appInfo.getProperty(key);
    }

    public static void saveLogInfo(Context context, String name, String data, String sessionId,
            String ext) {
        Log.i("SDKApi", name + " " + data + " " + sessionId + " " + ext);
    }

    public static void startPay(String gameOrderId, String fee, String userId, String appName,
            String extra, String payCode, String payId, String goodsName, String goodsCount,
            String orderInfo, Activity activity, ApiCallback callback) {
        callback.onFinished(payResult, "payCode=" + payCode + "&fee=" + fee);
    }

    private static Properties load(Context context, String file) {
        try (InputStream in = context.getAssets().open(file)) {
            Properties config = new Properties();
            config.load(new InputStreamReader(in, "UTF-8"));
            return config;
        } catch (IOException e) {
            return null;
        }
    }
}

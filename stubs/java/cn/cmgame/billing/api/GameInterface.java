// Stand-in for the carrier billing SDK. It takes no payment: a purchase fails as unpaid unless a
// test sets another result through setBillingResult. Like the SDK, it answers on the main looper
// after doBilling returns.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Passes each purchase the result code held in a static field, posted to the main looper. It shows
 * an exit confirmation dialog, reports music as always on and shows a toast in place of more
 * games.
 */
public class GameInterface {
    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    private static int billingResult = 2;

    public static void setBillingResult(int resultCode) {
        billingResult = resultCode;
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, int useSms, int repeated, final String billingIndex,
            String cpParam, final IPayCallback callback) {
        final int resultCode = billingResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onResult(resultCode, billingIndex, null);
            }
        });
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .show();
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    public static void viewMoreGames(Context context) {
        Toast.makeText(context, "更多游戏暂不可用", Toast.LENGTH_SHORT).show();
    }
}

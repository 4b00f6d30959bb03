// Stand-in for the SnowFish SDK: it keeps no state, and its exit asks whether to quit in a dialog.
package com.snowfish.cn.ganga.offline.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class SFCommonSDKInterface {
    public static void onInit(Activity activity) {
    }

    public static void onExit(Activity activity, final SFGameExitListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onGameExit(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onGameExit(false);
                    }
                })
                .show();
    }
}

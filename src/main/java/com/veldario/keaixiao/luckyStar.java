/*
 * Hosts the native game library in a Cocos2d-x activity and routes in-app purchases from the game
 * to a billing SDK, then reports the outcome back. `sdkPayReq` packs price, user id and buy index
 * into a message for `BillHandler`, which is created in `onCreate`. The handler maps the index
 * onto pay-code fields and records the price. It then starts `GameInterface.doBilling` with a
 * fresh callback. Each callback outcome logs an '&'-joined record through `SDKApi.saveLogInfo`
 * (cancel excepted), sets the static `buyResult`, calls native `payBackCall` and shows a toast.
 * `onCreate` must run before any purchase request, because it sets `app`, `mContext` and
 * `BillHandler`.
 */
package com.veldario.keaixiao;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.app.pay.center.SDKApi;
import com.app.pay.core.ApiCallback;
import com.snowfish.android.ahelper.APaymentUnity;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFGameExitListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;

public class luckyStar extends Cocos2dxActivity{
    /**
     * Set in `onCreate` and null before it. Used as the toast context, by `rtnActivity` and by
     * `getXlyUserId`.
     */
    public static luckyStar app;
    /**
     * Same instance as `app`, kept as a `Context` for `viweMoreGame`.
     */
    private static Context mContext;
    //sdk变量

    public static Handler BillHandler;
    private static Handler jniHandler;

    /**
     * `getSdkID` compares the `PAYSDKID` app-info string against the `Str` constants and returns
     * the matching int.
     */
    protected static final int XLYSDK = 1;       //星乐园
    protected static final String XLYSDKStr = "android_xly";
    protected static final int YLTXSDK = 0;      //优乐天下
    protected static final String YLTXSDKStr = "android_uletx";

    protected static final int GUI_STOP_NOTIFIER = 0x108;
    protected static final int GUI_THREADING_NOTIFIER = 0x109;

    public int intCounter = 0;
    private static final int HANDER_VIDEO_PLAY = 3;
    private static final int HANDER_SD_WARNING = 4;


    /**
     * Purchase state polled through `getPayResult`. It is -1 while a request is pending, 1 on
     * success, 2 on failure and 0 on cancel, where cancel comes only from the `GameInterface`
     * callback.
     */
    private static int buyResult = -1;
    /**
     * Numeric form of the requested buy index, handed back unchanged to `payBackCall` so the
     * native side knows which item the result belongs to.
     */
    public static int g_buyIndex = 0;
    public static int g_paySDKSelect = XLYSDK;
    private static String resourceDBPath = "";

    static {
        // Runs in the static initializer, so the native methods declared below are bound before
        // any code in this class can call them.
        System.loadLibrary("luckyStar");
    }
    /**
     * `mContext` and `app` are assigned before SDK init and handler creation, so static helpers
     * that use them work from here on.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;
        app = this;

        // `GameInterface` is initialized before `BillHandler` exists, so no billing request can
        // reach the SDK before initialization.
        init_JD_migu_SDK();

        // 支付请求处理：按购买项选择计费点并发起计费
        BillHandler = new Handler() {
            // The handler is built with no `Looper` argument in `onCreate`, so `handleMessage`
            // runs on the UI thread. This is what lets the pay callbacks show toasts even when
            // `sdkPayReq` is called from another thread.
            @SuppressWarnings("unchecked")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 2 is the only handled type. `msg.obj` must be an `ArrayList<String>`
                    // holding price, user id and buy index in that order, as `sdkPayReq` builds
                    // it.
                    case  2:
                        ArrayList<String> par=(ArrayList<String>) msg.obj;
                        Log.e("冲值参数","价格："+par.get(0)+"用户ＩＤ"+par.get(1)+"购买项"+par.get(2));
                        String buyIndex=par.get(2);
                        // `Integer.parseInt` throws `NumberFormatException` on a non-numeric
                        // index. `g_buyIndex` is the first field to change, so no other state is
                        // touched in that case.
                        g_buyIndex=Integer.parseInt(buyIndex);
                        // The chain compares strings, not numbers. For "3" it sets `mPaycode`
                        // "003", `mPaycodeId` "2" and `UL_payID` "2". An index like "03" parses to
                        // 3 for `g_buyIndex` but matches no branch, and neither does anything
                        // outside "1"–"10". Either way the four fields keep their previous values,
                        // which are null on the first request.
                        if (buyIndex.equals("1"))
                        {
                            mProductNum = 1;
                            mPaycode = mPaycode1;
                            mPaycodeId= mPaycodeId1;
                            UL_payID = ULmPaycode1;
                        }
                        else if (buyIndex.equals("2"))
                        {
                            mProductNum = 2;
                            mPaycode = mPaycode2;
                            mPaycodeId=mPaycodeId2;
                            UL_payID = ULmPaycode2;
                        }
                        else if (buyIndex.equals("3"))
                        {
                            mProductNum = 3;
                            mPaycode = mPaycode3;
                            mPaycodeId=mPaycodeId3;
                            UL_payID = ULmPaycode3;
                        }
                        else if (buyIndex.equals("4"))
                        {
                            mProductNum = 4;
                            mPaycode = mPaycode4;
                            mPaycodeId=mPaycodeId4;
                            UL_payID = ULmPaycode4;
                        }
                        else if (buyIndex.equals("5"))
                        {
                            mProductNum = 5;
                            mPaycode = mPaycode5;
                            mPaycodeId=mPaycodeId5;
                            UL_payID = ULmPaycode5;
                        }
                        else if (buyIndex.equals("6"))
                        {
                            mProductNum = 6;
                            mPaycode = mPaycode6;
                            mPaycodeId=mPaycodeId6;
                            UL_payID = ULmPaycode6;
                        }
                        else if (buyIndex.equals("7"))
                        {
                            mProductNum = 7;
                            mPaycode = mPaycode7;
                            mPaycodeId=mPaycodeId7;
                            UL_payID = ULmPaycode7;
                        }
                        else if (buyIndex.equals("8"))
                        {
                            mProductNum = 8;
                            mPaycode = mPaycode8;
                            mPaycodeId=mPaycodeId8;
                            UL_payID = ULmPaycode8;
                        }
                        else if (buyIndex.equals("9"))
                        {
                            mProductNum = 9;
                            mPaycode = mPaycode9;
                            mPaycodeId=mPaycodeId9;
                            UL_payID = ULmPaycode9;
                        }
                        else if (buyIndex.equals("10"))
                        {
                            mProductNum = 10;
                            mPaycode = mPaycode10;
                            mPaycodeId=mPaycodeId10;
                            UL_payID = ULmPaycode10;
                        }
                        // Reset to pending before billing starts, so a poller never reads the
                        // previous purchase's result for this one.
                        luckyStar.buyResult = -1;
                        // The price string is taken as hundredths. The int is cast to float before
                        // dividing, so "600" gives 6.0 and "150" gives 1.5 rather than 1.
                        payMoneyAmont= (float)Integer.parseInt(par.get(0))/100;
                        // A new callback is made per request. It reads `mPaycodeId` and
                        // `payMoneyAmont` when it fires, not when it is created, so the record
                        // reflects the latest request's values.
                        gd_billingCallback = new GameInterface.IPayCallback() {
                            @Override
                            public void onResult(int resultCode, String billingIndex, Object obj) {
                                // `resultCode` 1 is success and 2 is failure. Every other code
                                // goes to the default branch and is treated as a cancel.
                                switch (resultCode)
                                {
                                    case 1:      //计费成功
                                        String result1 = "购买道具：[" + billingIndex + "] 成功！";
                                        try
                                        {
                                            // Builds a fixed-order key=value record joined by '&'.
                                            // Keys without data are still written empty, so every
                                            // record has the same key set. `state=1` marks
                                            // success.
                                            String strObj = "";
                                            strObj += "appName=" + gameAppName;
                                            strObj += "&";
                                            strObj += "sdkName=" + SDK_Name;
                                            strObj += "&";
                                            strObj += "version=" + AppVersion;
                                            strObj += "&";
                                            strObj += "channelName=" + channelName;
                                            strObj += "&";
                                            strObj += "channelCode=" + g_channelid;
                                            strObj += "&";
                                            strObj += "operatorName=";
                                            strObj += "&";
                                            strObj += "payCode=" + mPaycodeId;
                                            strObj += "&";
                                            strObj += "cmd=";
                                            strObj += "&";
                                            strObj += "port=";
                                            strObj += "&";
                                            strObj += "sheng=";
                                            strObj += "&";
                                            strObj += "IMEI=";
                                            strObj += "&";
                                            strObj += "tel=";
                                            strObj += "&";
                                            strObj += "state=1";
                                            strObj += "&";
                                            strObj += "orderID=";
                                            strObj += "&";
                                            // Formats the current local time to the second with
                                            // the device's default time zone.
                                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            strObj += "orderDate=" + df.format(new Date());
                                            strObj += "&";
                                            strObj += "price=" + payMoneyAmont;
                                            strObj += "&";
                                            strObj += "payType=" + 0;//计费sdk计费方式标记为0
                                            // The session id from `SDKApi` app info tags the log
                                            // entry.
                                            String SESSIONID = SDKApi.getAppInfo("SESSIONID");
                                            SDKApi.saveLogInfo(luckyStar.this, "payData", strObj, SESSIONID, "ext2");
                                        }
                                        catch(Exception e)
                                        {

                                        }

                                        // `buyResult` is set before `payBackCall`, so native code
                                        // that polls `getPayResult` during that call already sees
                                        // the final value.
                                        luckyStar.buyResult = 1;
                                        luckyStar.payBackCall(luckyStar.g_buyIndex, 1);
                                        result1 = "购买成功！";
                                        Toast.makeText(app, result1, Toast.LENGTH_SHORT).show();
                                        break;
                                    case 2:      //计费失败
                                        // Failure writes the same record as success, differing
                                        // only in `state=0`.
                                        result1 = "购买道具：[" + billingIndex + "] 失败！";
                                        try
                                        {
                                            String strObj = "";
                                            strObj += "appName=" + gameAppName;
                                            strObj += "&";
                                            strObj += "sdkName=" + SDK_Name;
                                            strObj += "&";
                                            strObj += "version=" + AppVersion;
                                            strObj += "&";
                                            strObj += "channelName=" + channelName;
                                            strObj += "&";
                                            strObj += "channelCode=" + g_channelid;
                                            strObj += "&";
                                            strObj += "operatorName=";
                                            strObj += "&";
                                            strObj += "payCode=" + mPaycodeId;
                                            strObj += "&";
                                            strObj += "cmd=";
                                            strObj += "&";
                                            strObj += "port=";
                                            strObj += "&";
                                            strObj += "sheng=";
                                            strObj += "&";
                                            strObj += "IMEI=";
                                            strObj += "&";
                                            strObj += "tel=";
                                            strObj += "&";
                                            strObj += "state=0";
                                            strObj += "&";
                                            strObj += "orderID=";
                                            strObj += "&";
                                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            strObj += "orderDate=" + df.format(new Date());
                                            strObj += "&";
                                            strObj += "price=" + payMoneyAmont;
                                            strObj += "&";
                                            strObj += "payType=" + 0;
                                            String SESSIONID = SDKApi.getAppInfo("SESSIONID");
                                            SDKApi.saveLogInfo(luckyStar.this, "payData", strObj, SESSIONID, "ext2");
                                        }
                                        catch(Exception e)
                                        {

                                        }
                                        // Failure is reported to native code with code 2, matching
                                        // the value stored in `buyResult`.
                                        luckyStar.buyResult = 2;
                                        luckyStar.payBackCall(luckyStar.g_buyIndex, 2);
                                        result1 = "领取失败！";
                                        Toast.makeText(app, result1, Toast.LENGTH_SHORT).show();

                                        break;
                                    // Cancel, or any unrecognized code, writes no log record and
                                    // reports 0.
                                    default:
                                        result1 = "购买道具：[" + billingIndex + "] 取消！";
                                        luckyStar.buyResult = 0;
                                        luckyStar.payBackCall(luckyStar.g_buyIndex, 0);

                                        result1 = "领取失败！";
                                        Toast.makeText(app, result1, Toast.LENGTH_SHORT).show();
                                        Log.e("支付回调","SFCommonSDKInterface.pay onCanceled！！");
                                        break;
                                }
                            }
                        };
                        // Starts billing for the `mPaycode` chosen above. The outcome is delivered
                        // to `gd_billingCallback`, which in turn drives `buyResult` and
                        // `payBackCall`.
                        GameInterface.doBilling(luckyStar.this, 2, 2, mPaycode, null, gd_billingCallback);
                        break;
                    default:
                        break;
                }
                // Passes the message on to the base `Handler` after the switch.
                super.handleMessage(msg);
            }
        };

    }

    /**
     * Returns the activity stored by `onCreate` as a plain `Object`, or null if `onCreate` has not
     * run.
     */
    public static Object rtnActivity()
    {
        return app;
    }


    public void init_JD_migu_SDK()
    {
        // Called from `onCreate` before `BillHandler` is created.
        GameInterface.initializeApp(this);
    }

    /**
     * Hands the exit decision to the `GameInterface` exit flow. On confirm it notifies native code
     * with 1, finishes the activity, then ends the process with `System.exit(0)`. On cancel
     * nothing happens and the game continues.
     */
    private void exitGame() {
        GameInterface.exit(this, new GameInterface.GameExitCallback() {
            public void onConfirmExit() {
                // Native code is told first, while the activity is still alive, because `finish`
                // and `System.exit` follow immediately.
                luckyStar.nativeEndGame(1);
                luckyStar.this.finish();
                System.exit(0);
            }

            public void onCancelExit() {
            }
        });
    }

    public boolean isMusicEnabled() {
        // The music setting is taken from the billing SDK rather than stored here.
        return GameInterface.isMusicEnabled();
    }

    /**
     * Always returns 0. It relies on `mContext`, so it is valid only after `onCreate`.
     */
    public static int viweMoreGame() {
        GameInterface.viewMoreGames(mContext);// 更多游戏
        return 0;
    }

    //////////////优乐天下计费SDK接口///////////////////////////////////


    String g_channelid = "";
    /**
     * Holds the callback of the most recent request, replaced each time `BillHandler` handles a
     * purchase.
     */
    GameInterface.IPayCallback gd_billingCallback;

    //优乐天下SDK初始化
    public void init_YLTX_SDK()
    {
        // Initializes `SDKApi`, then reads `channelid` from its config file. Until this runs,
        // `g_channelid` is empty and every log record carries an empty `channelCode`.
        SDKApi.initUSDK(this);
        g_channelid = SDKApi.getConfigString(this, "uletxsdkconfig.txt", "channelid");

    }

    /**
     * Returns YLTXSDK only when PAYSDKID equals YLTXSDKStr. A null or any other value selects
     * XLYSDK.
     */
    public static int getSdkID()
    {
        int selectSdkID = XLYSDK;
        String PAYSDKID = SDKApi.getAppInfo("PAYSDKID");

        if (PAYSDKID == null) {
            selectSdkID = XLYSDK;
        } else {
            if (PAYSDKID.equals(YLTXSDKStr)) {
                selectSdkID = YLTXSDK;
            } else {
                selectSdkID = XLYSDK;
            }
        }
        return selectSdkID;
    }

    /**
     * Fixed descriptive values written into every payment log record.
     */
    private String channelName = "万世ww";      //渠道名称
    private String gameAppName = "可爱消";      //游戏名称
    private String SDK_Name ="咪咕三网融合" ;    //SDK名称
    private String AppVersion = "1.0";          //软件版本
    // 计费点
    private String ULmPaycode1 = "0";           //第一个计费点
    /**
     * The `ULmPaycode` values become `UL_payID`, which `startPay` passes to `SDKApi.startPay`.
     */
    private String ULmPaycode2 = "1";           //第二个计费点
    private String ULmPaycode3 = "2";           //第三个计费点
    private String ULmPaycode4 = "3";           //第四个计费点
    private String ULmPaycode5 = "4";           //第五个计费点
    private String ULmPaycode6 = "5";           //第六个计费点
    private String ULmPaycode7 = "6";           //第七个计费点
    private String ULmPaycode8 = "7";           //第八个计费点
    private String ULmPaycode9 = "8";           //第九个计费点
    private String ULmPaycode10 = "9";          //第十个计费点
    private String ULmPaycode11 = "10";
    private String ULmPaycode12 = "11";


    /**
     * The `mPaycode` values become `mPaycode`, the billing code passed to both `doBilling` and
     * `SDKApi.startPay`.
     */
    private String mPaycode1 = "001";           //第一个计费点代码
    private String mPaycode2 = "002";           //第二个计费点代码
    private String mPaycode3 = "003";           //第三个计费点代码
    private String mPaycode4 = "004";           //第四个计费点代码
    private String mPaycode5 = "005";           //第五个计费点代码
    private String mPaycode6 = "006";           //第六个计费点代码
    private String mPaycode7 = "007";           //第七个计费点代码
    private String mPaycode8 = "008";           //第八个计费点代码
    private String mPaycode9 = "009";           //第九个计费点代码
    private String mPaycode10 = "010";          //第十个计费点代码
    private String mPaycode11 = "";

    /**
     * The `mPaycodeId` values become `mPaycodeId`, logged as `payCode` in each record.
     */
    private String mPaycodeId1 = "0";           //第一个计费点ID
    private String mPaycodeId2 = "1";           //第二个计费点ID
    private String mPaycodeId3 = "2";           //第三个计费点ID
    private String mPaycodeId4 = "3";           //第四个计费点ID
    private String mPaycodeId5 = "4";           //第五个计费点ID
    private String mPaycodeId6 = "5";           //第六个计费点ID
    private String mPaycodeId7 = "6";           //第七个计费点ID
    private String mPaycodeId8 = "7";           //第八个计费点ID
    private String mPaycodeId9 = "8";           //第九个计费点ID
    private String mPaycodeId10 = "9";          //第十个计费点ID
    private String mPaycodeId11 = "10";

    private int mProductNum = 0;
    /**
     * `UL_payID`, `mPaycodeId` and `mPaycode` stay null until a request with an index from "1" to
     * "10" is handled.
     */
    private String UL_payID =null;
    private String mPaycodeId = null;
    private String mPaycode = null;
    /**
     * An alternative purchase path through `SDKApi`. It reuses `mPaycode` and `UL_payID` selected
     * by `BillHandler`, so those must already be set. Only codes 0 and 1 are handled; any other
     * code leaves `buyResult` unchanged and calls no native code.
     */
    private void startPay(int price)
    {
        ApiCallback payCallback = new ApiCallback() {
            public void onFinished(int code, String content) { 		//code： 0成功，1失败
                switch (code) {
                    case 0:
                        try {
                            // Same record layout as the `GameInterface` success path, with
                            // `state=1`.
                            String strObj = "";
                            strObj += "appName=" + gameAppName;
                            strObj += "&";
                            strObj += "sdkName=" + SDK_Name;
                            strObj += "&";
                            strObj += "version=" + AppVersion;
                            strObj += "&";
                            strObj += "channelName=" + channelName;
                            strObj += "&";
                            strObj += "channelCode=" + g_channelid;
                            strObj += "&";
                            strObj += "operatorName=";
                            strObj += "&";
                            strObj += "payCode=" + mPaycodeId;
                            strObj += "&";
                            strObj += "cmd=";
                            strObj += "&";
                            strObj += "port=";
                            strObj += "&";
                            strObj += "sheng=";
                            strObj += "&";
                            strObj += "IMEI=";
                            strObj += "&";
                            strObj += "tel=";
                            strObj += "&";
                            strObj += "state=1";
                            strObj += "&";
                            strObj += "orderID=";
                            strObj += "&";
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            strObj += "orderDate=" + df.format(new Date());
                            strObj += "&";
                            strObj += "price=" + payMoneyAmont;
                            strObj += "&";
                            strObj += "payType=" + 0;//计费sdk计费方式标记为0
                            String SESSIONID = SDKApi.getAppInfo("SESSIONID");
                            SDKApi.saveLogInfo(luckyStar.this, "payData", strObj,SESSIONID, "ext2");

                        }
                        catch (Exception e)
                        {

                        }
                        // Success is reported with the index from the last handled request, not
                        // one passed to `startPay`.
                        luckyStar.buyResult = 1;
                        luckyStar.payBackCall(g_buyIndex,1);
                        String result = "购买成功！";
                        Toast.makeText(app, result, Toast.LENGTH_SHORT).show();
                        // Prints the raw SDK code and content to standard output.
                        System.out.println("code:" + code + ";content:" + content);
                        break;
                    case 1:
                        try {
                            // Failure record, identical except for `state=0`.
                            String strObj = "";
                            strObj += "appName=" + gameAppName;
                            strObj += "&";
                            strObj += "sdkName=" + SDK_Name;
                            strObj += "&";
                            strObj += "version=" + AppVersion;
                            strObj += "&";
                            strObj += "channelName=" + channelName;
                            strObj += "&";
                            strObj += "channelCode=" + g_channelid;
                            strObj += "&";
                            strObj += "operatorName=";
                            strObj += "&";
                            strObj += "payCode=" + mPaycodeId;
                            strObj += "&";
                            strObj += "cmd=";
                            strObj += "&";
                            strObj += "port=";
                            strObj += "&";
                            strObj += "sheng=";
                            strObj += "&";
                            strObj += "IMEI=";
                            strObj += "&";
                            strObj += "tel=";
                            strObj += "&";
                            strObj += "state=0";
                            strObj += "&";
                            strObj += "orderID=";
                            strObj += "&";
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            strObj += "orderDate=" + df.format(new Date());
                            strObj += "&";
                            strObj += "price=" + payMoneyAmont;
                            strObj += "&";
                            strObj += "payType=" + 0;
                            String SESSIONID = SDKApi.getAppInfo("SESSIONID");
                            SDKApi.saveLogInfo(luckyStar.this, "payData", strObj,SESSIONID, "ext2");
                        }
                        catch (Exception e)
                        {

                        }
                        // Code 1 maps to 2, the same failure value the `GameInterface` path uses.
                        luckyStar.buyResult = 2;
                        luckyStar.payBackCall(g_buyIndex,2);
                        result = "领取失败！";
                        Toast.makeText(app, result, Toast.LENGTH_SHORT).show();
                        System.out.println("code:" + code + ";content:" + content);
                        break;
                }
            }
        };
        // The fee is the integer price as a decimal string, so 600 becomes "600". The logged
        // `price` instead comes from `payMoneyAmont`, set by the last handled request.
        String fee = Integer.toString(price);
        // Order id, player, item name, quantity and extra fields are fixed literals passed to
        // `SDKApi` unchanged.
        SDKApi.startPay("gameOrderId", fee, "player1", gameAppName, "", mPaycode, UL_payID, "钻石", "10", "myorder", this, payCallback);
    }

    //////////////SnowFish SDK接口///////////////////////////////////////////////

    public void init_snowFish_SDK() {

        // Initializes `SFCommonSDKInterface`, whose exit listener is used in `onDestroy`.
        SFCommonSDKInterface.onInit(this);

    }

    /**
     * Returns right away; the result arrives later through `payBackCall` and `getPayResult`. It
     * must be called after `onCreate`, since `BillHandler` is assigned there.
     */
    public void sdkPayReq(String price, String userId,String buyIndex)		//支付请求接口
    {
        Log.e("sdkPayReq" ,"price:"+price+"id:"+userId+"JB:"+buyIndex);

        // List order matters: `handleMessage` reads price at index 0, user id at 1 and buy index
        // at 2.
        Message msg = new Message();
        msg.what = 2;
        ArrayList<String> par=new ArrayList<String>();
        par.add(price);
        par.add(userId);
        par.add(buyIndex);
        msg.obj=par;
        BillHandler.sendMessage(msg);


    }
    /**
     * Price of the current request, divided by 100 in `BillHandler` and written into every log
     * record.
     */
    static float payMoneyAmont = 0;

    /**
     * Callers poll this to see -1 (pending), 0 (cancel), 1 (success) or 2 (failure).
     */
    public static int getPayResult()
    {
        return buyResult;
    }

    public static String getXlyUserId()
    {
        // Looks up the user id with `app` as the context, so it is valid only after `onCreate`,
        // and returns it as a string.
        return String.valueOf(APaymentUnity.getUserId(luckyStar.app));
    }

    /**
     * Implemented in the native `luckyStar` library loaded by the static block. `exitGame` passes
     * 1.
     */
    public static native void nativeEndGame(int end);
    /**
     * `eCode` is 1 for success, 2 for failure and 0 for cancel, always matching the `buyResult`
     * value set just before the call.
     */
    public static native void payBackCall(int payidx, int eCode);


    @Override

    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * After the base teardown, hands exit to the `SFCommonSDKInterface` exit flow.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        SFCommonSDKInterface.onExit(this, new SFGameExitListener() {
            @Override
            public void onGameExit(boolean isQuit) {
                // The process is ended only when the listener reports a quit. Otherwise
                // destruction finishes normally.
                if(isQuit)
                    System.exit(0);
            }
        });
    }

}

/*
 * Drives the luckyStar activity through Robolectric with the billing and sign-in SDK classes
 * swapped out, and checks what each purchase leaves behind: the pay result, the chosen paycode,
 * the last SDKApi log line and the toast. Each test sets the SDK results it needs before calling
 * into the activity, then idles the main looper so that posted billing answers arrive before the
 * assertions. Private members of luckyStar are reached through reflection.
 */
package com.veldario.keaixiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.app.pay.center.SDKApi;
import com.snowfish.android.ahelper.APaymentUnity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class luckyStarTest {
    /**
     * A regex template that String.format fills with channelCode, payCode, state and price in that
     * order. orderDate matches any timestamp because the real time of the call is logged.
     */
    private static final String PAY_LOG = "payData appName=可爱消&sdkName=咪咕三网融合&version=1\\.0"
            + "&channelName=万世ww&channelCode=%s&operatorName=&payCode=%s&cmd=&port=&sheng=&IMEI=&tel="
            + "&state=%s&orderID=&orderDate=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d&price=%s&payType=0 null ext2";

    private ActivityController<luckyStar> controller;
    private luckyStar activity;

    @Before
    public void launch() throws Exception {
        // Each test starts as a fresh process would: no SDK initialised and every stand-in unpaid.
        Field appInfo = SDKApi.class.getDeclaredField("appInfo");
        appInfo.setAccessible(true);
        appInfo.set(null, null);
        // Result 2 is a failed, unpaid carrier purchase, and SDKApi result 1 is a failure too, so
        // a test that sets nothing sees every purchase fail.
        GameInterface.setBillingResult(2);
        SDKApi.setPayResult(1);
        APaymentUnity.setUserId(0);
        // setup() takes the activity through create, start and resume, so each test begins with a
        // running game.
        controller = Robolectric.buildActivity(luckyStar.class).setup();
        activity = controller.get();
    }

    private void buy(String price, String item) {
        activity.sdkPayReq(price, "player1", item);
        // GameInterface.doBilling posts its answer to the main looper, so without this idle
        // getPayResult would still read -1 when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * startPay is private to luckyStar; an exception it throws reaches the test wrapped in
     * InvocationTargetException.
     */
    private void startPay(int price) throws Exception {
        Method startPay = luckyStar.class.getDeclaredMethod("startPay", int.class);
        startPay.setAccessible(true);
        startPay.invoke(activity, price);
    }

    private String lastPayLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SDKApi");
        // Gives null when nothing was logged under the SDKApi tag, as with a cancelled purchase.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static void assertPayLog(String channelCode, String payCode, String state, String price, String log) {
        String expected = String.format(PAY_LOG, channelCode, payCode, state, price);
        // The actual line is the failure message, and the null check fails cleanly instead of
        // throwing.
        assertTrue(log, log != null && log.matches(expected));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = luckyStar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void launchGivesTheActivity() {
        assertSame(activity, luckyStar.rtnActivity());
    }

    @Test
    public void carrierPurchaseSucceeds() {
        // Item "3" at price "600" is expected to log payCode "2" (the item minus one) and price
        // "6.0" (the price divided by 100), with pay result 1.
        GameInterface.setBillingResult(1);
        buy("600", "3");
        assertPayLog("", "2", "1", "6.0", lastPayLog());
        assertEquals(1, luckyStar.getPayResult());
        assertEquals(3, luckyStar.g_buyIndex);
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carrierPurchaseFailsUnpaidOrIsCancelled() {
        buy("150", "1");
        assertPayLog("", "0", "0", "1.5", lastPayLog());
        assertEquals(2, luckyStar.getPayResult());
        assertEquals("领取失败！", ShadowToast.getTextOfLatestToast());

        ShadowLog.clear();
        ShadowToast.reset();
        // Result 3 logs nothing and leaves pay result 0, while result 2 gives 2; both show the
        // same failure toast.
        GameInterface.setBillingResult(3);
        buy("150", "1");
        assertNull(lastPayLog());
        assertEquals(0, luckyStar.getPayResult());
        assertEquals("领取失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultIsPendingUntilBillingEnds() {
        GameInterface.setBillingResult(1);
        buy("600", "2");
        activity.sdkPayReq("600", "player1", "2");
        // One task is not enough for the billing answer to arrive, so the pay result reads -1
        // while the purchase is pending.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(-1, luckyStar.getPayResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, luckyStar.getPayResult());
    }

    @Test
    public void eachItemPicksItsPaycode() throws Exception {
        for (int item = 1; item <= 10; item++) {
            buy("100", String.valueOf(item));
            // Item 7, for example, sets mPaycode to "007" and logs payCode "6".
            assertEquals(String.format("%03d", item), field(activity, "mPaycode"));
            assertPayLog("", String.valueOf(item - 1), "0", "1.0", lastPayLog());
        }
        // An index that matches no item keeps the last purchase's paycode.
        buy("100", "01");
        // g_buyIndex still reads 1 for "01", so the index is stored as a number even though the
        // paycode is not replaced.
        assertEquals(1, luckyStar.g_buyIndex);
        assertEquals("010", field(activity, "mPaycode"));
    }

    @Test
    public void secondSdkPurchaseCarriesTheChannel() throws Exception {
        activity.init_YLTX_SDK();
        buy("600", "4");
        ShadowLog.clear();
        // For the second SDK, code 0 is success and 1 is failure; luckyStar is expected to turn
        // them into pay results 1 and 2.
        SDKApi.setPayResult(0);
        startPay(600);
        // Channel code 10001 is expected in the log only once init_YLTX_SDK has run.
        assertPayLog("10001", "3", "1", "6.0", lastPayLog());
        assertEquals(1, luckyStar.getPayResult());
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());

        SDKApi.setPayResult(1);
        startPay(600);
        assertPayLog("10001", "3", "0", "6.0", lastPayLog());
        assertEquals(2, luckyStar.getPayResult());
        assertEquals("领取失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkIdFollowsTheAppInfo() {
        assertEquals(1, luckyStar.getSdkID());
        activity.init_YLTX_SDK();
        assertEquals(0, luckyStar.getSdkID());
    }

    @Test
    public void exitDialogCancelKeepsTheGame() throws Exception {
        Method exitGame = luckyStar.class.getDeclaredMethod("exitGame");
        exitGame.setAccessible(true);
        exitGame.invoke(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button ends in GameExitCallback.onCancelExit, which must leave the activity
        // running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void musicAndMoreGames() {
        assertTrue(activity.isMusicEnabled());
        assertEquals(0, luckyStar.viweMoreGame());
        assertEquals("更多游戏暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void xlyUserIdIsTheSignedInUser() {
        activity.init_snowFish_SDK();
        // The id is read again on each call, so the later setUserId shows up without a second
        // init.
        assertEquals("0", luckyStar.getXlyUserId());
        APaymentUnity.setUserId(4207);
        assertEquals("4207", luckyStar.getXlyUserId());
    }

    @Test
    public void destroyAsksSnowFishWhetherToQuit() {
        // Destroying the activity is expected to open the SnowFish exit dialog; cancelling it must
        // dismiss it.
        controller.pause().stop().destroy();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pauseAndResume() {
        controller.pause();
        assertFalse(activity.isResumed());
        controller.resume();
        assertTrue(activity.isResumed());
    }
}

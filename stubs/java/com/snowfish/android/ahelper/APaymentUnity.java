// Stand-in for the SnowFish sign-in service. Nobody signs in here: the user id is 0 unless a test
// sets one through setUserId.
package com.snowfish.android.ahelper;

import android.app.Activity;

public class APaymentUnity {
    private static long userId = 0;

    public static void setUserId(long id) {
        userId = id;
    }

    public static long getUserId(Activity activity) {
        return userId;
    }
}

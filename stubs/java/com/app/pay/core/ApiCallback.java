// Stand-in for the second billing SDK's result callback.
package com.app.pay.core;

public interface ApiCallback {
    void onFinished(int code, String content);
}

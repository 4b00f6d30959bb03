// Stand-in for the SnowFish SDK's exit listener.
package com.snowfish.cn.ganga.offline.helper;

public interface SFGameExitListener {
    void onGameExit(boolean isQuit);
}

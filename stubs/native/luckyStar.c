/* Stand-in for libluckyStar, the game's native side (cocos2d-x engine and game logic), which is not
 * rebuilt here. It holds the two natives the activity declares; each prints one line with its
 * arguments to stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_veldario_keaixiao_luckyStar_nativeEndGame(JNIEnv *env, jclass cls, jint end)
{
    fprintf(stderr, "nativeEndGame(%d)\n", end);
}

JNIEXPORT void JNICALL Java_com_veldario_keaixiao_luckyStar_payBackCall(JNIEnv *env, jclass cls, jint payidx, jint eCode)
{
    fprintf(stderr, "payBackCall(%d, %d)\n", payidx, eCode);
}

// Stand-in for the cocos2d-x engine's activity, which the game's activity extends. The engine and
// its renderer live in the native library and are not rebuilt here: this is a plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}

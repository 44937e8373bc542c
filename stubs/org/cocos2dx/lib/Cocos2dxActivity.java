// Stand-in for the cocos2d-x engine's activity: shows the view of onCreateView() as the content.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the cocos2d-x activity, no native engine is set up.
        setContentView(onCreateView());
    }
}

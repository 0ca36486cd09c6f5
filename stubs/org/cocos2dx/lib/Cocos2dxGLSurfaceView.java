/* Stand-in for the cocos2d-x engine's Cocos2dxGLSurfaceView: a plain view that renders nothing. */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {

    private Cocos2dxEditText mTextField;

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextField(Cocos2dxEditText textField) {
        mTextField = textField;
    }

    /** The engine pauses its render thread here. */
    public void onPause() {
    }

    /** The engine resumes its render thread here. */
    public void onResume() {
    }
}

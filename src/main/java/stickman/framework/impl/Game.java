/*
 * The activity owns Graphics, Input and Audio. It wires a GLSurfaceView to itself as renderer and
 * to Input as touch listener, and passes lifecycle events on to the current screen. The renderer
 * callbacks run on the GL thread: onSurfaceCreated and onSurfaceChanged fill in Graphics, and
 * onDrawFrame calls update and then render. setScreen must be called before the first frame, since
 * onDrawFrame uses screen without a null check.
 */
package stickman.framework.impl;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import stickman.framework.gl.SpriteBatch;
import stickman.framework.input.Input;
import stickman.framework.screen.Screen;

/**
 * The game loop: a GLSurfaceView whose renderer updates and renders the current screen each frame
 * with the time since the last one, the touches it collects, and the audio.
 */
public abstract class Game extends Activity implements stickman.framework.Game, GLSurfaceView.Renderer {
    /**
     * Shared by the screens; BattleScreen draws everything through it.
     */
    public SpriteBatch spriteBatch;
    public boolean menuReady;
    GLSurfaceView view;
    final Graphics graphics = new Graphics();
    final Input input = new Input();
    Audio audio;
    Screen screen;
    long lastFrameTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audio = new Audio(this);
        view = new GLSurfaceView(this);
        view.setRenderer(this);
        view.setOnTouchListener(input);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onPause() {
        if (screen != null) {
            // The screen learns of the pause before the GL view pauses.
            screen.onPause();
        }
        view.onPause();
        super.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        graphics.gl = gl;
        // Restarting the clock here keeps the first delta after a new surface from spanning the
        // time when there was no surface.
        lastFrameTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        graphics.width = width;
        graphics.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = SystemClock.uptimeMillis();
        // Milliseconds become seconds, so a 16 ms gap gives a deltaTime of 0.016.
        float deltaTime = (now - lastFrameTime) / 1000.0f;
        lastFrameTime = now;
        screen.update(deltaTime);
        screen.render(deltaTime);
    }

    @Override
    public void setScreen(Screen next) {
        if (screen != null) {
            // The old screen exits before the new one enters, and screen changes only after
            // onEnter returns.
            screen.onExit();
        }
        next.onEnter();
        screen = next;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public File getProgressFile() {
        // Returns a new File on each call, always for the same path in the app's private files
        // directory.
        return new File(getFilesDir(), "progress.txt");
    }

    public Audio getAudio() {
        return audio;
    }

    public Graphics getGraphics() {
        return graphics;
    }
}

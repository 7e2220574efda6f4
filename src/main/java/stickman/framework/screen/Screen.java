/*
 * Subclasses get the game both as the interface and as impl.Game, so the object passed in must be
 * that activity or the cast throws ClassCastException. graphics is the activity's single Graphics
 * object, so it reflects later surface changes.
 */
package stickman.framework.screen;

import stickman.framework.Game;
import stickman.framework.impl.Graphics;

/**
 * One screen of the game. The loop calls update and then render every frame, onEnter when the
 * screen is set, onExit when another replaces it and onPause when the activity pauses.
 */
public abstract class Screen {
    protected final Game game;
    protected final stickman.framework.impl.Game activity;
    protected final Graphics graphics;

    public Screen(Game game) {
        this.game = game;
        this.activity = (stickman.framework.impl.Game) game;
        this.graphics = activity.getGraphics();
    }

    public abstract void update(float deltaTime);

    public abstract void render(float deltaTime);

    public abstract void onEnter();

    public abstract void onExit();

    public abstract void onPause();
}

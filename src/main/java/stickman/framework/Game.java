/*
 * Screens hold this interface, and Screen's constructor casts the same object to
 * stickman.framework.impl.Game to reach graphics.
 */
package stickman.framework;

import java.io.File;

import stickman.framework.input.Input;
import stickman.framework.screen.Screen;

/**
 * What a screen asks of the running game: the touches, the next screen and where progress is kept.
 */
public interface Game {
    Input getInput();

    void setScreen(Screen screen);

    File getProgressFile();
}

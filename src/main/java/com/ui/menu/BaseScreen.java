/*
 * Base for screens that share the game object and one stage drawn on a stretched 800x480 viewport,
 * which resize keeps fitted to the window.
 */
package com.ui.menu;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uucun.fndxnjsb.MainGame;

/**
 * A screen laid out on 800x480. The stage lives as long as the screen object, so a disposed menu
 * can be shown again.
 */
public class BaseScreen extends ScreenAdapter {
	protected final MainGame game;
	protected final Stage stage = new Stage(new StretchViewport(800, 480));

	public BaseScreen(MainGame game) {
		this.game = game;
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera, keeping stage point 400,240 in the middle of the window.
		stage.getViewport().update(width, height, true);
	}
}

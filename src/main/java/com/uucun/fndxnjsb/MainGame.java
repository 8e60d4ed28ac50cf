/*
 * Application entry: create loads the assets, then the saved state, then builds the overlay stage
 * and the single menu screen and shows it.
 */
package com.uucun.fndxnjsb;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ui.menu.MainMenuScreen;

/** Loads the assets and the saved state, then switches between the menu and the game screen. */
public class MainGame extends Game {
	/** Drawn over every screen. */
	public Stage overlay;
	public MainMenuScreen menu;

	@Override
	public void create() {
		Assets.load();
		GameState.load();
		overlay = new Stage(new StretchViewport(800, 480));
		menu = new MainMenuScreen(this);
		setScreen(menu);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		overlay.getViewport().update(width, height, true);
	}

	/** 5 is the game screen; any other value shows the menu again. */
	public void changeScreen(int screen) {
		switch (screen) {
		case 5:
			// Saving first lets GameScreen and a later restart see the current role and unlocks.
			// Each entry builds a new GameScreen, while the menu object is reused.
			GameState.save();
			setScreen(new GameScreen(this));
			break;
		default:
			setScreen(menu);
		}
	}
}

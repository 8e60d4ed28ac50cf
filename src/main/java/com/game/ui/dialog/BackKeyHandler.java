/*
 * Forwards a back-key request for the exit confirm to the main menu. show() checks nothing itself,
 * so any guard against a second confirm sits in showExitDialog().
 */
package com.game.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ui.menu.MainMenuScreen;

/**
 * Opens the menu's exit confirm on the back key. The screen's own flag keeps a second confirm
 * away while one is open, and closing it lets the back key work again.
 */
public class BackKeyHandler {
	public boolean showing;
	final MainMenuScreen screen;

	public BackKeyHandler(MainMenuScreen screen, Stage stage) {
		this.screen = screen;
	}

	public void show() {
		screen.showExitDialog();
	}
}

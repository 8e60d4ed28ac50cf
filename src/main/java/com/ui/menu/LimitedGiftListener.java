/*
 * Click listener for the menu's limited gift button: a release that ClickListener still counts as
 * over that button calls onMenuButton(3) on the menu.
 */
package com.ui.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the limited gift dialog when a press is released over its button.
 */
class LimitedGiftListener extends ClickListener {
	final MainMenuScreen owner;

	LimitedGiftListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Super's answer, true for a fresh press, makes the stage send the later touchUp here.
	 */
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		if (isOver(owner.limitedGiftButton, x, y)) {
			owner.onMenuButton(3);
		}
	}
}

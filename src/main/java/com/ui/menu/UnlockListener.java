/*
 * Click listener for the menu's unlock button: a release still over it calls requestUnlockAd() on
 * the menu, and a drag away first does nothing.
 */
package com.ui.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Asks to unlock the selected role when a press is released over the unlock button.
 */
class UnlockListener extends ClickListener {
	final MainMenuScreen owner;

	UnlockListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// super.touchUp runs first, so the press state is cleared even when the release misses.
		super.touchUp(event, x, y, pointer, button);
		if (isOver(owner.unlockButton, x, y)) {
			owner.requestUnlockAd();
		}
	}
}

/*
 * Handles releases on the start button. Every release plays a sound, the disabled sound while the
 * current role is locked, and the game starts only when the release is over an enabled button.
 */
package com.ui.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uucun.fndxnjsb.Assets;
import com.uucun.fndxnjsb.GameState;

class StartGameListener extends ClickListener {
	final MainMenuScreen owner;

	StartGameListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		if (owner.startButton.isDisabled()) {
			GameState.audio
					.play(Assets.disabledSound);
		} else {
			GameState.audio
					.play(Assets.clickSound);
		}
		// The sound above plays even if the pointer left the button; only entering the game
		// requires isOver.
		if (isOver(owner.startButton, x, y)) {
			if (!owner.startButton.isDisabled()) {
				owner.enterGame();
			}
		}
	}
}

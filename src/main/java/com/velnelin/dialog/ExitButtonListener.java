/*
 * Click listener for the notice panel's exit button: a release that ClickListener still counts as
 * over it calls handle(0) on the owning ExitDialog.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the notice panel when a press is released over its exit button.
 */
class ExitButtonListener extends ClickListener {
	final ExitDialog owner;

	ExitButtonListener(ExitDialog owner) {
		this.owner = owner;
	}

	/**
	 * A true answer from super claims the touch, so touchUp comes back here.
	 */
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		if (isOver(owner.exitButton, x, y)) {
			owner.handle(0);
		}
	}
}

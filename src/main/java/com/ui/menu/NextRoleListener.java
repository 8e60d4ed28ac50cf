/*
 * Steps the role selection forward: a release over the arrow button it was built with calls
 * switchCharacter(1), which stops at the last role.
 */
package com.ui.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextRoleListener extends ClickListener {
	private final Button button;
	final MainMenuScreen owner;

	NextRoleListener(MainMenuScreen owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// Delegating keeps the press tracked, so scene2d delivers the matching touchUp.
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		if (isOver(this.button, x, y)) {
			owner.switchCharacter(1);
		}
	}
}

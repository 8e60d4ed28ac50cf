/*
 * Opens the first-recharge reward dialog when a press ends over the screen's firstChargeButton, by
 * calling onMenuButton(2). The button is read from the screen at release time.
 */
package com.ui.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstChargeListener extends ClickListener {
	final MainMenuScreen owner;

	FirstChargeListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		if (isOver(owner.firstChargeButton, x, y)) {
			owner.onMenuButton(2);
		}
	}
}

/*
 * Click listener for the menu's shop button: a release still over it, or within the tap square
 * round the press, calls onMenuButton(4).
 */
package com.ui.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the shop when a press is released over the shop button.
 */
class ShopListener extends ClickListener {
	final MainMenuScreen owner;

	ShopListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * ClickListener answers false while another pointer already holds the press, so a second
	 * finger gets no touchUp.
	 */
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		if (isOver(owner.shopButton, x, y)) {
			owner.onMenuButton(4);
		}
	}
}

/*
 * Handles a release on the reward dialog's claim button by closing the dialog with navigation
 * index 3, but only when the pointer is still over the button.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClaimListener extends ClickListener {
	final RewardDialog dialog;

	ClaimListener(RewardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		// The coordinates are local to the listener's actor, so a press dragged off the button
		// does nothing.
		if (isOver(dialog.claimButton, x, y)) {
			dialog.dismissAndNavigate(3);
		}
	}
}

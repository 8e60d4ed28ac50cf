/*
 * Claim-button listener for the limited gift popup, calling dismissAndNavigate(4) on its
 * RewardDialog for a release over claim.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LimitedGiftClaimListener extends ClickListener {
    final RewardDialog dialog;
    LimitedGiftClaimListener(RewardDialog dialog){
        this.dialog=dialog;
    }
    /**
     * Keeping super's true claims the touch, so the stage later sends touchUp to this listener.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // Fires only when released over the claim button; the value passed on is 4.
        if(isOver(dialog.claimButton,x,y)){
            dialog.dismissAndNavigate(4);
        }
    }
}

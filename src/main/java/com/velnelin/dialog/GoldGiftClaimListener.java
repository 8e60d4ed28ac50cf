/*
 * Claim-button listener for the gold gift popup: a release that ClickListener still counts as over
 * claim calls dismissAndNavigate(2) on its RewardDialog.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GoldGiftClaimListener extends ClickListener {
    final RewardDialog dialog;
    GoldGiftClaimListener(RewardDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // super.touchUp runs first, clearing the pressed state whether or not the release hits.
        super.touchUp(event, x, y, pointer, button);
        // Only a release over claim passes 2 on.
        if(isOver(dialog.claimButton,x,y)){
            dialog.dismissAndNavigate(2);
        }
    }
}

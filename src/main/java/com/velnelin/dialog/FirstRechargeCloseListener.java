/*
 * Close-button listener for the first recharge popup: a release over the close button calls
 * dismissAndNavigate(0) on its RewardDialog, the same value the other close listeners pass.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstRechargeCloseListener extends ClickListener {
    final RewardDialog dialog;

    FirstRechargeCloseListener(RewardDialog dialog){
        this.dialog=dialog;
    }
    /**
     * super.touchDown returns true only for a press not already held, and that true is what routes
     * touchUp here.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The release must still be over the close button; dragging off cancels.
        if(isOver(dialog.closeButton,x,y)){
            dialog.dismissAndNavigate(0);
        }
    }
}

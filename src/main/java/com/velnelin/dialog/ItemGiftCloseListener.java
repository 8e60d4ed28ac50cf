/*
 * Close-button listener for the item gift popup: a release over close calls dismissAndNavigate(0)
 * on its RewardDialog.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ItemGiftCloseListener extends ClickListener {
    final RewardDialog dialog;

    ItemGiftCloseListener(RewardDialog dialog){
        this.dialog=dialog;
    }
    /**
     * ClickListener answers false while another pointer holds the press, so only the first finger
     * gets touchUp.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // isOver tests the release point against the close button; outside it, nothing is called.
        if(isOver(dialog.closeButton,x,y)){
            dialog.dismissAndNavigate(0);
        }
    }
}

/*
 * Close-button listener for the gold gift popup, passing 0 to dismissAndNavigate on its
 * RewardDialog when a release lands over close.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GoldGiftCloseListener extends ClickListener{
    final RewardDialog dialog;

    GoldGiftCloseListener(RewardDialog dialog){
        this.dialog=dialog;
    }
    /**
     * Returning super's answer keeps the touch focus, so the matching touchUp is delivered here.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The release point is tested against the close button; only a hit passes 0 on.
        if(isOver(dialog.closeButton,x,y)){
            dialog.dismissAndNavigate(0);
        }
    }
}

package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopTopCloseListener2 extends ClickListener {
    final RewardDialog screen;

    ShopTopCloseListener2(RewardDialog screen){
        this.screen=screen;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // Sliding off the close button before release skips the call with 0.
        if(isOver(screen.closeButton,x,y)){
            screen.dismissAndNavigate(0);
        }
    }
}

package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopItem4Listener extends ClickListener {
    final RewardDialog screen;
    ShopItem4Listener(RewardDialog screen){
        this.screen=screen;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // Fires only when released over the claim button; the value passed on is 4.
        if(isOver(screen.claimButton,x,y)){
            screen.dismissAndNavigate(4);
        }
    }
}

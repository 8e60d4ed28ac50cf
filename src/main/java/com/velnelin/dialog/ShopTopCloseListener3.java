package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopTopCloseListener3 extends ClickListener {
    final RewardDialog screen;

    ShopTopCloseListener3(RewardDialog screen){
        this.screen=screen;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // isOver tests the release point against the close button; outside it, nothing is called.
        if(isOver(screen.closeButton,x,y)){
            screen.dismissAndNavigate(0);
        }
    }
}

/*
 * Click listener for the shop dialog's close button: on release it asks the dialog to close, but
 * only when the pointer is still over that button, so dragging off before lifting cancels.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final ShopDialog dialog;

    CloseListener(ShopDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if(isOver(dialog.closeButton,x,y)){
            dialog.close();
        }
    }
}

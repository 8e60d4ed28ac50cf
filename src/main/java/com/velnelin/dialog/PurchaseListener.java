/*
 * Click listener for a shop row's buy button that remembers the row index and, on release over the
 * dialog's buyButton, calls purchase with that index.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PurchaseListener extends ClickListener{
    final ShopDialog dialog;
    private final int index;

    PurchaseListener(ShopDialog dialog,int index){
        this.dialog=dialog;
        this.index=index;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning super's result keeps the press tracked, so touchUp is delivered.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if(isOver(dialog.buyButton,x,y)){
            dialog.purchase(index);
        }
    }
}

/*
 * Builds a shop window with three goods rows, each with its own buy button, and routes those
 * buttons to payment requests and the close button to teardown. The constructor swaps in an
 * InputMultiplexer that feeds only the stage, and close restores the saved one, so input stays
 * with the stage until close runs. show assembles the window, PurchaseListener calls purchase with
 * a row index, and CloseListener calls close. The static grantReward adds coins to GameState and
 * saves.
 */
package com.velnelin.dialog;

import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.uucun.fndxnjsb.AndroidLauncher;
import com.uucun.fndxnjsb.Assets;
import com.uucun.fndxnjsb.ButtonFactory;
import com.uucun.fndxnjsb.GameState;

public class ShopDialog {
    Stage stage;

    Window panel;
    Button buyButton, closeButton;
    Image shopImage,topImage;

    int[] itemIds={1,2,3,4};
    int[] itemPrices={1500,2000,2000,2000};
    int[] itemCounts={3,3,3,3};
    /**
     * Processor active before construction, restored by close; the cast throws ClassCastException
     * if the current processor is not an InputMultiplexer.
     */
    InputMultiplexer previousInput;

    public ShopDialog(Stage stage) {
        this.stage = stage;
        previousInput=(InputMultiplexer)Gdx.input.getInputProcessor();
        InputMultiplexer inputMultiplexer=new InputMultiplexer(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    /**
     * Levels 0, 1 and 2 add 200, 800 and 1200 coins and show a long toast on the launcher's
     * context; any other level adds nothing, yet GameState.save still runs.
     */
    public static void grantReward(int rewardLevel) {
        switch (rewardLevel) {
            case 0:
                GameState.coins = GameState.coins + 200;
                Toast.makeText(AndroidLauncher.instance.getContext(), "恭喜获得200金币", Toast.LENGTH_LONG).show();
                break;
            case 1:
                GameState.coins = GameState.coins + 800;
                Toast.makeText(AndroidLauncher.instance.getContext(), "恭喜获得800金币", Toast.LENGTH_LONG).show();
                break;
            case 2:
                GameState.coins = GameState.coins + 1200;
                Toast.makeText(AndroidLauncher.instance.getContext(), "恭喜获得1200金币", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        GameState.save();
    }

    final void close(){
        GameState.audio.play(Assets.clickSound);
        panel.clear();
        stage.getRoot().removeActor(panel);
        ((TextureRegionDrawable) panel.getStyle().stageBackground).getRegion().getTexture().dispose();
        Gdx.input.setInputProcessor(previousInput);
    }

    final void purchase(int index){
        System.out.println("index="+index);
        GameState.audio.play(Assets.clickSound);
        // The payment id is the row index plus 12: rows 0, 1 and 2 request 12, 13 and 14.
        AndroidLauncher.instance.requestPay(index+12);
    }

    public void show() {
        // semi-transparent backdrop shown behind the window
        Pixmap pm = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
        pm.setColor(0f, 0f, 0f, 0.7f);
        pm.fill();

        TextureRegion bg = new TextureRegion(new Texture(pm));
        pm.dispose();

        TextureRegion mianbanTexture = Assets.panelAtlas.findRegion("mianban");
        WindowStyle windowStyle = new WindowStyle(Assets.shopFont, new Color(),
                new TextureRegionDrawable(mianbanTexture));
        windowStyle.stageBackground = new TextureRegionDrawable(bg);
        panel = new Window("window", windowStyle);
        panel.setWidth(mianbanTexture.getRegionWidth());
        panel.setHeight(mianbanTexture.getRegionHeight());
        panel.setPosition((800 - panel.getWidth()) / 2, 20);
        panel.setClip(false);
        panel.setMovable(true);
        panel.setModal(false);

        topImage=new Image(Assets.shopAtlas.findRegion("img_tangkuangshangmian"));
        // Both header images are centered horizontally with their middle on the panel's top edge,
        // so half of each sticks out above; clipping is off so that part still draws.
        topImage.setPosition(panel.getWidth()/2-topImage.getWidth()/2,panel.getHeight()-topImage.getHeight()/2);
        panel.addActor(topImage);

        shopImage=new Image(Assets.shopAtlas.findRegion("img_shangdian"));
        shopImage.setPosition(panel.getWidth()/2-shopImage.getWidth()/2,panel.getHeight()-shopImage.getHeight()/2);
        panel.addActor(shopImage);

        TextureAtlas.AtlasRegion closeTexture = Assets.shopAtlas.findRegion("btn_xx");
        // Fixed panel-local position, independent of the panel texture size.
        Vector2 closeLocation=new Vector2(510,308);

        closeButton = new ButtonFactory().createButton(closeTexture, closeLocation.x, closeLocation.y);
        closeButton.addListener(new CloseListener(this));
        panel.addActor(closeButton);

        String[] goodsName={"img_shangcheng1yuan","img_shangcheng4yuan","img_shangcheng6yuan"};
        float itemHeight=0;
        float itemWidth;
        int margin=10;
        float totalHeight;

        int itemCount=goodsName.length;
        // one group stacks all goods rows from top to bottom
        Group group = new Group();

        for(int i=0;i<goodsName.length;i++){
            Image goodsImage=new Image(Assets.shopAtlas.findRegion(goodsName[i]));
            itemHeight=goodsImage.getHeight();
            itemWidth=goodsImage.getWidth();
            goodsImage.setPosition(0, 0);

            TextureAtlas.AtlasRegion buyButtonTexture = Assets.shopAtlas.findRegion("btn_goumai");
            Vector2 buyLocation = new Vector2(350, 10);
            // buyButton is overwritten on every pass, so after the loop it holds the last row's
            // button; each button sits at (350, 10) inside its row.
            buyButton = new ButtonFactory().createButton(buyButtonTexture, buyLocation.x, buyLocation.y);
            buyButton.addListener(new PurchaseListener(this,i));

            Group row=new Group();
            row.setBounds(0, 0, itemWidth, itemHeight);
            row.addActor(goodsImage);
            row.addActor(buyButton);

            group.addActor(row);

            // Recomputed each pass from the current image's height; with height 100, margin 10 and
            // three rows this gives 110*3-10 = 320, so rows land at y = 220, 120 and 20, with row
            // 0 on top.
            totalHeight=((itemHeight+margin)*itemCount)-margin;
            group.setBounds(0, 0, itemWidth, totalHeight);
            row.setPosition(0, totalHeight - (i + 1) * row.getHeight());
        }

        // panel.getY() is 20 from the call above, so here it serves as a panel-local y of 20.
        group.setPosition(20, panel.getY());
        panel.addActor(group);

        stage.addActor(panel);
        // An index past the last child moves the panel to the end of the stage root, so it draws
        // above the other root actors.
        panel.setZIndex(999);
    }


}

/*
 * Builds and shows a modal notice window holding GameState.noticeText and an exit button, and
 * tears it down again. show creates the window, its dimmed backdrop texture and the button, then
 * adds the window to the stage. handle(0) plays a click, removes the window and disposes the
 * backdrop texture. handle relies on the panel that show sets, so show must run first.
 */
package com.velnelin.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.uucun.fndxnjsb.Assets;
import com.uucun.fndxnjsb.ButtonFactory;
import com.uucun.fndxnjsb.GameState;

public class ExitDialog {
    Stage stage;
    Window panel;
    Button exitButton;
    public ExitDialog(Stage stage){
        this.stage=stage;
    }

    public void show(){
        // semi-transparent backdrop shown behind the modal window
        Pixmap pm = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
        pm.setColor(0f, 0f, 0f, 0.7f);
        pm.fill();

        TextureRegion bg = new TextureRegion(new Texture(pm));
        // The pixmap can be freed once the texture is built from it; the texture itself lives on
        // until handle(0) disposes it.
        pm.dispose();

        TextureRegion mianbanTexture = Assets.panelAtlas.findRegion("mianban");
        WindowStyle windowStyle = new WindowStyle(Assets.labelFont, new Color(),
                new TextureRegionDrawable(mianbanTexture));
        windowStyle.stageBackground = new TextureRegionDrawable(bg);
        panel = new Window("window", windowStyle);
        panel.setWidth(mianbanTexture.getRegionWidth());
        panel.setHeight(mianbanTexture.getRegionHeight());
        // Centers horizontally for an 800-unit-wide stage: a 500-wide panel lands at x = 150.
        panel.setPosition((800 - panel.getWidth()) / 2, 40);
        panel.setClip(false);
        panel.setMovable(true);
        panel.setModal(true);

        Label.LabelStyle wordStyle = new Label.LabelStyle();
        wordStyle.fontColor = new Color(0x8785FF);
        wordStyle.font = Assets.labelFont;
        // This scales the data of the shared Assets.labelFont, so every later use of that font
        // also draws at half size.
        wordStyle.font.getData().setScale(0.5f);
        Label lb = new Label(GameState.noticeText, wordStyle);
        lb.setWrap(true);
        // label aligned top, lines aligned left
        lb.setAlignment(Align.top, Align.left);
        lb.setWidth(450);
        lb.setPosition(50, 100);
        panel.addActor(lb);

        TextureRegion exitButtonTexture = Assets.panelAtlas.findRegion("tuichu");
        // Places the exit button flush with the panel's top-right corner.
        Vector2 exitLocation = new Vector2(panel.getWidth() - exitButtonTexture.getRegionWidth(),
                panel.getHeight() - exitButtonTexture.getRegionHeight());

        exitButton = new ButtonFactory().createButton(exitButtonTexture, exitLocation.x, exitLocation.y);
        exitButton.addListener(new ExitButtonListener(this));
        panel.addActor(exitButton);
        stage.addActor(panel);
    }

    public void handle(int flag){
        switch (flag){
            case 0:
                GameState.audio.play(Assets.clickSound);
                panel.clear();
                stage.getRoot().removeActor(panel);
                ((TextureRegionDrawable) panel.getStyle().stageBackground).getRegion().getTexture().dispose();
                break;
            // Any flag other than 0 leaves the dialog as it is.
            default:
                break;
        }
    }
  }

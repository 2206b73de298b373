/*
 * Builds the game's scenes and tracks which one the AndEngine engine is showing. One lazily
 * created instance keeps a field for each scene. Each create method constructs a new scene, runs
 * that scene's own build method, then switches to it through setScene(SceneType), which records
 * the type and passes the stored scene to the engine taken from ResourceManager. A scene must be
 * created before its type is selected, or null is passed to the engine. clearCurrentScene tears a
 * scene down and queues part of that work onto the update thread.
 */
package com.norrerel.fondue.maker.kids.game.manager;

import com.norrerel.fondue.maker.kids.game.Game;
import com.norrerel.fondue.maker.kids.game.scene.BakingOnFryPanScene;
import com.norrerel.fondue.maker.kids.game.scene.DecoratingScene;
import com.norrerel.fondue.maker.kids.game.scene.DippingFruitInFlavorScene;
import com.norrerel.fondue.maker.kids.game.scene.MenuScene;
import com.norrerel.fondue.maker.kids.game.scene.SelectFlavour;
import com.norrerel.fondue.maker.kids.game.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

    private static SceneManager INSTANCE;

    /**
     * Starts as SCENE_SPLASH to match the first scene shown. Only setScene(SceneType) updates it,
     * so a direct setScene(Scene) call can leave it out of step with currentScene.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;

    /**
     * Only assigned in clearCurrentScene; nothing here reads it.
     */
    private Game activity;
    private Scene currentScene;
    private Engine engine;

    /*********
     * Scenes
     ****************/

    private SplashScene splashScene;
    private MenuScene menuScene;
    private SelectFlavour selectFlavour;
    private BakingOnFryPanScene bakingOnFryPan;
    private DippingFruitInFlavorScene dippingFruit;
    private DecoratingScene decorating;

    /**
     * Builds the instance on the first call and returns that same instance on every later call.
     */
    public static SceneManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SceneManager();
        }
        return INSTANCE;
    }

    public Scene getCurrentScene() {
        return currentScene;
    }

    public SceneType getCurSceneType() {
        return currentSceneType;
    }

    public enum SceneType {
        SCENE_SPLASH, SCENE_MENU, SCENE_SELECTFLAVOR, baking_on_fry_pan, dipping_fruit, SCENE_DECORATING
    }

    public void setScene(Scene scene) {
        // The engine is read from ResourceManager on every call, so ResourceManager's engine must
        // be set before any scene is shown.
        this.engine = ResourceManager.getInstance().engine;
        engine.setScene(scene);
        currentScene = scene;
    }

    public void setScene(SceneType sceneType) {
        // The type is recorded before the switch, even when the matching scene field is still
        // null.
        currentSceneType = sceneType;
        switch (sceneType) {
            case SCENE_SPLASH:
                setScene(splashScene);
                break;

            case SCENE_MENU:
                setScene(menuScene);
                break;

            case SCENE_SELECTFLAVOR:
                setScene(selectFlavour);
                break;

            case baking_on_fry_pan:
                setScene(bakingOnFryPan);
                break;
            case dipping_fruit:
                setScene(dippingFruit);
                break;
            case SCENE_DECORATING:
                setScene(decorating);
                break;
        }
    }

    /**
     * The splash scene is set directly and then handed to the callback, which lets the engine
     * finish its scene-creation step with it.
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        this.splashScene = new SplashScene();
        splashScene.createScene();
        setScene(splashScene);
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    public Scene createMenuScene() {
        this.menuScene = new MenuScene();
        menuScene.createMenuScene();
        setScene(SceneType.SCENE_MENU);
        return menuScene;
    }

    public MenuScene getMenuSceneInstance() {
        return this.menuScene;
    }

    public Scene createSelectFlavorScene() {
        this.selectFlavour = new SelectFlavour();
        selectFlavour.create_SelectFlavor();
        setScene(SceneType.SCENE_SELECTFLAVOR);
        return selectFlavour;
    }

    public SelectFlavour getSelectFlavorSceneInstance() {
        return this.selectFlavour;
    }

    public Scene createBakingOnFryPanScene() {
        this.bakingOnFryPan = new BakingOnFryPanScene();
        bakingOnFryPan.createbakingOnFryPan();
        setScene(SceneType.baking_on_fry_pan);
        return bakingOnFryPan;
    }

    public BakingOnFryPanScene getBakingOnFryPanSceneInstance() {
        return this.bakingOnFryPan;
    }

    public Scene createDippingFruitScene() {
        this.dippingFruit = new DippingFruitInFlavorScene();
        dippingFruit.createDippingFruit();
        setScene(SceneType.dipping_fruit);
        return dippingFruit;
    }

    public DippingFruitInFlavorScene getDippingFruitInFlavorSceneInstance() {
        return this.dippingFruit;
    }

    public Scene createDecoratingScene() {
        // Decoration resources are loaded before the scene is constructed and built.
        ResourceManager.getInstance().loadDecorationResources();
        this.decorating = new DecoratingScene();
        decorating.createDecorating();
        setScene(SceneType.SCENE_DECORATING);
        return decorating;
    }

    public DecoratingScene getDecoratingInsatnce() {
        return this.decorating;
    }

    /**
     * The modifier, touch area and update handler clears run at once on the calling thread. The
     * detach work is only queued, so it runs later on the update thread.
     */
    public void clearCurrentScene(Scene scene) {
        activity = Game.getGameInstance();
        detachAllChildren(scene);
        scene.clearEntityModifiers();
        scene.clearTouchAreas();
        scene.clearUpdateHandlers();
        // Shows a "Clear" toast on the UI thread each time a scene is cleared.
        ResourceManager.getInstance().activity.toastOnUIThread("Clear");
    }

    /**
     * runOnUpdateThread runs the detach between engine updates. The order is: drop the child
     * scene, remove this scene from its parent, then detach all of its own children.
     */
    private void detachAllChildren(final Scene scene) {
        final ResourceManager resourceManager = ResourceManager.getInstance();
        resourceManager.activity.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                scene.clearChildScene();
                scene.detachSelf();
                scene.detachChildren();
            }
        });
    }
}

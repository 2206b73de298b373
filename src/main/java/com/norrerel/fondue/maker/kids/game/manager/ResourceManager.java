/*
 * Loads AndEngine textures from assets for the scenes: single images into their own atlas,
 * TexturePacker packs into tiled regions, and the three coated-fruit packs into arrays indexed by
 * id. It keeps no engine of its own. Game.onCreateResources stores the engine, activity and vertex
 * buffer manager in the public fields, and every loader here reads engine and activity, so those
 * fields must be set before any load call.
 */
package com.norrerel.fondue.maker.kids.game.manager;

import com.norrerel.fondue.maker.kids.game.Game;
import com.norrerel.fondue.maker.kids.game.tp_file.WhiteChocolateFruites_tp;
import com.norrerel.fondue.maker.kids.game.tp_file.charamalFruit_tp;
import com.norrerel.fondue.maker.kids.game.tp_file.chocolateFruit_tp;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the engine, the activity and the vertex buffer manager that Game hands over, and loads
 * the textures the scenes ask for.
 */
public class ResourceManager {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and all callers
	 * share these fields.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();
	private static final String DECORATION_PATH = "gfx/scene_Decoration/";

	/**
	 * Set by Game.onCreateResources. Loaders read its texture manager, so calling them earlier
	 * fails on null.
	 */
	public Engine engine;
	public Game activity;
	public VertexBufferObjectManager vbom;

	/**
	 * The fruits in each coating, indexed by the ids of the matching tp_file interface.
	 */
	public TextureRegion[] charamalFruitRegion;
	public TextureRegion[] chocolateFruitRegion;
	public TextureRegion[] WhiteChocolateRegion;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * A width x height texture holding the image at assetPath.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String assetPath) {
		// The caller sizes the atlas. The image goes at its top-left corner (0,0), so width and
		// height must be at least the image's size.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, assetPath, 0, 0);
		// The atlas is loaded only after the region is placed in it, so the image is in the atlas
		// when it goes to the texture manager.
		atlas.load();
		return region;
	}

	/**
	 * The tiles of the TexturePacker pack basePath + xmlName, in id order from firstId[0], as one
	 * tiled region of tileCount tiles.
	 */
	public TiledTextureRegion getAnimatedRegion(String basePath, String xmlName, int[] firstId, int tileCount) {
		TexturePack pack = loadTexturePack(basePath, xmlName);
		TexturePackTextureRegionLibrary library = pack.getTexturePackTextureRegionLibrary();
		ITextureRegion[] tiles = new ITextureRegion[tileCount];
		for (int i = 0; i < tileCount; i++) {
			// Only firstId[0] is read. For example, firstId {10} with tileCount 3 takes ids 10, 11
			// and 12 as tiles 0 to 2.
			tiles[i] = library.get(firstId[0] + i);
		}
		return new TiledTextureRegion(pack.getTexture(), tiles);
	}

	public void loadDecorationResources() {
		// Each coating's pack sits under DECORATION_PATH. The first and last fruit ids of its
		// tp_file interface bound the array.
		charamalFruitRegion = getFruitRegions("charamalFruit_tp.xml", charamalFruit_tp.FRUIT1_1_ID, charamalFruit_tp.FRUIT9_1_ID);
		chocolateFruitRegion = getFruitRegions("chocolateFruit_tp.xml", chocolateFruit_tp.FRUIT1_2_ID, chocolateFruit_tp.FRUIT9_2_ID);
		WhiteChocolateRegion = getFruitRegions("WhiteChocolateFruites_tp.xml", WhiteChocolateFruites_tp.FRUIT1_3_ID,
				WhiteChocolateFruites_tp.FRUIT9_3_ID);
	}

	private TextureRegion[] getFruitRegions(String xmlName, int firstId, int lastId) {
		TexturePackTextureRegionLibrary library = loadTexturePack(DECORATION_PATH, xmlName).getTexturePackTextureRegionLibrary();
		// The array is sized lastId + 1 so that an id indexes it directly. Slots below firstId
		// stay null: ids 3 to 5 would give six slots, with 0 to 2 null.
		TextureRegion[] regions = new TextureRegion[lastId + 1];
		for (int id = firstId; id <= lastId; id++) {
			regions[id] = library.get(id);
		}
		return regions;
	}

	private TexturePack loadTexturePack(String basePath, String xmlName) {
		try {
			TexturePack pack = new TexturePackLoader(engine.getTextureManager(), basePath).loadFromAsset(activity.getAssets(), xmlName);
			// The texture is loaded here, so every caller gets a pack that is ready to draw.
			pack.loadTexture();
			return pack;
		} catch (TexturePackParseException e) {
			// The checked parse failure becomes an unchecked one that names the asset. The loaders
			// then need no throws clause, and a bad pack stops loading at once.
			throw new IllegalStateException("Cannot load " + basePath + xmlName, e);
		}
	}
}

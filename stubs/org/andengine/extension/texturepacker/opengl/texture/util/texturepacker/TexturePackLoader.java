// Stand-in for the AndEngine TexturePacker extension's TexturePackLoader (no registry serves it):
// reads a TexturePacker XML from the assets, under the base path, into a texture of the size it
// gives and a region for each <textureregion> by its id; a missing or broken file is an error.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath)
			throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			BitmapTextureAtlas texture = null;
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					texture = new BitmapTextureAtlas(mTextureManager, attribute(parser, "width"), attribute(parser, "height"));
				} else if (parser.getName().equals("textureregion")) {
					library.put(attribute(parser, "id"), new TextureRegion(texture, attribute(parser, "x"),
							attribute(parser, "y"), attribute(parser, "width"), attribute(parser, "height")));
				}
			}
			return new TexturePack(texture, library);
		} catch (final IOException | XmlPullParserException | RuntimeException e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int attribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}

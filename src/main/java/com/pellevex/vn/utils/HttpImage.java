/*
 * Loads an avatar into a scene2d Image, preferring a cached file on external and then local
 * storage, keyed by an id cut from the URL. Without a cached file, a background thread downloads
 * up to 200 KB, decodes it and crops it to a circle with roundPixmap. The render thread then
 * writes the crop to the cache path and sets the drawable. Textures are created only inside
 * postRunnable because GL objects must be made on the rendering thread.
 */
package com.pellevex.vn.utils;

import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpImage{
	/**
	 * Static and shared by every instance; set true after any successful crop and never reset in
	 * this class.
	 */
	public static boolean isRound = false;
	public HttpImage(final Image image, final String url) {
		String nPath = linkImageGift(url);
		// The path is relative; external storage is checked first, with local storage as the
		// fallback.
		FileHandle fDl = Gdx.files.external(nPath);
		
		if(fDl.exists() == false){
			fDl = Gdx.files.local(nPath);
		} 
		if(fDl.exists()){
			final FileHandle f = fDl;
			
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						try {
						Texture texture = new Texture(f);
						texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
						} catch (Exception e) {
							// A cached file that fails to load sets BaseInfo's isUpdate_Avatar
							// flag instead of rethrowing.
							BaseInfo.gI().isUpdate_Avatar = true;
							e.printStackTrace();
						}
					}
				});
			
		}
		else {
			new Thread(new Runnable() {
				
				private int download (byte[] out, String url) {
					InputStream in = null;
					try {
						URL url1 = new URL(url);
						HttpURLConnection conn = (HttpURLConnection)url1.openConnection();
						conn.setDoInput(true);
						conn.setDoOutput(false);
						conn.setUseCaches(true);
						conn.connect();
						in = conn.getInputStream();

						int numBytes = 0;
						while (true) {
							int read = in.read(out, numBytes, out.length - numBytes);
							// stop at end of stream or when the buffer is full
							if (read <= 0) break;
							numBytes += read;
						}
						return numBytes;
					} catch (Exception e) {
						// Any failure reports zero bytes, which run treats as nothing downloaded.
						return 0;
					} finally {
						StreamUtils.closeQuietly(in);
					}
				}
		
				@Override
				public void run() {
					// The fixed buffer caps how many bytes are read from the response.
					byte[] bytes = new byte[200 * 1024];
                    final int numBytes = download(bytes, url);
                    
                    if (numBytes != 0) {
                    	try {
						 final Pixmap pixmap = new Pixmap(bytes, 0, numBytes);
                         final Pixmap pixmapRound = roundPixmap(pixmap);
                         
                         Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								
								// Only a cropped result is cached and the decoded original freed;
								// an uncropped pixmap is the same object used for the texture
								// below, so it must stay alive.
								if(pixmapRound != pixmap){
									String paths = linkImageGift(url);
									
									FileHandle fDl = null;
									 
									if (Gdx.files.isExternalStorageAvailable()) {
							          	fDl = Gdx.files.external(paths);
							        } else {
							          	fDl = Gdx.files.local(paths);
							        }
									
									PixmapIO.writePNG(fDl, pixmapRound);
								
									 pixmap.dispose();
								}
							         Texture texture = new Texture(pixmapRound);
							         texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
									image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
							}
						});
					} catch (Exception e) {}
                    }
				}
			}).start();
		}	
		
	}
	
	private String linkImageGift(String url){
		// Drops the first 27 characters and keeps the text before the next slash as the id; for
		// example, if those characters are followed by 123/picture, the path becomes
		// rik/avatar/facebook123.jpg. A URL shorter than 27 characters throws.
		String sNick = url.substring(27);
		String [] s = sNick.split("/");
		String id = s[0];
		String nPath = "rik/avatar/" + "facebook" + id + ".jpg";
		return nPath;
	}

	public static Pixmap roundPixmap(Pixmap pixmap) {
        final int width = pixmap.getWidth();
        final int height = pixmap.getHeight();

        final Pixmap output = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);

        // Non-square input returns the original pixmap, and callers detect this by identity
        // comparison.
        if (width != height) {
            Gdx.app.log("error", "Cannot create round image if width != height");
            output.dispose();
            
        } else {
            final double radius = width / 2.0;

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    final double dist_x = radius - x;
                    final double dist_y = radius - y;

                    // Distance from the pixel's top-left corner to the centre at (radius, radius);
                    // with width 100 the radius is 50, so pixel (0,0) is about 70.7 away and turns
                    // transparent, while (50,50) is kept.
                    final double dist = Math.sqrt(dist_x * dist_x + dist_y * dist_y);

                    if (dist < radius) {
                        output.drawPixel(x, y, pixmap.getPixel(x, y));

                    } else {
                        // Zero is fully transparent in RGBA8888.
                        output.drawPixel(x, y, 0);
                    }
                }
            }

            isRound = true;
            Gdx.app.log("info", "pixmal rounded!");
            return output;
        }
        return pixmap;
    }
}

/*
 * Image actor that shows a user's avatar. It starts with a random placeholder region, then
 * replaces it with an image loaded from a local cache file named by id, or downloaded from
 * linkIcon when that file is absent. After a successful download it stores the pixels in that
 * cache file for the next instance with the same id. Texture creation for a download is posted to
 * the render thread. The owner must call dispose to free the loaded texture.
 */
package com.pellevex.vn.moibanbefb;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class IconUserFB extends Image implements Net.HttpResponseListener {
    /**
     * Local directory for cached avatars; each file is this prefix plus the id, so instances with
     * the same id share one file.
     */
    public static final String path = "thanbai/avatar/facebook/friends/";
    String id;
    String linkIcon;
    Net.HttpRequest httpRequest;
    /**
     * Only set once a cached or downloaded image has loaded; it stays null while the placeholder
     * is shown.
     */
    private Texture texture;


    public IconUserFB(String linkIcon, String id) {
        // The placeholder index is drawn from 0 to 29 inclusive, so matcuoi needs at least 30
        // entries.
        super(ResourceManager.shared().matcuoi[MathUtils.random(0, 29)]);
        this.linkIcon = linkIcon;
        this.id = id;
        final FileHandle bida = Gdx.files.local(path + id);
        if (bida.exists()) {
            try {
                // readCIM reads the same format that writeCIM produces in handleHttpResponse.
                Pixmap pixmap= PixmapIO.readCIM(bida);
                texture = new Texture(pixmap);
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                setSize(30, 30);
                setPosition(getX(), getY());
                pixmap.dispose();
            } catch (Exception e) {
                // If the cache file cannot be read, the placeholder stays and no download is
                // started for this instance.
                e.printStackTrace();
            }

        } else {
            final String httpMethod = "GET";
            final String url = linkIcon;
            final String urlParameters = null;
            //creating the http request
            httpRequest = new Net.HttpRequest(httpMethod);
            //setting the url
            httpRequest.setUrl(url);
            //setting the rawdata
            httpRequest.setContent(urlParameters);
            // The request is asynchronous; the result comes back on a network thread through
            // handleHttpResponse on this object.
            Gdx.net.sendHttpRequest(httpRequest, this);
        }

    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        // This runs on the network thread, so nothing here may touch GL or scene2d state directly.
        final int statusCode = httpResponse.getStatus().getStatusCode();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Any status other than 200 is only logged; the placeholder stays and nothing is cached.
        if (statusCode != 200) {
            Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK");

        } else {
            final FileHandle bida = Gdx.files.local(path + id);
            // The body is read here on the network thread, before posting, so the runnable only
            // works with the byte array.
            final byte[] rawImageBytes = httpResponse.getResult();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Decodes the encoded image bytes; the Texture has to be created inside this
                    // runnable because it needs the GL context of the render thread.
                    Pixmap pixmap = new Pixmap(rawImageBytes, 0, rawImageBytes.length);
                    texture = new Texture(pixmap);
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                    setSize(30, 30);
                    setPosition(getX(), getY());
                    // Cache the downloaded pixels locally
                    PixmapIO.writeCIM(bida, pixmap);

                    // Disposed after the cache write because writeCIM still reads these pixels.
                    pixmap.dispose();
                }
            });

        }
    }


    @Override
    public void failed(Throwable t) {
    }

    @Override
    public void cancelled() {
    }

    /**
     * Frees only the loaded texture; the placeholder region belongs to ResourceManager and is left
     * alone.
     */
    public void dispose() {
        if (texture != null) {
            texture.dispose();
        }
    }
}

/*
 * Shows images in scene2d Image widgets, taking them from a file cache or the network. Each
 * request method first looks for a cache file in external storage and then in local storage. On a
 * hit, it builds a linearly filtered Texture on the render thread through postRunnable. On a miss,
 * it sends a GET, streams a 2xx body into the cache file and then posts the same texture step.
 * Cache paths come from linkImage and linkImageGift, which turn a URL segment or user id into a
 * file name. requestAvata keeps its widget and user in instance fields and works with the user's
 * isUpdate_Avatar flag and the flag on BaseInfo.gI().
 */
package com.pellevex.vn.base;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpImageNew {
    /**
     * Target widget of the latest requestAvata call. Its posted runnables read this field when
     * they run, not when they were queued, so a later call on the same instance redirects loads
     * still pending from an earlier one.
     */
    private Image image;
    /**
     * User of the latest requestAvata call, read at run time by the posted runnables in the same
     * way as image; it may be null.
     */
    private ABSUser player;
    /**
     * Treats url as a path relative to external storage, not as a network address. When no file
     * exists there, it returns without changing the image and without downloading.
     */
    public static void loadImage(String url, Image image) {
        FileHandle file = null;
        file = Gdx.files.external(url);
        if (file.exists()) {
            final FileHandle f = file;
            try {
                // A Texture needs the GL context, which only the render thread holds, so decoding
                // is posted there. An unreadable file throws inside the runnable, is caught there
                // and leaves the image unchanged.
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Texture t1 = new Texture(f);
                            t1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(t1)));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Decodes bytes into a Pixmap on the calling thread and posts only the Texture upload. Bytes
     * that cannot be decoded, or a null array, throw before anything is posted and are caught
     * below.
     */
    public static void createImage(Image image, byte[] bytes) {
        try {
            final Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(pixmap))));
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a profile picture for id, loading it from the cache or fetching the large picture from
     * the Graph API picture endpoint and caching it.
     */
    public void requestUserpicFaceBook(String id, final Image image) {
        // A null id, or one holding a slash or backslash, is dropped before any path or URL is
        // built, so the id stays a single path segment in both.
        if (id == null || !isPlainFileName(id)) {
            return;
        }
        // For id 12345 the cache file is vuabai88/avatar/facebook12345.jpg; no separator is put
        // between the prefix and the id.
        final String path = "vuabai88/avatar/facebook" + id + ".jpg";
        FileHandle file = null;
        file = Gdx.files.external(path);
        // External storage is checked first, then local, the same two places the download below
        // may write to.
        if (!file.exists()) {
            file = Gdx.files.local(path);
        }
        if (file.exists()) {
            final FileHandle f = file;
            try {
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Texture t1 = new Texture(f);
                            t1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(t1)));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            String url1 = "https://graph.facebook.com/" + id + "/picture?type=large";
            Net.HttpRequest httpGet1 = new Net.HttpRequest(Net.HttpMethods.GET);
            httpGet1.setUrl(url1);

            // The listener is called off the render thread, so the file copy happens here and only
            // texture creation is posted.
            Gdx.net.sendHttpRequest(httpGet1, new Net.HttpResponseListener() {

                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // Only 2xx statuses are saved. Any other status leaves no file and no image
                    // change, and a transport error goes to failed instead.
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        BufferedInputStream bis = null;
                        BufferedOutputStream bos = null;
                        InputStream is = httpResponse.getResultAsStream();
                        FileHandle file = null;
                        try {
                            // Writes to external storage when it is available and to local
                            // otherwise, so a later request finds the file in one of the two
                            // places checked above.
                            if (Gdx.files.isExternalStorageAvailable()) {
                                file = Gdx.files.external(path);
                            } else {
                                file = Gdx.files.local(path);
                            }
                            // write(false) truncates an existing file instead of appending to it.
                            bos = new BufferedOutputStream(file.write(false));
                            bis = new BufferedInputStream(is);
                            byte[] buff = new byte[16384];
                            int bytes;
                            // Each pass copies up to 16384 bytes; read returns -1 at end of
                            // stream, which ends the loop.
                            while ((bytes = bis.read(buff)) > 0) {
                                bos.write(buff, 0, bytes);
                            }
                            // The output is flushed and closed before the texture step is posted,
                            // so the render thread reads a complete file.
                            bos.flush();
                            bos.close();
                            bis.close();
                            final FileHandle handle = file;
                            Gdx.app.postRunnable(new Runnable() {

                                @Override
                                public void run() {
                                    if (handle.exists()) {
                                        try {
                                            Texture t = new Texture(handle);
                                            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(t)));
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Removes the half-written file so that the next request downloads
                            // again instead of finding a broken cache entry.
                            deletePartial(bos, file);
                        } finally {
                            // Closes the response stream on every outcome, including when the copy
                            // threw before bis was created.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void failed(Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    /**
     * Shows the avatar for url in img, using the cache path from linkImage; userNameLiveChat is
     * used only to name Google avatar files. Clearing iplayer.isUpdate_Avatar first lets the next
     * posted load for this user apply the image and set the flag again.
     */
    public void requestAvata(ABSUser iplayer, String url, Image img, String userNameLiveChat) {
        this.image = img;

        this.player = iplayer;
        final String path = linkImage(url, userNameLiveChat);
        if (this.player != null) {
            this.player.isUpdate_Avatar = false;
        }
        FileHandle file = null;
        file = Gdx.files.external(path);
        if (!file.exists()) {
            file = Gdx.files.local(path);
        }
        // An empty path, which linkImage returns for a Google avatar without a usable gmail name,
        // never counts as cached and always goes to the download branch.
        if (!path.isEmpty() && file.exists()) {
            final FileHandle f = file;
            try {
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Texture t1 = new Texture(f);
                            t1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            // With a player, the image is applied only while its flag is false,
                            // and the flag is then set. Once one load has shown this player's
                            // avatar, later runnables leave it alone until the next requestAvata
                            // clears the flag. Without a player, every load is applied.
                            if (player != null) {
                                if (!player.isUpdate_Avatar) {
                                    image.setDrawable(new TextureRegionDrawable(new TextureRegion(t1)));
                                    player.isUpdate_Avatar = true;

                                }

                            } else {
                                image.setDrawable(new TextureRegionDrawable(new TextureRegion(t1)));

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });

            } catch (Exception ex) {
                // Set only when posting itself throws; the normal cached path leaves the BaseInfo
                // flag untouched.
                BaseInfo.gI().isUpdate_Avatar = true;
                ex.printStackTrace();
            }
        } else {
            Net.HttpRequest httpGet1 = new Net.HttpRequest(Net.HttpMethods.GET);
            // The request uses url unchanged; only the cache file name is derived from it.
            httpGet1.setUrl(url);

            Gdx.net.sendHttpRequest(httpGet1, new Net.HttpResponseListener() {

                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        BufferedInputStream bis = null;
                        BufferedOutputStream bos = null;
                        InputStream is = httpResponse.getResultAsStream();
                        FileHandle file = null;
                        try {

                            // Recomputed from the same arguments, so it matches the path the cache
                            // lookup above used.
                            String linkImage = linkImage(url, userNameLiveChat);
                            if (Gdx.files.isExternalStorageAvailable()) {
                                file = Gdx.files.external(linkImage);
                            } else {
                                file = Gdx.files.local(linkImage);
                            }
                            bos = new BufferedOutputStream(file.write(false));
                            bis = new BufferedInputStream(is);
                            byte[] buff = new byte[16384];
                            int bytes;
                            while ((bytes = bis.read(buff)) > 0) {
                                bos.write(buff, 0, bytes);
                            }
                            bos.flush();
                            bos.close();
                            bis.close();
                            final FileHandle handle = file;
                            Gdx.app.postRunnable(new Runnable() {

                                @Override
                                public void run() {
                                    if (handle.exists()) {
                                        try {
                                            Texture t = new Texture(handle);
                                            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                            if (player != null) {
                                                if (!player.isUpdate_Avatar) {
                                                    image.setDrawable(new TextureRegionDrawable(new TextureRegion(t)));
                                                    player.isUpdate_Avatar = true;

                                                }

                                            } else {
                                                image.setDrawable(new TextureRegionDrawable(new TextureRegion(t)));

                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            deletePartial(bos, file);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            // Set after every 2xx response, whether the copy succeeded or failed.
                            // Non-2xx responses and transport failures leave it unchanged.
                            BaseInfo.gI().isUpdate_Avatar = true;

                        }
                    }
                }

                @Override
                public void failed(Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    /**
     * Follows the same cache-then-download flow for gift images. Because the widget is a captured
     * parameter rather than a field, calls on one instance do not redirect each other's loads.
     */
    public void requestGift(String url, final Image imgGift) {
        final String path = linkImageGift(url);
        FileHandle file = null;
        file = Gdx.files.external(path);
        if (!file.exists()) {
            file = Gdx.files.local(path);
        }
        if (file.exists()) {
            final FileHandle f = file;
            try {
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Texture t1 = new Texture(f);
                            t1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            imgGift.setDrawable(new TextureRegionDrawable(new TextureRegion(t1)));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            } catch (Exception ex) {
                // As in requestAvata, this runs only when posting the runnable throws.
                BaseInfo.gI().isUpdate_Avatar = true;
                ex.printStackTrace();
            }
        } else {
            Net.HttpRequest httpGet1 = new Net.HttpRequest(Net.HttpMethods.GET);
            httpGet1.setUrl(url);

            Gdx.net.sendHttpRequest(httpGet1, new Net.HttpResponseListener() {

                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        BufferedInputStream bis = null;
                        BufferedOutputStream bos = null;
                        InputStream is = httpResponse.getResultAsStream();
                        FileHandle file = null;
                        try {

                            // Matches the path computed for the cache lookup above, so a saved
                            // gift is found on the next request.
                            String linkImage = linkImageGift(url);
                            if (Gdx.files.isExternalStorageAvailable()) {
                                file = Gdx.files.external(linkImage);
                            } else {
                                file = Gdx.files.local(linkImage);
                            }
                            bos = new BufferedOutputStream(file.write(false));
                            bis = new BufferedInputStream(is);
                            byte[] buff = new byte[16384];
                            int bytes;
                            while ((bytes = bis.read(buff)) > 0) {
                                bos.write(buff, 0, bytes);
                            }
                            bos.flush();
                            bos.close();
                            bis.close();
                            final FileHandle handle = file;
                            Gdx.app.postRunnable(new Runnable() {

                                @Override
                                public void run() {
                                    if (handle.exists()) {
                                        try {
                                            Texture t = new Texture(handle);
                                            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                            imgGift.setDrawable(new TextureRegionDrawable(new TextureRegion(t)));
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            deletePartial(bos, file);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void failed(Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    // a download that broke off leaves no half-written file in the cache
    private static void deletePartial(BufferedOutputStream bos, FileHandle file) {
        if (bos != null) {
            try {
                bos.close();
            } catch (IOException e) {
            }
        }
        // file is still null if the exception came before the storage location was chosen, for
        // example when computing the path threw.
        if (file != null) {
            file.delete();
        }
    }

    private String linkImageGift(String url) {
        String[] strSpl = url.split("/");
        return "rik/gift" + strSpl[strSpl.length - 1];
    }

    // Maps an avatar URL to its local cache path; empty for Google avatars without a gmail id.
    private String linkImage(String url, String notifyUserName) {
        String path = "";
        if (url.contains("https://graph.facebook.com/")) {
            String id = url.substring(27);
            String[] strSpl = id.split("/");
            path = "rik/avatar/facebook" + strSpl[0] + ".jpg";
        } else if (url.contains("googleusercontent.com")) {
            if (notifyUserName.contains("@gmail.com")) {
                String name = notifyUserName.replaceAll("@gmail.com", "");
                if (isPlainFileName(name)) {
                    path = "rik/avatar/google" + name + ".jpg";
                }
            }
        } else {
            String[] strSpl = url.split("/");
            path = "rik/user" + strSpl[strSpl.length - 1];
        }
        return path;
    }

    /**
     * True when name holds neither separator, so appending it to a cache prefix cannot add a
     * directory level.
     */
    private static boolean isPlainFileName(String name) {
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }
}

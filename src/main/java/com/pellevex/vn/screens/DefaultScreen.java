/*
 * Base class for 960x540 screens: it builds one orthographic camera shared by a letterboxing
 * viewport and a stretching viewport, and keeps both sized to the window. Each frame it clears the
 * screen, then calls the optional update hook and then the required draw hook.
 */
package com.pellevex.vn.screens;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

//****************    Màn hình mặc định    ****************
public abstract class DefaultScreen implements Screen {

    // Khai báo các biến publi
	public MainGame game;
	public OrthographicCamera camera;
	public Viewport viewport2,viewport;

	//***** Khởi tạo màn hình ****
    public DefaultScreen(MainGame game) {
        super();
        this.game = game;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 960f, 540f);
        // Centring the camera on (480, 270) puts world (0, 0) at the bottom-left corner.
        camera.position.set(480f, 270f,0);
        camera.update();
        viewport2 = new FitViewport(960f, 540f,camera);
        viewport = new StretchViewport(960f, 540f,camera);  
    }
  

    //**** VẼ LẠI VỊ TRÍ MÀN HÌNH ****
	@Override
	public void resize(int width, int height) {
		camera.update();
		viewport2.setWorldSize(960f, 540f);
		viewport2.update(width, height,false);
		viewport.setWorldSize(960f, 540f);
		// Both viewports share the camera, so this stretch update, running last, sets the GL
		// viewport and recentred camera that stay active.
		viewport.update(width, height,true);
	}

    //**** Hàm Render ****
	@Override
	public void render(float delta) {
        try {
            // getGL30 gives null without OpenGL ES 3, and the catch falls back to a GL20 clear.
            Gdx.graphics.getGL30().glClearColor(0f, 0f, 0f, 0f);
            Gdx.graphics.getGL30().glClear(GL30.GL_COLOR_BUFFER_BIT|GL30.GL_DEPTH_BUFFER_BIT);
        }catch (Exception e){
            try {
                Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            } catch (Exception e1) {

            }

        }

		// Update runs before draw, so state changes show in the same frame.
		update(delta);
		draw(delta);
	}
	
	protected void update(float delta){
		
	}
	
	protected abstract void draw(float delta);

}

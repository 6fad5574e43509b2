package com.pellevex.vn;

import com.pellevex.vn.desktop.DesktopUI;
import server.StubServer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in game server and MainGame once per test run, as the desktop launcher does, on the headless
 * backend with a mocked GL. The server's address is the setting server.host (127.0.0.1 unless given).
 */
public class HeadlessGame {
    public static MainGame game;
    public static StubServer server;

    public static synchronized MainGame start() throws Exception {
        if (game != null)
            return game;
        if (System.getProperty("server.host") == null)
            System.setProperty("server.host", "127.0.0.1");
        server = new StubServer(4329);
        server.verbose = false;
        server.start();
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        Gdx.gl = Gdx.gl20 = Gdx.gl30 = (GL30) Proxy.newProxyInstance(HeadlessGame.class.getClassLoader(),
                new Class[]{GL30.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // shaders and programs report success, with no active uniforms or attributes
                        if (method.getName().matches("glGet(Shader|Program)iv"))
                            ((IntBuffer) args[2]).put(0, (Integer) args[1] == GL20.GL_ACTIVE_UNIFORMS
                                    || (Integer) args[1] == GL20.GL_ACTIVE_ATTRIBUTES ? 0 : 1);
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return method.getName().equals("glGetError") ? 0 : 1;
                        if (type == float.class) return 0f;
                        return type == String.class ? "" : null;
                    }
                });
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        game = new MainGame(new DesktopUI());
        new HeadlessApplication(game, config);
        return game;
    }

    /** Clicks the actor as a pointer does: a touch down and up at its centre, on what its stage hits there. */
    public static void click(final Actor actor) throws Exception {
        onRender(() -> {
            Stage stage = actor.getStage();
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            Actor hit = stage.hit(p.x, p.y, true);
            if (hit == null || !hit.isDescendantOf(actor))
                throw new AssertionError("not clickable: " + actor + " (hit " + hit + ")");
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(stage);
                event.setStageX(p.x);
                event.setStageY(p.y);
                hit.fire(event);
            }
            return null;
        });
    }

    /** Waits until the condition holds, checked on the render thread. */
    public static boolean waitFor(final Callable<Boolean> condition, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            if (onRender(condition))
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the call on the render thread and returns its result. */
    public static <T> T onRender(final Callable<T> call) throws Exception {
        final Object[] result = new Object[1];
        final Exception[] error = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = call.call();
                } catch (Exception e) {
                    error[0] = e;
                }
                done.countDown();
            }
        });
        if (!done.await(30, TimeUnit.SECONDS))
            throw new AssertionError("the render thread did not answer");
        if (error[0] != null)
            throw error[0];
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }
}

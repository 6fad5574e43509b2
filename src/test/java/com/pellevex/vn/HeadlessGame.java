/*
 * Starts a test server and the game on libGDX's headless backend once per JVM, then gives tests
 * helpers that act on the scene graph from the render thread. start puts a reflective GL30 proxy
 * into the Gdx GL fields before the application is built, so shader and program setup reports
 * success without a real GPU. Every UI action goes through onRender, which posts a Callable to the
 * render thread and blocks for its result; waitFor polls through it, and click and loginNew build
 * on both. The static game, server and account counter are shared by every test class in the JVM.
 */
package com.pellevex.vn;

import com.pellevex.vn.statics.Res;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.clientservice.SendData;
import com.pellevex.vn.desktop.DesktopUI;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.screens.MainScreen;
import server.StubServer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
        // Later calls get the same instance, and synchronized keeps two concurrent first calls
        // from starting two servers on the same port.
        if (game != null)
            return game;
        // Only a missing value is filled in, so a -Dserver.host given on the command line wins.
        if (System.getProperty("server.host") == null)
            System.setProperty("server.host", "127.0.0.1");
        server = new StubServer(Res.PORT);
        server.verbose = false;
        server.start();
        // Points user.home at a new, empty temporary directory on each run, before the game is
        // created.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        // All three GL fields hold the one proxy, and they are assigned before the
        // HeadlessApplication below is constructed, so the game's creation already sees them.
        Gdx.gl = Gdx.gl20 = Gdx.gl30 = (GL30) Proxy.newProxyInstance(HeadlessGame.class.getClassLoader(),
                new Class[]{GL30.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // shaders and programs report success, with no active uniforms or attributes
                        if (method.getName().matches("glGet(Shader|Program)iv"))
                            ((IntBuffer) args[2]).put(0, (Integer) args[1] == GL20.GL_ACTIVE_UNIFORMS
                                    || (Integer) args[1] == GL20.GL_ACTIVE_ATTRIBUTES ? 0 : 1);
                        // Any other call answers by return type: false, 1 for ints (so generated
                        // handles are non-zero), 0 for glGetError (GL_NO_ERROR), 0f, an empty
                        // string, and null otherwise, including void.
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return method.getName().equals("glGetError") ? 0 : 1;
                        if (type == float.class) return 0f;
                        return type == String.class ? "" : null;
                    }
                });
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // At 60 updates a second a frame runs about every 16.7 ms, which bounds how long a posted
        // runnable waits.
        config.updatesPerSecond = 60;
        // The HeadlessApplication runs its loop on its own thread and its constructor returns at
        // once, so callers must wait for mainScreen before using the game.
        game = new MainGame(new DesktopUI());
        new HeadlessApplication(game, config);
        return game;
    }

    /** Clicks the actor as a pointer does: a touch down and up at its centre, on screen, on what its stage hits there. */
    public static void click(final Actor actor) throws Exception {
        onRender(() -> {
            Stage stage = actor.getStage();
            // The centre in stage coordinates; a 100 by 40 actor is touched at its local point
            // (50, 20).
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            Actor hit = stage.hit(p.x, p.y, true);
            // The hit uses touchable actors only, so a dialog covering the actor, or an actor
            // scrolled off the stage, fails the test instead of receiving a click no user could
            // make.
            if (hit == null || !hit.isDescendantOf(actor) || p.x < 0 || p.x > stage.getWidth() || p.y < 0 || p.y > stage.getHeight())
                throw new AssertionError("not clickable: " + actor + " (hit " + hit + ")");
            // Firing on the hit actor lets the event bubble up to the actor's own listeners; a
            // touch down followed by a touch up is what a click listener counts as a click.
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

    /** The visible actors of the type under the group, in drawing order. */
    public static <T extends Actor> List<T> find(Group root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Depth first, so parents come before their children; an invisible group hides its whole
        // subtree.
        for (Actor child : root.getChildren()) {
            if (!child.isVisible())
                continue;
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Group)
                found.addAll(find((Group) child, type));
        }
        return found;
    }

    /** The visible button under the group whose label reads the text. */
    public static MyButton button(Group root, String text) {
        // The first exact match in drawing order wins.
        for (MyButton b : find(root, MyButton.class))
            if (b.getText().equals(text))
                return b;
        throw new AssertionError("no button " + text);
    }

    /** Registers a new account on the login screen's own form and logs in with it, up to the menu. */
    public static String loginNew() throws Exception {
        // The counter makes each nick unique within the JVM: the first call registers nguoichoi1.
        final String user = "nguoichoi" + (++accounts);
        onRender(() -> {
            // Outside the login screen, the connection is closed and the login stage is set back.
            if (game.mainScreen.stateGame != MainScreen.StateGame.LOGIN) {
                NetworkUtil.GI().close();
                game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            }
            return null;
        });
        // An open login form is left through its back button first, so the register button is
        // reachable.
        if (game.mainScreen.login.logInGroup.isVisible())
            click(button(game.mainScreen.login.logInGroup, "QUAY LẠI"));
        click(button(game.mainScreen.login.getRoot(), "ĐĂNG KÝ"));
        onRender(() -> {
            for (MyTextField field : find(game.mainScreen.login.signInGroup, MyTextField.class))
                field.setText(field == find(game.mainScreen.login.signInGroup, MyTextField.class).get(0) ? user : "matkhau1");
            return null;
        });
        click(button(game.mainScreen.login.signInGroup, "ĐỒNG Ý"));
        // Registration counts as done only once the menu shows together with the first-login
        // dialog.
        if (!waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.MENU
                && game.mainScreen.dialogNhapSDT.isShowing, 30))
            throw new AssertionError("no menu for " + user);
        // the first-login form, as its OK button sends it
        onRender(() -> {
            // Each account gets its own phone number: with accounts at 1 it is 0912345101.
            SendData.onLoginfirst("0912345" + (100 + accounts), "Ten " + user, (byte) 0, "", 1);
            return null;
        });
        if (!waitFor(() -> !game.mainScreen.dialogNhapSDT.isShowing, 30))
            throw new AssertionError("first-login form stays for " + user);
        return user;
    }

    private static int accounts;

    /** Waits until the condition holds, checked on the render thread. */
    public static boolean waitFor(final Callable<Boolean> condition, long seconds) throws Exception {
        // A wall-clock deadline; each check costs a round trip to the render thread plus a 50 ms
        // sleep, a timeout returns false rather than throwing, and an exception from the condition
        // propagates.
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
        // One-element arrays carry the result out of the runnable; countDown and await order these
        // writes before the reads below.
        final Object[] result = new Object[1];
        final Throwable[] error = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = call.call();
                } catch (Throwable e) {
                    error[0] = e;
                }
                // Reached whether or not the call threw, so the caller never waits out the timeout
                // for a failed call.
                done.countDown();
            }
        });
        if (!done.await(30, TimeUnit.SECONDS))
            throw new AssertionError("the render thread did not answer");
        // Exceptions and errors, an AssertionError among them, are rethrown as they are, so a
        // failed check inside the call fails the test on the calling thread.
        if (error[0] instanceof Exception)
            throw (Exception) error[0];
        if (error[0] != null)
            throw (Error) error[0];
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }
}

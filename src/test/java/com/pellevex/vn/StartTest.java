package com.pellevex.vn;

import static org.junit.Assert.assertTrue;

import com.pellevex.vn.screens.MainScreen;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsConnectsAndShowsLogin() throws Exception {
        ServerSocket server = new ServerSocket(4329, 5, InetAddress.getByName("127.0.0.1"));
        try {
            final MainGame game = HeadlessGame.start();
            assertTrue("login stage", HeadlessGame.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return game.mainScreen != null && game.mainScreen.stateGame == MainScreen.StateGame.LOGIN;
                }
            }, 60));
        } finally {
            server.close();
        }
    }
}

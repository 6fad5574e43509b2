/*
 * Starts the headless game and waits up to 60 for the main screen to reach the LOGIN state with
 * the network connected.
 */
package com.pellevex.vn;

import static org.junit.Assert.assertTrue;

import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.screens.MainScreen;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsConnectsAndShowsLogin() throws Exception {
        final MainGame game = HeadlessGame.start();
        assertTrue("login stage", HeadlessGame.waitFor(() -> game.mainScreen != null
                && game.mainScreen.stateGame == MainScreen.StateGame.LOGIN && NetworkUtil.GI().isConnected(), 60));
    }
}

package server;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in game server, part: the hands of the card games at a table (jobs 37-44). */
class CardGames implements StubServer.Part {
    final StubServer s;

    CardGames(StubServer s) { this.s = s; }

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            default: return false;
        }
    }
}

package server;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in game server, part: rooms, table lists, tables and seats, and what every table offers (jobs 17-36). */
class Lobby implements StubServer.Part {
    final StubServer s;

    Lobby(StubServer s) { this.s = s; }

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            default: return false;
        }
    }
}

package server;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in game server, part: top-up, rewards, mail, events and the other menu services (jobs 48-70). */
class Shop implements StubServer.Part {
    final StubServer s;

    Shop(StubServer s) { this.s = s; }

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            default: return false;
        }
    }
}

package server;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in game server, part: Xoc Dia, Tai Xiu and Xeng rounds (jobs 45-47). */
class Casino implements StubServer.Part {
    final StubServer s;

    Casino(StubServer s) { this.s = s; }

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            default: return false;
        }
    }
}

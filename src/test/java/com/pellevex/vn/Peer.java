/*
 * Opens a TCP connection to the host named by the server.host system property on Res.PORT and logs
 * in a new guest, so a test can seat a second player beside the headless client. Every frame is
 * one command byte, a 16-bit length and that many payload bytes, in both directions. A daemon
 * reader thread queues each incoming frame in inbox, and await drains that queue, dropping frames
 * whose command does not match. The constructor starts the reader before sending the login, so no
 * reply can arrive unread, and join can only follow a finished constructor.
 */
package com.pellevex.vn;

import com.pellevex.vn.statics.Res;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A second player at the stand-in server: a plain socket speaking the client's frames, logged in as a guest. */
public class Peer {
    public final String nick;
    private final Socket socket;
    private final DataOutputStream out;
    /**
     * Filled only by the reader thread and drained only by await; it is unbounded, so frames
     * nobody awaits stay queued.
     */
    private final LinkedBlockingQueue<Object[]> inbox = new LinkedBlockingQueue<Object[]>();
    private static int peers;

    public Peer() throws Exception {
        // The name joins a per-class counter to the last three digits of System.nanoTime: the
        // third Peer, made at a nanoTime ending in 457, is "banchoi3x457".
        nick = "banchoi" + (++peers) + "x" + System.nanoTime() % 1000;
        socket = new Socket(System.getProperty("server.host"), Res.PORT);
        out = new DataOutputStream(socket.getOutputStream());
        final DataInputStream in = new DataInputStream(socket.getInputStream());
        // Reads frames until the stream fails; readUnsignedShort pairs with the writeShort in
        // send, so payload lengths up to 65535 round-trip.
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    byte cmd = in.readByte();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    // Stored as {Byte cmd, byte[] payload}, the shape await casts back.
                    inbox.add(new Object[]{cmd, data});
                }
            } catch (IOException closed) {
            }
        });
        // As a daemon thread the reader does not keep the JVM alive when a test leaves a Peer
        // open.
        t.setDaemon(true);
        t.start();
        send(-81, w -> {                                   // login as a guest made on first use
            w.writeByte(1); w.writeUTF(nick); w.writeUTF("mk"); w.writeUTF("1.0.0"); w.writeByte(5);
            w.writeUTF(""); w.writeUTF(""); w.writeByte(1); w.writeUTF("Ban " + nick); w.writeUTF(""); w.writeUTF("0912000111");
        });
        // The constructor blocks until a frame with cmd 12 arrives; if 20 seconds pass with no
        // frame at all, await throws an AssertionError.
        await(12);
    }

    public interface Writer { void write(DataOutputStream w) throws IOException; }

    public void send(int cmd, Writer payload) throws IOException {
        // The payload is written to a buffer first so its size is known for the length prefix.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        payload.write(new DataOutputStream(b));
        // Locking on out keeps the three writes of one frame together when two threads send at
        // once.
        synchronized (out) {
            out.writeByte(cmd);
            out.writeShort(b.size());
            out.write(b.toByteArray());
            out.flush();
        }
    }

    /** The payload of the next message with this cmd (others are skipped). */
    public DataInputStream await(int cmd) throws Exception {
        while (true) {
            // The 20-second limit applies to each poll, so every skipped frame restarts the wait.
            Object[] m = inbox.poll(20, TimeUnit.SECONDS);
            if (m == null) throw new AssertionError(nick + ": no message " + cmd);
            // Commands are compared as bytes: await(-65) matches the byte -65, and await(200)
            // would match -56.
            if ((Byte) m[0] == (byte) cmd) return new DataInputStream(new ByteArrayInputStream((byte[]) m[1]));
        }
    }

    /** Chooses the game and sits at the table (-65 with no buy-in). */
    public void join(int game, int table) throws Exception {
        send(8, w -> w.writeByte(game));
        // The reply to the game choice is awaited before sitting, so the seat request follows it.
        await(8);
        send(-65, w -> { w.writeShort(table); w.writeUTF(""); w.writeLong(-1); });
        // The first byte of the seat reply must be 1; any other value fails the test.
        if (await(-65).readByte() != 1) throw new AssertionError(nick + " could not sit at " + table);
    }

    public void close() throws IOException { socket.close(); }
}

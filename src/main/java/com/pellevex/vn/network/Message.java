/*
 * Game packet: a Message built from only a command is written through writer(), and one built with
 * data is read through reader(). toByteArray() puts a 1-byte command and a 2-byte big-endian
 * length in front of the written bytes.
 */
package com.pellevex.vn.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

//**** Gói tin: [command 1 byte][độ dài 2 byte][dữ liệu] ****
public class Message {

	public byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	public Message(byte command) {
		this.command = command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	public Message(byte command, byte[] data) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}

	public DataInputStream reader() {
		return dis;
	}

	public DataOutputStream writer() {
		return dos;
	}

	public byte[] toByteArray() {
		byte[] data = os == null ? new byte[0] : os.toByteArray();
		byte[] bytes = new byte[data.length + 3];
		bytes[0] = command;
		// Example: 300 bytes gives 0x01, 0x2C. Only the low 16 bits of the length are kept, and a
		// reading Message frames as empty.
		bytes[1] = (byte) (data.length >> 8);
		bytes[2] = (byte) data.length;
		System.arraycopy(data, 0, bytes, 3, data.length);
		return bytes;
	}
}

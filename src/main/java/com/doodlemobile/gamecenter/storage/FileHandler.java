package com.doodlemobile.gamecenter.storage;

/** Named files of the game center. */
public interface FileHandler {
	boolean exists(String fileName);

	byte[] read(String fileName);

	void write(String fileName, byte[] data);
}

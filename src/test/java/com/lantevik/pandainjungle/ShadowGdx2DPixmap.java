package com.lantevik.pandainjungle;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow: gdx's native image decoder, reading only the size of a png or jpg. */
@Implements(className = "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap", isInAndroidSdk = false)
public class ShadowGdx2DPixmap {
	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		int w = 0, h = 0;
		if ((buffer[offset] & 0xff) == 0x89) { // png: IHDR width and height
			w = readInt(buffer, offset + 16, 4);
			h = readInt(buffer, offset + 20, 4);
		} else { // jpg: walk the segments to the frame header
			int i = offset + 2;
			while (i + 9 < offset + len) {
				int marker = buffer[i + 1] & 0xff;
				if (marker >= 0xc0 && marker <= 0xc3) {
					h = readInt(buffer, i + 5, 2);
					w = readInt(buffer, i + 7, 2);
					break;
				}
				i += 2 + readInt(buffer, i + 2, 2);
			}
		}
		return newPixmap(nativeData, w, h, 4);
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		nativeData[0] = 1;
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = format;
		return ByteBuffer.allocateDirect(width * height * 4);
	}

	private static int readInt(byte[] b, int at, int n) {
		int v = 0;
		for (int k = 0; k < n; k++) v = (v << 8) | (b[at + k] & 0xff);
		return v;
	}
}

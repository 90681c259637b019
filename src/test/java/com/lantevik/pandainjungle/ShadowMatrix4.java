/*
 * Replaces gdx Matrix4's native product and inverse with plain Java over 16-float column-major
 * arrays, where element (row, col) sits at col * 4 + row. mul writes mata * matb back into mata.
 * inv inverts in place by Gauss-Jordan elimination with partial pivoting, and on a singular matrix
 * it returns false without writing.
 */
package com.lantevik.pandainjungle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow: gdx's native column-major 4x4 product and inverse, so that unproject maps touches. */
@Implements(className = "com.badlogic.gdx.math.Matrix4", isInAndroidSdk = false)
public class ShadowMatrix4 {
	@Implementation
	protected static void mul(float[] mata, float[] matb) {
		float[] r = new float[16];
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++)
				for (int k = 0; k < 4; k++)
					r[col * 4 + row] += mata[k * 4 + row] * matb[col * 4 + k];
		// The result is built in r first because mata is both an input and the output.
		System.arraycopy(r, 0, mata, 0, 16);
	}

	@Implementation
	protected static boolean inv(float[] values) {
		double[][] a = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) a[row][col] = values[col * 4 + row];
			// Each working row is the matrix row followed by the matching identity row.
			a[row][4 + row] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int r = c + 1; r < 4; r++) if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
			if (a[p][c] == 0) return false;
			double[] t = a[c]; a[c] = a[p]; a[p] = t;
			double d = a[c][c];
			for (int k = 0; k < 8; k++) a[c][k] /= d;
			for (int r = 0; r < 4; r++) {
				if (r == c) continue;
				double f = a[r][c];
				for (int k = 0; k < 8; k++) a[r][k] -= f * a[c][k];
			}
		}
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++) values[col * 4 + row] = (float) a[row][4 + col];
		return true;
	}
}

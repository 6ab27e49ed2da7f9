/*
 * Checks Matrix3's inverse on a row-major 3x3 affine matrix by multiplying the inverse with the
 * original and comparing the product to identity within 1e-5.
 */
package com.VeldeRo.imagelibrary.editimage.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class Matrix3Test {
    @Test
    public void inverseTimesMatrixIsIdentity() {
        // Scale 1.6 by 2.5 with a translation, as an image matrix has.
        float[] m = {1.6f, 0f, 12f, 0f, 2.5f, -40f, 0f, 0f, 1f};
        float[] inv = new Matrix3(m).inverseMatrix().getValues();
        float[] product = new float[9];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                for (int k = 0; k < 3; k++) {
                    // Entry (r, c) sums inv[r][k] * m[k][c]; e.g. entry 2 is 0.625 * 12 + (-7.5) *
                    // 1 = 0.
                    product[r * 3 + c] += inv[r * 3 + k] * m[k * 3 + c];
                }
            }
        }
        assertArrayEquals(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1}, product, 1e-5f);
    }
}

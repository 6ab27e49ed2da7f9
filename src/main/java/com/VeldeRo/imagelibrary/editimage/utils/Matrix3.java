/*
 * Holds a copy of a 3x3 matrix's nine values and returns its inverse as a new Matrix3, which
 * AddTextFragment uses to map view coordinates back into bitmap coordinates.
 */
package com.VeldeRo.imagelibrary.editimage.utils;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix#getValues.
 */
public class Matrix3 {
    private final float[] data;

    public Matrix3(float[] values) {
        // Cloned so later writes to the caller's array do not change this matrix.
        data = values.clone();
    }

    /**
     * The inverse by the adjugate divided by the determinant.
     */
    public Matrix3 inverseMatrix() {
        float[] m = data;
        // Determinant by cofactor expansion along the first row. For scale 2 with translation (10,
        // 20), the values [2,0,10, 0,2,20, 0,0,1] give det 4. Then inv[0]=2/4=0.5,
        // inv[2]=(0-20)/4=-5 and inv[5]=(0-40)/4=-10, which is scale 0.5 with translation (-5,
        // -10).
        float det = m[0] * (m[4] * m[8] - m[5] * m[7])
                - m[1] * (m[3] * m[8] - m[5] * m[6])
                + m[2] * (m[3] * m[7] - m[4] * m[6]);
        float[] inv = new float[9];
        inv[0] = (m[4] * m[8] - m[5] * m[7]) / det;
        inv[1] = (m[2] * m[7] - m[1] * m[8]) / det;
        inv[2] = (m[1] * m[5] - m[2] * m[4]) / det;
        inv[3] = (m[5] * m[6] - m[3] * m[8]) / det;
        inv[4] = (m[0] * m[8] - m[2] * m[6]) / det;
        inv[5] = (m[2] * m[3] - m[0] * m[5]) / det;
        inv[6] = (m[3] * m[7] - m[4] * m[6]) / det;
        inv[7] = (m[1] * m[6] - m[0] * m[7]) / det;
        inv[8] = (m[0] * m[4] - m[1] * m[3]) / det;
        return new Matrix3(inv);
    }

    public float[] getValues() {
        return data.clone();
    }
}

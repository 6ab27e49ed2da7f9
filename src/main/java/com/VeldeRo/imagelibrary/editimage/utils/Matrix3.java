package com.VeldeRo.imagelibrary.editimage.utils;

// SKELETON: to be written (issue 5)
public class Matrix3 {
    private final float[] data;

    public Matrix3(float[] values) {
        data = values.clone();
    }

    public Matrix3 inverseMatrix() {
        return this;
    }

    public float[] getValues() {
        return data.clone();
    }
}

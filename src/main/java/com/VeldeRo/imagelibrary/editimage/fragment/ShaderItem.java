package com.VeldeRo.imagelibrary.editimage.fragment;

/**
 * One texture of the texture grids: a drawable id.
 */
public class ShaderItem {
    /**
     * A drawable resource id, passed to setImageResource.
     */
    private final int shadeImage;

    public ShaderItem(int shadeImage) {
        this.shadeImage = shadeImage;
    }

    public int getShadeImage() {
        return shadeImage;
    }
}

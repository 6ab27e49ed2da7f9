package com.quasaria.Goodnightvideomakersongs.model;

/**
 * One photo of the slideshow, in the order it is shown.
 */
public class ImageData {
    /**
     * A file path; ServiceAnim opens it directly with FileInputStream.
     */
    public String imagePath;

    public ImageData(String imagePath) {
        this.imagePath = imagePath;
    }
}

/*
 * Holds one color string for a swatch.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

public class Item {
    String color;

    public Item(String color) {
        this.color= color;

    }
    public  String getColor()
    {
        return color;
    }
}

/*
 * Holds a pair of color strings, which GradAdapter renders as a vertical gradient.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

public class Item2 {
    String colorList1;
    String colorList2;
    public Item2(String color1,String color2) {
        this.colorList1 = color1;
        this.colorList2 = color2;

    }
    public  String getcolor1()
    {
        return colorList1;
    }
    public  String getcolor2()
    {
        return colorList2;
    }
}

package com.VeldeRo.imagelibrary.editimage.fragment;

/**
 * Holds one colour string that MyAdapter passes to Color.parseColor.
 */
public class Item {
    String birdListName;

    public Item(String bird) {
        this.birdListName= bird;

    }
    public  String getbirdName()
    {
        return birdListName;
    }
}

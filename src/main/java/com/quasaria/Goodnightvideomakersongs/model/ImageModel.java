/*
 * Plain mutable holder of an int id and three strings (name, file path and folder path), with a
 * getter and a setter for each.
 */
package com.quasaria.Goodnightvideomakersongs.model;

/**
 * A photo or an album of the picker: its name, its file and its folder.
 */
public class ImageModel {
    /**
     * Neither constructor sets id, so it reads 0 until setId is called.
     */
    private int id;
    private String name;
    private String pathFile;
    private String pathFolder;

    /**
     * Leaves every string null. The fields are then filled through the setters.
     */
    public ImageModel() {
    }

    public ImageModel(String name, String pathFile, String pathFolder) {
        this.name = name;
        this.pathFile = pathFile;
        this.pathFolder = pathFolder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPathFile() {
        return pathFile;
    }

    public void setPathFile(String pathFile) {
        this.pathFile = pathFile;
    }

    public String getPathFolder() {
        return pathFolder;
    }

    public void setPathFolder(String pathFolder) {
        this.pathFolder = pathFolder;
    }
}

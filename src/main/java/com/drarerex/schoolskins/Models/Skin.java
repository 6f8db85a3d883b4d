package com.drarerex.schoolskins.Models;

/**
 * One skin: the title that the lists show, the preview image's address and the skin image's
 * address.
 */
public class Skin {
    private String title;
    private String preview;
    private String image;

    public Skin(String title, String preview, String image) {
        this.title = title;
        this.preview = preview;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Collects an image string and a crop rectangle given by x, y, width and height. It has setters
 * only, and any int left unset stays 0.
 */
package ru.zenrovik.android.models.V2;

public class EditAvatarRequest {
    private String image;
    private int x;
    private int y;
    private int width;
    private int height;

    public void setImage(String image) {
        this.image = image;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

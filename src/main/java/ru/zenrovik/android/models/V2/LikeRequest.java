package ru.zenrovik.android.models.V2;

/**
 * The type is null until set.
 */
public class LikeRequest {
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

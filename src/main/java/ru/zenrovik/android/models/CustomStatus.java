package ru.zenrovik.android.models;

import com.google.gson.annotations.SerializedName;

public class CustomStatus {
    @SerializedName("bg_color")
    public String bgColor;
    public String text;
    @SerializedName("text_color")
    public String textColor;
}

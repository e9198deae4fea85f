/*
 * One rank row mapped by Gson from the rank, name and points keys; points is kept as text.
 */
package ru.zenrovik.android.models;

import com.google.gson.annotations.SerializedName;

public class CardRank {
    @SerializedName("rank")
    public String rank;
    @SerializedName("name")
    public String name;
    @SerializedName("points")
    public String points;
}

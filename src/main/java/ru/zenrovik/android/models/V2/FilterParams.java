/*
 * Gathers paging, type, a favorites int, sort field and direction, category, search text q, and
 * tournament and team id lists used to filter a listing. Only type, favorites, category,
 * tournaments and teams have setters. Page, textType, sortField, sortDirection and q have getters
 * only, so within this class they keep their defaults of 0 or null.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

public class FilterParams {
    private int page;
    private String type;
    private String textType;
    private int favorites;
    private String sortField;
    private String sortDirection;
    private String category;
    private String q;
    private ArrayList<Integer> tournaments;
    private ArrayList<Integer> teams;

    public int getPage() {
        return page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTextType() {
        return textType;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public String getSortField() {
        return sortField;
    }

    public String getSortDirection() {
        return sortDirection;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getQ() {
        return q;
    }

    public ArrayList<Integer> getTournaments() {
        return tournaments;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getTournaments.
     */
    public void setTournaments(ArrayList<Integer> tournaments) {
        this.tournaments = tournaments;
    }

    public ArrayList<Integer> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<Integer> teams) {
        this.teams = teams;
    }
}

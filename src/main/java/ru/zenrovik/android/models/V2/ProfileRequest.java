/*
 * Collects profile fields: username, first, last and patronymic names, gender, birthday, city,
 * phone and delivery address, plus two lists of favourite team and sport ids. Every field has a
 * setter but only gender has a getter. Any field left unset stays null.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

public class ProfileRequest {
    private String username;
    private String first_name;
    private String last_name;
    private String patronymic;
    private String gender;
    private String birthday;
    private String city;
    private String phone;
    private String delivery_address;
    private ArrayList<Integer> favorite_teams;
    private ArrayList<Integer> favorite_sports;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Birthday is kept as a plain string, and this class checks no format.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    /**
     * The lists are stored by reference, so later changes the caller makes to them are seen here
     * too.
     */
    public void setFavorite_teams(ArrayList<Integer> favorite_teams) {
        this.favorite_teams = favorite_teams;
    }

    public void setFavorite_sports(ArrayList<Integer> favorite_sports) {
        this.favorite_sports = favorite_sports;
    }
}

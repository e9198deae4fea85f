/*
 * Holds the signed-in user as Gson builds it from the portal's JSON. Field names are the JSON keys
 * except where @SerializedName says otherwise, and Gson also fills the private fields that have no
 * setter. Address and contact fields can be changed in place through setters, while id, token,
 * names and email stay as parsed. The credits come from a later request and are attached with
 * setUserCredits, and hasPoints reads only them.
 */
package com.allatia.tviz2x45.api.user;

import com.allatia.tviz2x45.api.SimpleResponse;
import com.allatia.tviz2x45.rest.model.Badge;
import com.allatia.tviz2x45.rest.model.Channel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in user as the portal returns it (its token signs every later request), with the
 * credits loaded after sign-in.
 */
public class SignedUser extends SimpleResponse {
    private Integer id;
    private String token;
    private String name, surname, secondname;
    private String email, photo, sex, phone, bdate;
    private String country, city, street, house, apartment;
    private SocialConnects social;
    private UserCredits userCredits;
    public ArrayList<Badge> badges;
    public ArrayList<Channel> subs;
    public int coins;
    /**
     * The JSON key new_badges_count maps to this camel-case field.
     */
    @SerializedName("new_badges_count")
    private int newBadgesCount;

    public Integer getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    /**
     * error is a field inherited from SimpleResponse.
     */
    public String getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getSecondname() {
        return secondname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBdate() {
        return bdate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    /**
     * The coin balance as text, for a label.
     */
    public String getCoins() {
        // coins is a primitive, so a response without coins shows "0", never "null".
        return String.valueOf(coins);
    }

    /**
     * Badges the user has got but not yet seen, as the portal counts them.
     */
    public int getNewBadgesCount() {
        return newBadgesCount;
    }

    public SocialConnects getSocial() {
        return social;
    }

    /**
     * Until this is called, userCredits is null and hasPoints is false whatever else the user has.
     */
    public void setUserCredits(UserCredits userCredits) {
        this.userCredits = userCredits;
    }

    /**
     * True once the credits are loaded with a positive total.
     */
    public boolean hasPoints() {
        // Checks the credits object, then the total, before comparing; a total of 0 gives false,
        // as does any negative one.
        return userCredits != null && userCredits.getTotalSum() != null && userCredits.getTotalSum() > 0;
    }
}

/*
 * Fluent set of profile fields for a user update: names, sex, location, address parts, phone, date
 * and two image files. Each setter returns this so one expression can fill the whole request.
 * Fields never set keep their defaults, null for objects and 0 for sex, so a reader cannot tell an
 * unset field from one set to those values. The two file setters keep a file only if it exists on
 * disk.
 */
package com.allatia.tviz2x45.api.user;

import java.io.File;

public class UpdateUserData {
    private String name;
    private String secondname;
    private String surname;
    /**
     * A primitive, so it reads as 0 both when never set and when set to 0.
     */
    private int sex;
    private String country;
    private String city;
    private File filePhoto;
    private File fileBackground;
    private String phone;
    /**
     * Stored exactly as given; no date format is checked here.
     */
    private String date;
    private String street;
    private String house;
    private String apartment;


    public UpdateUserData setName(String name) {
        this.name = name;
        return this;
    }

    public UpdateUserData setSecondname(String secondname) {
        this.secondname = secondname;
        return this;
    }

    public UpdateUserData setSurname(String surname) {
        this.surname = surname;
        return this;
    }

    public UpdateUserData setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public UpdateUserData setCountry(String country) {
        this.country = country;
        return this;
    }

    public UpdateUserData setCity(String city) {
        this.city = city;
        return this;
    }

    /**
     * A missing file is stored as null, so getFilePhoto returns either null or a file that existed
     * when it was set.
     */
    public UpdateUserData setFilePhoto(File photo) {
        this.filePhoto = photo;
        if (this.filePhoto != null && !this.filePhoto.exists())
            this.filePhoto = null;
        return this;
    }

    public UpdateUserData setFilePhoto(String path) {
        // A null path makes the File constructor throw NullPointerException before the existence
        // check.
        return setFilePhoto(new File(path));
    }

    public File getFileBackground() {
        return fileBackground;
    }

    /**
     * Uses the same rule as the photo: a file that does not exist becomes null. Unlike the photo,
     * there is no overload that takes a path string.
     */
    public UpdateUserData setFileBackground(File fileBackground) {
        this.fileBackground = fileBackground;
        if (this.fileBackground != null && !this.fileBackground.exists())
            this.fileBackground = null;
        return this;
    }

    public UpdateUserData setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public UpdateUserData setDate(String date) {
        this.date = date;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getSecondname() {
        return secondname;
    }

    public String getSurname() {
        return surname;
    }

    public int getSex() {
        return sex;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public File getFilePhoto() {
        return filePhoto;
    }

    public String getPhone() {
        return phone;
    }

    public String getDate() {
        return date;
    }

    public String getStreet() {
        return street;
    }

    public UpdateUserData setStreet(String street) {
        this.street = street;
        return this;
    }

    public String getHouse() {
        return house;
    }

    public UpdateUserData setHouse(String house) {
        this.house = house;
        return this;
    }

    public String getApartment() {
        return apartment;
    }

    public UpdateUserData setApartment(String apartment) {
        this.apartment = apartment;
        return this;
    }
}

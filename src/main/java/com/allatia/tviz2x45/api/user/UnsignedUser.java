/*
 * Holds login credentials and name parts for a user who is not signed in. Callers either start
 * empty and chain setters, or pass login and password to the constructor and add names later.
 */
package com.allatia.tviz2x45.api.user;

public class UnsignedUser {
    private String name, surname, patronymic;
    private String login, password;

    /**
     * Leaves every field null until set through the chained setters.
     */
    public UnsignedUser() {
    }

    /**
     * Sets only the credentials; name, surname and patronymic stay null.
     */
    public UnsignedUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public UnsignedUser setName(String name) {
        this.name = name;
        return this;
    }

    public String getLogin() {
        return login;
    }

    public UnsignedUser setLogin(String login) {
        this.login = login;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public UnsignedUser setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public UnsignedUser setPatronymic(String patronymic) {
        this.patronymic = patronymic;
        return this;
    }

    public String getSurname() {
        return surname;
    }

    public UnsignedUser setSurname(String surname) {
        this.surname = surname;
        return this;
    }
}

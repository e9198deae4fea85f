/*
 * Groups messages for named form entries, each a Field holding its own message, plus one plain
 * String message not tied to any entry. Form_error holds one Fields, and ErrorItem holds a
 * Form_error, so a reader reaches an entry's message through getForm_errors, getFields, the
 * entry's getter, then getMessage. Every entry is null unless set, so each step of that chain may
 * return null.
 */
package ru.zenrovik.android.models.V2;

public class Fields
{
        private Field username;
        private Field email;
        private Field code;
        private Field phone;
        private Field plainPhone;
        private Field first_name;
        private Field last_name;
        private Field patronymic;
        private Field birthday;
        /**
         * Unlike the other members this is a String rather than a Field, so it is read directly
         * with no getMessage call.
         */
        private String message;
        private Field text;


    public Field getUsername() {
        return username;
    }

    public void setUsername(Field username) {
        this.username = username;
    }

    public Field getEmail() {
        return email;
    }

    public void setEmail(Field email) {
        this.email = email;
    }

    public Field getCode() {
        return code;
    }

    public void setCode(Field code) {
        this.code = code;
    }

    public Field getPhone() {
        return phone;
    }

    public void setPhone(Field phone) {
        this.phone = phone;
    }

    public Field getPlainPhone() {
        return plainPhone;
    }

    public void setPlainPhone(Field plainPhone) {
        this.plainPhone = plainPhone;
    }

    public Field getFirst_name() {
        return first_name;
    }

    public void setFirst_name(Field first_name) {
        this.first_name = first_name;
    }

    public Field getLast_name() {
        return last_name;
    }

    public void setLast_name(Field last_name) {
        this.last_name = last_name;
    }

    public Field getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(Field patronymic) {
        this.patronymic = patronymic;
    }

    public Field getBirthday() {
        return birthday;
    }

    public void setBirthday(Field birthday) {
        this.birthday = birthday;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Field getText() {
        return text;
    }

    public void setText(Field text) {
        this.text = text;
    }
}

/*
 * Write-only request body for a payment: the int order plus first_name, last_name, patronymic,
 * phone and email, each set through its own setter. There are no getters and no checks, so empty
 * or null values are kept exactly as set.
 */
package ru.zenrovik.android.models.tickets;

public class PaymentRequest {
    private int order;
    private String first_name;
    private String last_name;
    private String patronymic;
    private String phone;
    private String email;

    public void setOrder(int order) {
        this.order = order;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

/*
 * Response wrapper whose result is a Payment holding the url; it does not extend BaseResponse.
 */
package ru.zenrovik.android.models.tickets;

public class PaymentResponse {
    private Payment result;

    public Payment getResult() {
        return result;
    }
}

/*
 * Adds nothing to BaseResponse; it only gives this reply a type of its own.
 */
package ru.zenrovik.android.models.billing;

import ru.zenrovik.android.models.BaseResponse;

public class TransactionCancelResponse extends BaseResponse {
}

/*
 * Adds nothing to BaseResponse; callers read only the inherited members.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class PurchaseVipResponse extends BaseResponse {
}

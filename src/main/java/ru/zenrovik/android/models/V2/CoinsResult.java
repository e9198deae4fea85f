/*
 * Response type that adds nothing to the error, user and paging fields it inherits from
 * BaseResponse.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class CoinsResult extends BaseResponse {
}

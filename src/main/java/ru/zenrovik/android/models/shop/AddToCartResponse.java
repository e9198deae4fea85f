/*
 * A BaseResponse subtype that adds no fields or methods of its own.
 */
package ru.zenrovik.android.models.shop;

import ru.zenrovik.android.models.BaseResponse;

public class AddToCartResponse extends BaseResponse {
}

/*
 * Adds no fields, so it carries only what BaseResponse defines.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class EditTermsResponse extends BaseResponse {
}

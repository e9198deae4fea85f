/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package ru.zenrovik.android.models.V2;

public class ProfileExportRequest {
}

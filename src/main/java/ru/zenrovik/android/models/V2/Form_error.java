/*
 * Holds one Fields object, null until set; ErrorItem keeps it as form_errors.
 */
package ru.zenrovik.android.models.V2;

public class Form_error
{
    Fields fields;

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }
}

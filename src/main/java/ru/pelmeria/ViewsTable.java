/*
 * Names of the SQLite table and columns used by View, listed in the order View reads and writes
 * them.
 */
package ru.pelmeria;

class ViewsTable {
    static final String TABLE_NAME = "views";

    static final String COLUMN_ID = "id";
    static final String COLUMN_ACTIVITY_NAME = "activity_name";
    static final String COLUMN_TIMESTAMP_START = "timestamp_start";
    static final String COLUMN_TIMESTAMP_END = "timestamp_end";
}

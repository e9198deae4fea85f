/*
 * Names of the hit table and its columns, shared by the schema in Database and the SQL in Event.
 */
package ru.pelmeria;

class EventsTable {

	static final String TABLE_NAME = "tns_events";
	static final String COLUMN_ID = "id";
	static final String COLUMN_NETWORK_NAME = "network_name";
	static final String COLUMN_TMSEC = "tmsec";
	static final String COLUMN_TIMESTAMP = "timestamp";
	
}

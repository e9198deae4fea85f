/*
 * Plain data holder for the values of a video start request: public mutable fields with snake_case
 * names, no defaults beyond Java's and no behaviour.
 */
package ru.zenrovik.android.models.tracking;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VideoStartRequest {
	public int site_owner_id;
	public int media_id;
	public String uuid;
	public int mid;

	public int uid;
	public String app;
	public int flash_version;
	public int n;
	public String pmid;
	public String pid;
	public String player_version;
	public String action_name;
	public int curr_ts;
	public int media_state_code;
	public int has_adblock;
	public int playeri;
}

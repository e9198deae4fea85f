/*
 * Holds one balance group and its point events. getCid falls back to id while cid is -1, and
 * getName falls back to title while name is null.
 */
package com.allatia.tviz2x45.screens.profile.balance;

import java.util.ArrayList;
import java.util.List;

public class BalanceGroupItem {

	private int id, cid = -1;
	private String name, title, points;
	private List<BalancePointItem> events = new ArrayList<>();

	public List<BalancePointItem> getEvents() {
		return events;
	}

	public int getCid() {
		return cid == -1 ? id : cid;
	}

	public String getName() {
		return name == null ? title : name;
	}

	public String getPoints() {
		return points;
	}

}

/*
 * Gson model of the app-wide settings payload, with a few values reshaped on read. getBadges hands
 * out fresh copies, and getSports puts a synthetic "all" entry at the front of the stored list.
 * getAppVersion prefers the server-reported Android version over the installed one, and
 * getBonusInfo picks one text block by its system name.
 */
package com.allatia.tviz2x45.rest.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {

  private String name;
  @SerializedName("current_versions")
  private AppVersion version;
  private ArrayList<SportCard> sports;
  @SerializedName("texts")
  private ArrayList<AppInfoText> texts;

  private List<ShortCard> cards;
  private List<ShortPage> pages;
  private List<WelcomeScreen> welcome_screens;
  private String welcome_screens_btn_text;

  private String share_url;

  private ArrayList<Badge> badges;

  @SerializedName("user_count")
  private Integer usersCount;

  public List<ShortCard> getCards() {
    return cards;
  }

  public void setCards(List<ShortCard> cards) {
    this.cards = cards;
  }

  public List<ShortPage> getPages() {
    return pages;
  }

  public void setPages(List<ShortPage> pages) {
    this.pages = pages;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getWelcome_screens_btn_text() {
    return welcome_screens_btn_text;
  }

  public List<WelcomeScreen> getWelcome_screens() {
    return welcome_screens;
  }

  public String getShareUrl() {
    return share_url;
  }

  public void setShareUrl(String share_url) {
    this.share_url = share_url;
  }

  /**
   * Copies each badge through the copy constructor, so callers can change the returned badges
   * without touching this object's own; a null list yields an empty one.
   */
  public ArrayList<Badge> getBadges() {
    ArrayList<Badge> list = new ArrayList<>();
    if (badges != null)
      for (Badge item : badges) {
        list.add(new Badge(item));
      }
    return list;
  }

  public Integer getUsersCount() {
    return usersCount == null ? 0 : usersCount;
  }

  /**
   * Inserts the id -1 card into the stored list itself, so the change persists between calls;
   * checking the first item's id keeps repeat calls from adding it twice. A null or empty list is
   * returned unchanged.
   */
  public ArrayList<SportCard> getSports() {
    if (sports != null && sports.size() > 0 && sports.get(0).id != -1) {
      SportCard sportCard = new SportCard();
      sportCard.id = -1;
      sportCard.alias = "all";
      sportCard.name = "Все игры";
      sportCard.order = 0;
      sports.add(0, sportCard);
    }
    return sports;
  }

  /**
   * The installed versionCode is read first but only returned when the payload had no
   * current_versions; if the package lookup fails it stays 0.
   */
  public int getAppVersion(Context context) {
    int currentVersion = 0;
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      currentVersion = pInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    if (this.version != null)
      return this.version.android;
    return currentVersion;
  }

  /**
   * Returns the first text whose system_name is about_bonuses, or null; each text checked before a
   * match needs a non-null system_name.
   */
  public AppInfoText getBonusInfo() {
    if (texts != null) {
      for (int i = 0; i < texts.size(); i++) {
        if (texts.get(i).system_name.equals("about_bonuses")) {
          return texts.get(i);
        }
      }
    }
    return null;
  }

}

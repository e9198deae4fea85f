/*
 * Carries the server-reported Android version that AppInfo.getAppVersion prefers.
 */
package com.allatia.tviz2x45.rest.model;

public class AppVersion {

  public int android;

}

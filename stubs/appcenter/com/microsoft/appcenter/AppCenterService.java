// Stand-in for the App Center SDK: small working replacement written from its callers.
// No service is reached: start() only records which services were asked for.
package com.microsoft.appcenter;

/** A service that AppCenter.start can start. */
public interface AppCenterService {
}

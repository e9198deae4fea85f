// Stand-in for the App Center SDK: small working replacement written from its callers.
// No service is reached: start() only records which services were asked for.
package com.microsoft.appcenter.analytics;

import com.microsoft.appcenter.AppCenterService;

public final class Analytics implements AppCenterService {
}

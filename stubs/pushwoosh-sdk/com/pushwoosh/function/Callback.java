// Stand-in for the Pushwoosh SDK (core, FCM helper and notification extension): small working replacement
// written from its callers. No server is called: registration succeeds with a per-install hwid.
package com.pushwoosh.function;

public interface Callback<T, E extends Exception> {
    void process(Result<T, E> result);
}

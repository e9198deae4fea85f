/*
 * Stand-in for the VK Android SDK 1.x (com.vk:vksdk 1.x, not served by the registries): small working
 * replacement written from its callers (SocialHelper, SocialController). No VK sign-in is possible
 * here: authorize() reports the access as denied, so the app takes its cancel path.
 */
package com.vk.sdk.api;

/** Without a VK session no request can run: each one ends in onError. */
public class VKRequest {

    public enum HttpMethod { GET, POST }

    public abstract static class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
        }

        public void onError(VKError error) {
        }
    }

    public final String methodName;
    private final VKParameters parameters;

    public VKRequest(String method, VKParameters parameters, HttpMethod httpMethod, Class<?> modelClass) {
        this.methodName = method;
        this.parameters = parameters;
    }

    public void executeWithListener(VKRequestListener listener) {
        VKError error = new VKError(VKError.VK_CANCELED);
        error.errorMessage = "no VK session";
        listener.onError(error);
    }
}

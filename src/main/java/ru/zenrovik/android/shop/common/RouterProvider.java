/*
 * Lets an implementer hand out the cicerone Router used for navigation.
 */
package ru.zenrovik.android.shop.common;

import ru.terrakok.cicerone.Router;

public interface RouterProvider {
    Router getRouter();
}

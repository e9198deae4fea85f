/*
 * Keeps one Cicerone instance per container tag, created lazily on first request and reused
 * afterwards, so each container keeps its own router and navigator holder.
 */
package ru.zenrovik.android.navigation;

import java.util.HashMap;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class LocalCiceroneHolder {
    private HashMap<String, Cicerone<Router>> containers = new HashMap<>();

    public Cicerone<Router> getCicerone(String containerTag) {
        // A tag not seen before gets a fresh instance, and later calls with the same tag return
        // that same one; a null tag is stored like any other key.
        if (!containers.containsKey(containerTag)) {
            containers.put(containerTag, Cicerone.create());
        }
        return containers.get(containerTag);
    }
}

// Stand-in for AndroidOperationQueue (kr.pe.burt.android.lib, not served): small working replacement written from its callers.
package kr.pe.burt.android.lib.androidoperationqueue;

import android.os.Bundle;

public interface Operation {
    void run(AndroidOperationQueue queue, Bundle data);
}

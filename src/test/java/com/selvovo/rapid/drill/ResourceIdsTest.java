/*
 * Resolves two fixed numeric ids, one from each resource package, to their full names. If a pinned
 * id moves, getResourceName returns another name or throws.
 */
package com.selvovo.rapid.drill;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both resource packages resolve the numbers that code writes (pinned in each public.xml). */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void numericIdsOfBothPackagesResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.selvovo.rapid.drill:string/app_name", res.getResourceName(0x7e110000));
        assertEquals("com.selvovo.rapid.alpha.drill.lite:string/pd_permission_title", res.getResourceName(2081292357));
    }
}

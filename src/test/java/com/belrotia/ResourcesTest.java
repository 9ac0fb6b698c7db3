/*
 * Checks that every resource name declared in the compiled R classes resolves to the same integer
 * id in the packaged resource table. Each nested R type is walked by reflection, and each field is
 * looked up by name and type through Resources.getIdentifier. Ids are compared only for names the
 * table knows. A plain Application keeps the app's own start out of the check.
 */
package com.belrotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The resource APK keeps the ids of the first commit's R classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyDefinedResourceOfTheFirstCommitRKeepsItsId() throws Exception {
        Resources resources = context.getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds int arrays and attribute indexes, not resource ids, so getIdentifier
            // has nothing to match them against.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                int defined = resources.getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName());
                // getIdentifier returns 0 for a name the table lacks, so such fields are skipped
                // rather than failed.
                if (defined != 0) {
                    assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), defined);
                    checked++;
                }
            }
        }
        // The count guards against a loop that checks nothing, for example when every lookup
        // returns 0.
        assertTrue(checked > 400);
    }
}

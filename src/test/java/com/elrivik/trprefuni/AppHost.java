/*
 * Prints the rows MainActivity lists right after start-up and asserts nothing: idling the main
 * looper lets the first spinner selection fill the list, and each row is written as university,
 * department, minimum score and success rank separated by bars.
 */
package com.elrivik.trprefuni;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Starts the app as its host would: builds and shows MainActivity, then prints the rows its list shows. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listUniversiteler);
        for (int i = 0; i < list.getCount(); i++) {
            UniversityModel row = (UniversityModel) list.getItemAtPosition(i);
            System.out.println(row.getUniAdi() + " | " + row.getBolumAdi() + " | " + row.getEnKucukPuan() + " | " + row.getBasariSirasi());
        }
    }
}

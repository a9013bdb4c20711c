/*
 * Drives MainActivity under Robolectric against the bundled database, starting a fresh activity
 * per test. The helpers below click buttons, pick spinner entries by label, type into the search
 * box and tap rows, idling loopers after each step so listeners and list updates finish before the
 * asserts. Rows are read back as university names from whichever list is showing, and favourites
 * are checked both on screen and in the Vocation and Faculty preferences.
 */
package com.elrivik.trprefuni;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Idling lets the spinners' first selection run showList, so every test begins on the
        // unsorted onlisans list of the default department.
        idle();
    }

    @Test
    public void departmentChoiceListsItsRowsAndLeavesEmptyOnesOut() {
        assertEquals(Arrays.asList("Akdeniz Üniversitesi", "Çukurova Üniversitesi", "İstanbul Üniversitesi",
                "Şırnak Üniversitesi", "Zonguldak Bülent Ecevit Üniversitesi"), shownUniversities());
        select(R.id.spinnerBolum, "Bilgisayar Programcılığı");
        assertEquals(Arrays.asList("Akdeniz Üniversitesi", "Çukurova Üniversitesi"), shownUniversities());
    }

    @Test
    public void ordersFollowTurkishLettersAndNumbers() {
        select(R.id.spinnerSiralama, "Üniversite (Z-A)");
        assertEquals(Arrays.asList("Zonguldak Bülent Ecevit Üniversitesi", "Şırnak Üniversitesi",
                "İstanbul Üniversitesi", "Çukurova Üniversitesi", "Akdeniz Üniversitesi"), shownUniversities());

        click(R.id.btnLisans);
        select(R.id.spinnerSiralama, "En küçük puan (yüksekten)");
        // On the lisans table, minimum score sorts numerically from highest down.
        assertEquals(Arrays.asList("Zonguldak Bülent Ecevit Üniversitesi", "Ankara Üniversitesi",
                "İzmir Katip Çelebi Üniversitesi", "Çanakkale Onsekiz Mart Üniversitesi", "Şırnak Üniversitesi"), shownUniversities());
    }

    @Test
    public void searchMatchesUniversityOrDepartmentEmptyTextGivesAllBackAndEmptyListStaysEmpty() {
        // Matching ignores case even for Turkish capitals: lower-case ç finds Çukurova, and
        // MUHASEBE matches rows by department rather than by university name.
        search("çukurova");
        assertEquals(Arrays.asList("Çukurova Üniversitesi"), shownUniversities());
        search("MUHASEBE");
        assertEquals(Arrays.asList("İstanbul Üniversitesi", "Şırnak Üniversitesi"), shownUniversities());
        search("");
        // Clearing the text brings back all five rows of the unfiltered list.
        assertEquals(5, shownUniversities().size());
        // Hukuk has no onlisans rows, so a search afterwards must keep the list empty.
        select(R.id.spinnerBolum, "Hukuk");
        search("ankara");
        assertEquals(0, shownUniversities().size());
    }

    @Test
    public void starSavesTheRowUnderItsProgramCodeAndSecondTapRemovesIt() {
        SharedPreferences vocation = activity.getSharedPreferences("Vocation", Context.MODE_PRIVATE);
        ListView list = activity.findViewById(R.id.listUniversiteler);
        // The star sits inside the first row's view, so this goes through the adapter's own click
        // handling, not the list's item click.
        list.getChildAt(0).findViewById(R.id.favorites_star).performClick();
        assertTrue(vocation.getString("100110101", "").contains("\"uniAdi\":\"Akdeniz Üniversitesi\""));
        list.getChildAt(0).findViewById(R.id.favorites_star).performClick();
        // The second tap removes the key, so the default empty string comes back.
        assertEquals("", vocation.getString("100110101", ""));
    }

    @Test
    public void lisansListShowsTheDepartmentWithItsQuota() {
        click(R.id.btnLisans);
        select(R.id.spinnerBolum, "Hukuk");
        assertEquals(Arrays.asList("Ankara Üniversitesi", "Çanakkale Onsekiz Mart Üniversitesi"), shownUniversities());
        ListView list = activity.findViewById(R.id.listUniversiteler);
        assertEquals("350", ((TextView) list.getChildAt(0).findViewById(R.id.txtkontenjan)).getText().toString());
    }

    @Test
    public void tappedLisansRowShowsInUndergraduateFavouritesUntilTappedThere() {
        click(R.id.btnLisans);
        // Tapping a lisans row runs MainActivity's item click listener, which saves it to the
        // Faculty preferences read by the favourites fragment.
        tapRow(R.id.listUniversiteler, 0);
        click(R.id.btnLisansFavori);
        assertEquals(Arrays.asList("Ankara Üniversitesi"), shownFavourites());
        // Tapping a favourite removes it both from the shown list and from the preferences, as the
        // next two asserts check.
        tapRow(R.id.listViewFavorites, 0);
        assertEquals(0, shownFavourites().size());
        assertEquals(0, activity.getSharedPreferences("Faculty", Context.MODE_PRIVATE).getAll().size());
    }

    @Test
    public void starredVocationalRowShowsInVocationalFavouritesUntilTappedThere() {
        ListView list = activity.findViewById(R.id.listUniversiteler);
        list.getChildAt(0).findViewById(R.id.favorites_star).performClick();
        click(R.id.btnOnlisansFavori);
        assertEquals(Arrays.asList("Akdeniz Üniversitesi"), shownFavourites());
        tapRow(R.id.listViewFavorites, 0);
        assertEquals(0, shownFavourites().size());
        assertEquals(0, activity.getSharedPreferences("Vocation", Context.MODE_PRIVATE).getAll().size());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void select(int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                // There is no break, so with duplicate labels the last match wins; an unknown
                // label leaves the selection unchanged.
                spinner.setSelection(i);
            }
        }
        idle();
    }

    // Filtering runs on the Filter's own thread, then publishes on the main looper
    private void search(String text) {
        ((EditText) activity.findViewById(R.id.editArama)).setText(text);
        // Idling every looper flushes the filter's background work; the main looper is then idled
        // again so that results posted by that work reach the list.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        idle();
    }

    private void tapRow(int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    private List<String> shownUniversities() {
        return universities(activity.findViewById(R.id.listUniversiteler));
    }

    private List<String> shownFavourites() {
        return universities(activity.findViewById(R.id.listViewFavorites));
    }

    private static List<String> universities(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((UniversityModel) list.getItemAtPosition(i)).getUniAdi());
        }
        return names;
    }
}

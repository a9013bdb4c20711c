/*
 * Shows universities for the department picked in one spinner, sorted by the choice in another,
 * read from either the onlisans or the lisans table of a database copied from assets on first
 * start. Every spinner change or table button runs showList, which queries DatabaseHelper, picks
 * the adapter type for the current table and shows the list in place of the favourites container.
 * The favourites buttons do the reverse with a fragment. The search box filters only through
 * vocationAdapter, and tapping a lisans row stores it as JSON in the preferences FragmentFourYear
 * names.
 */
package com.elrivik.trprefuni;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends Activity {

    public static final String TAG = "MainActivity";
    // Siralama secenekleri: alan ve yon, ilk secenekte siralama yok
    private static final String[][] ORDERS = {null, {"UniAdi", "ASC"}, {"UniAdi", "DESC"}, {"EnKucukPuan", "DESC"}, {"BasariSirasi", "ASC"}};

    private DatabaseHelper databaseHelper;
    private Spinner spinnerBolum;
    private Spinner spinnerSiralama;
    private EditText editArama;
    private ListView listUniversiteler;
    private View fragmentContainer;
    private VocationAdapter vocationAdapter;
    /**
     * Table queried by showList; it starts as onlisans, so the first list shown is vocational
     * until a table button switches it.
     */
    private String tableName = "onlisans";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // DatabaseHelper tablo olusturmaz, bu yuzden hazir veritabanini ilk acilista kopyaliyoruz
        File database = getDatabasePath(DatabaseHelper.DBNAME);
        if (!database.exists()) {
            copyDatabase(database);
        }
        databaseHelper = new DatabaseHelper(this);

        spinnerBolum = findViewById(R.id.spinnerBolum);
        spinnerSiralama = findViewById(R.id.spinnerSiralama);
        editArama = findViewById(R.id.editArama);
        listUniversiteler = findViewById(R.id.listUniversiteler);
        fragmentContainer = findViewById(R.id.fragmentContainer);

        // One listener serves both spinners, so any selection change, including the first
        // selection the spinners report after layout, rebuilds the whole list from the database.
        AdapterView.OnItemSelectedListener listele = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        spinnerBolum.setOnItemSelectedListener(listele);
        spinnerSiralama.setOnItemSelectedListener(listele);

        editArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null while a lisans list is shown, so typing then filters nothing; Filter works
                // asynchronously and republishes into this same adapter.
                if (vocationAdapter != null) {
                    vocationAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Lisans listesinde dokunulan bolumu Faculty favorilerine kaydediyoruz
        listUniversiteler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tableName.equals("lisans")) {
                    UniversityModel universityItem = (UniversityModel) parent.getItemAtPosition(position);
                    // Keyed by the department code, so tapping the same row again overwrites its
                    // entry instead of adding a second one; the check above skips onlisans rows.
                    getSharedPreferences(FragmentFourYear.PREFS_NAME, MODE_PRIVATE).edit()
                            .putString(universityItem.getBolumKodu(), new Gson().toJson(universityItem)).apply();
                }
            }
        });
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btnOnlisans:
                // Changing the table keeps both spinner choices, so the new list uses the same
                // department and order.
                tableName = "onlisans";
                showList();
                break;
            case R.id.btnLisans:
                tableName = "lisans";
                showList();
                break;
            case R.id.btnOnlisansFavori:
                showFragment(new FragmentTwoYear());
                break;
            case R.id.btnLisansFavori:
                showFragment(new FragmentFourYear());
                break;
        }
    }

    // Secilen bolum ve siralamaya gore listeyi veritabanindan yeniden dolduruyoruz
    private void showList() {
        String bolumAdi = spinnerBolum.getSelectedItem().toString();
        // The sort spinner's position indexes ORDERS directly, so both must keep the same order:
        // position 2 gives UniAdi DESC, while position 0 gives null and falls through to the
        // unsorted per-table queries below.
        String[] order = ORDERS[spinnerSiralama.getSelectedItemPosition()];
        ArrayList<UniversityModel> universities;
        if (order != null) {
            universities = databaseHelper.getOrderedUniversities(bolumAdi, tableName, order[0], order[1]);
        } else if (tableName.equals("lisans")) {
            universities = databaseHelper.getUndergraduateDepartments(bolumAdi);
        } else {
            universities = databaseHelper.getVocationDepartments(bolumAdi);
        }
        if (tableName.equals("lisans")) {
            // Clearing this stops the search box from filtering a lisans list through the stale
            // onlisans adapter.
            vocationAdapter = null;
            listUniversiteler.setAdapter(new FourYearAdapter(this, universities));
        } else {
            vocationAdapter = new VocationAdapter(this, universities);
            listUniversiteler.setAdapter(vocationAdapter);
        }
        fragmentContainer.setVisibility(View.GONE);
        listUniversiteler.setVisibility(View.VISIBLE);
    }

    private void showFragment(Fragment fragment) {
        // replace keeps at most one favourites fragment in the container, and each button press
        // builds a fresh one.
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        listUniversiteler.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    private void copyDatabase(File database) {
        // The databases directory may not exist before any database has been opened, and
        // FileOutputStream cannot create the file without it.
        database.getParentFile().mkdirs();
        try (InputStream input = getAssets().open(DatabaseHelper.DBNAME);
             OutputStream output = new FileOutputStream(database)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the copy; each write covers only the
            // bytes actually read.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            Log.e(TAG, "copyDatabase: " + e.getMessage());
        }
    }
}

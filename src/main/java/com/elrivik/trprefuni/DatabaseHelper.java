/*
 * Reads university programme rows from a prebuilt SQLite file into UniversityModel lists. Each
 * query method opens the shared handle through openDatabase, runs a SELECT on the onlisans or
 * lisans table, maps columns by position into new models, then closes the cursor and the handle
 * before returning. Rows with an empty BolumAdi or ProgramKodu are always left out. Any name other
 * than the fixed label checked in each method narrows the result with a substring LIKE match.
 */
package com.elrivik.trprefuni;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;

class DatabaseHelper extends SQLiteOpenHelper {


    // Database Name
    static final String DBNAME = "university26102016.db";

    // Database Location
    static final String DBLOCATION = "/data/data/com.elrivik.trprefuni/databases/" ;

    // Database Context
    private Context mContext;

    // Database Object
    private SQLiteDatabase mDatabase;

    // Alinan Context ve Database isimlerini kurucu sinifta kullaniyoruz
    DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    /**
     * Creates no tables, so the queries below expect lisans and onlisans to already exist in the
     * database file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    // Veritabanini yolunu bulan fonksiyon
    private void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Reuses the handle while it is still open, so a second call before closeDatabase does not
        // open another connection.
        if(mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // Opens the file directly with OPEN_READWRITE and no create flag, so a missing file makes
        // this throw instead of producing an empty database.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    // Veritabanini kapatan fonksiyon
    private void closeDatabase() {
        // The field is not cleared after closing, so on the next query openDatabase sees isOpen()
        // return false and reopens.
        if(mDatabase!=null) {
            mDatabase.close();
        }
    }

    /**
     * Returns onlisans rows whose BolumAdi contains bolumAdi, or every non-empty row for the fixed
     * label. bolumAdi must not be null because equals is called on it.
     */
    ArrayList<UniversityModel> getVocationDepartments(String bolumAdi) {
        ArrayList<UniversityModel> universityList = new ArrayList<>();
        Cursor cursor;
        openDatabase();
        if( bolumAdi.equals("T\u00fcm B\u00f6l\u00fcmler")) {
            cursor = mDatabase.rawQuery("SELECT * FROM onlisans WHERE BolumAdi<>'' AND ProgramKodu<>''", null);
        } else {
            // The term is bound as a parameter and wrapped in % signs, so 'Bilgisayar' matches any
            // BolumAdi containing that text anywhere.
            cursor = mDatabase.rawQuery("SELECT * FROM onlisans WHERE BolumAdi<>'' AND ProgramKodu<>'' AND BolumAdi LIKE ?", new String[]{"%"+bolumAdi+"%"});
        }
        // On an empty result the cursor is already past the last row, so the loop is skipped and
        // an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UniversityModel university = new UniversityModel();
            // Columns are read by index, so this mapping depends on the onlisans table keeping its
            // ten columns, 0 to 9, in this order.
            university.setUniAdi(cursor.getString(0));
            university.setBolumKodu(cursor.getString(1));
            university.setBolumAdi(cursor.getString(2));
            university.setSgk(cursor.getString(3));
            university.setYgsk(cursor.getString(4));
            university.setPuanTuru(cursor.getString(5));
            university.setOncelik(cursor.getString(6));
            university.setObp(cursor.getString(7));
            university.setEnKucukPuan(cursor.getString(8));
            university.setBasariSirasi(cursor.getString(9));
            universityList.add(university);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return universityList;
    }

    /**
     * Follows the same flow as getVocationDepartments but on the lisans table, mapping seven
     * columns with index 3 read as Kontenjan.
     */
    ArrayList<UniversityModel> getUndergraduateDepartments(String bolumAdi) {
        ArrayList<UniversityModel> universityList = new ArrayList<>();
        Cursor cursor;
        openDatabase();
        if( bolumAdi.equals("T\u00fcm B\u00f6l\u00fcmler")) {
            cursor = mDatabase.rawQuery("SELECT * FROM lisans WHERE BolumAdi<>'' AND ProgramKodu<>''", null);
        } else {
            cursor = mDatabase.rawQuery("SELECT * FROM lisans WHERE BolumAdi<>'' AND ProgramKodu<>'' AND BolumAdi LIKE ?", new String[]{"%"+bolumAdi+"%"});
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UniversityModel university = new UniversityModel();
            university.setUniAdi(cursor.getString(0));
            university.setBolumKodu(cursor.getString(1));
            university.setBolumAdi(cursor.getString(2));
            university.setKontenjan(cursor.getString(3));
            university.setPuanTuru(cursor.getString(4));
            university.setEnKucukPuan(cursor.getString(5));
            university.setBasariSirasi(cursor.getString(6));
            universityList.add(university);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return universityList;
    }

    /**
     * tableName, orderField and orderMethod are concatenated into the SQL text rather than bound.
     * Callers must pass a real table name, a column name and ASC or DESC. Only the name filter is
     * a bound argument.
     */
    ArrayList<UniversityModel> getOrderedUniversities(String bolumAdi, String tableName, String orderField, String orderMethod) {
        ArrayList<UniversityModel> universityList = new ArrayList<>();
        Cursor cursor;
        String query;
        String[] args = null;
        openDatabase();
        if( bolumAdi.equals("T\u00fcm B\u00f6l\u00fcmler")) {
            query = "SELECT * FROM "+tableName+" WHERE BolumAdi<>'' AND ProgramKodu<>'' ORDER BY `"+orderField+"` "+orderMethod+" ";
        } else {
            query = "SELECT * FROM "+tableName+" WHERE BolumAdi<>'' AND ProgramKodu<>'' AND BolumAdi LIKE ?  ORDER BY `"+orderField+"` "+orderMethod+" ";
            args = new String[]{"%"+bolumAdi+"%"};
        }
        cursor = mDatabase.rawQuery(query, args);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UniversityModel university = new UniversityModel();
            // Any table name other than lisans is read with the ten-column onlisans layout.
            if( tableName.equals("lisans")) {
                university.setUniAdi(cursor.getString(0));
                university.setBolumKodu(cursor.getString(1));
                university.setBolumAdi(cursor.getString(2));
                university.setKontenjan(cursor.getString(3));
                university.setPuanTuru(cursor.getString(4));
                university.setEnKucukPuan(cursor.getString(5));
                university.setBasariSirasi(cursor.getString(6));
            }else {
                university.setUniAdi(cursor.getString(0));
                university.setBolumKodu(cursor.getString(1));
                university.setBolumAdi(cursor.getString(2));
                university.setSgk(cursor.getString(3));
                university.setYgsk(cursor.getString(4));
                university.setPuanTuru(cursor.getString(5));
                university.setOncelik(cursor.getString(6));
                university.setObp(cursor.getString(7));
                university.setEnKucukPuan(cursor.getString(8));
                university.setBasariSirasi(cursor.getString(9));
            }
            universityList.add(university);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();

        // SQLite's default BINARY collation orders by bytes, so a name starting with Ç ranks above
        // every ASCII-initial name and comes first under DESC. For UniAdi DESC the list is
        // therefore re-sorted with the Turkish collator, which places Ç between C and D. Ascending
        // order keeps the SQL result.
        if( orderField.equals("UniAdi") && orderMethod.equals("DESC")) {
            Collections.sort(universityList, new AlphabeticallySort());
        }
        return universityList;
    }

}

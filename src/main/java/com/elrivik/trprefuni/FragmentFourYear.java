/*
 * Lists the four-year programmes stored in the Faculty SharedPreferences file, where each value is
 * a UniversityModel serialized as JSON. onCreateView copies the stored values into mArr, decodes
 * each one into mArrLast at the same index, and hands mArrLast to a FourYearAdapter. Tapping a row
 * removes it from both lists by position, refreshes the adapter and deletes its preference key, so
 * mArr and mArrLast must stay index-aligned.
 */
package com.elrivik.trprefuni;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

//Kaydedilmis fakultelerin listesini getiren sinif
public class FragmentFourYear extends Fragment {

    public static final String PREFS_NAME= "Faculty";
    SharedPreferences preferences;
    FourYearAdapter mAdapter;
    ListView lv;
    ArrayList<UniversityModel> mArrLast = new ArrayList<>();
    ArrayList<String> mArr;
    Map<String, String> mFavorites;
    SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_4year, container, false);

        preferences = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();

        lv= v.findViewById(R.id.listViewFavorites);
        // The cast assumes every stored value is a String, and the keys are read only when looking
        // one up for removal.
        mFavorites = (Map<String, String>)preferences.getAll();

        // Rows appear in whatever order the map returned by getAll yields its values.
        mArr = new ArrayList<>(mFavorites.values());
        for(int i=0; i<mArr.size(); i++) {
            Gson gson = new Gson();
            UniversityModel mTemp = gson.fromJson(mArr.get(i), UniversityModel.class);
            mArrLast.add(mTemp);
        }

        mAdapter = new FourYearAdapter(getActivity(), mArrLast);
        lv.setAdapter(mAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                //Arraylisteyi silecegimiz pozisyondaki item ini aliyoruz
                String mSelectedValue = mArr.get(position);
                //Yukarida aldigimiz degerin gercek Anahtar indisini buluyoruz.
                String mSelectedKey = getKeyByValue(mFavorites, mSelectedValue);
                mArr.remove(position);
                mArrLast.remove(position);
                mAdapter.notifyDataSetChanged();
                //Shared preference icerisindeki bu anahtara karsilik gelen veriyi siliyoruz.
                editor.remove(mSelectedKey);
                editor.apply();
            }
        });
        editor.apply();
        return v;
    }

    /**
     * Scans linearly and returns the key of the first entry whose value equals the argument, or
     * null when none does. If two keys hold identical JSON, whichever the map iterates first is
     * the one removed.
     */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}

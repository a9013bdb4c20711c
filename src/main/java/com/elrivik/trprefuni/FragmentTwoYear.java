/*
 * Shows the saved two-year programme entries from the Vocation SharedPreferences file through a
 * TwoYearAdapter. Each stored value is JSON for a UniversityModel. The raw strings go into mArr
 * and their decoded models into mArrLast in the same order, and the adapter reads mArrLast
 * directly. A row tap deletes that index from both lists and the matching key from preferences,
 * which relies on the two lists never drifting apart.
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

public class FragmentTwoYear extends Fragment {

    public static final String PREFS_NAME= "Vocation";
    SharedPreferences preferences;
    ListView lv;
    TwoYearAdapter mAdapter;
    ArrayList<UniversityModel> mArrLast = new ArrayList<>();
    Map<String, String> mFavorites;
    SharedPreferences.Editor editor;
    ArrayList<String> mArr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_2year, container, false);
        //Favorilere eklenmis Meslek Yuksekokullari bolumlerinin listelendigi sekme

        preferences = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();

        // Assumes every value in this preferences file is a JSON string.
        mFavorites = (Map<String, String>)preferences.getAll();
        mArr = new ArrayList<>(mFavorites.values());

        lv= v.findViewById(R.id.listViewFavorites);

        // An empty preferences file leaves both lists empty, so the list view shows no rows.
        for(int i=0; i<mArr.size(); i++) {
            Gson gson = new Gson();
            UniversityModel mTemp = gson.fromJson(mArr.get(i), UniversityModel.class);
            mArrLast.add(mTemp);
        }

        mAdapter = new TwoYearAdapter(getActivity(), mArrLast);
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
                // The lists change before editor.apply, so the row vanishes at once while the
                // preference write completes asynchronously.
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
     * Returns the first key, in iteration order, whose value is equal, or null when no entry
     * matches. The value must be non-null because equals is called on it.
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

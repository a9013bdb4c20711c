/*
 * Feeds a list view with UniversityModel rows, lets the user mark rows as favourites, and narrows
 * the rows by a text search. The list passed in is held as originalItems and is also the
 * ArrayAdapter's backing list. getCount, getItem and getView read it, and the filter clears and
 * refills it in place, so the caller's list changes with every search. Searches always run over
 * notFilteredItems, a copy made once in the constructor. Favourite state lives in the "Vocation"
 * shared preferences, keyed by bolumKodu with the record's JSON as the value, and each row reads
 * it when it is bound.
 */
package com.elrivik.trprefuni;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.Map;

class VocationAdapter extends ArrayAdapter<UniversityModel> {

    public static final String TAG = "XXXX";
    private static final String PREFS_NAME = "Vocation";
    private Map<String, String> mFavourites;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private LayoutInflater vi;
    private Typeface typeface;
    /**
     * Snapshot of the full list taken at construction. Every search starts from it, so a shorter
     * query widens the results again, and records added to the caller's list later are never
     * searched.
     */
    private ArrayList<UniversityModel> notFilteredItems;
    /**
     * Holds the last filter result. getItemId reads it by position, and after each publish it
     * holds the same items in the same order as originalItems.
     */
    private ArrayList<UniversityModel> filteredItems;
    private ArrayList<UniversityModel> originalItems;
    private Gson gson;

    private Filter filter;

    VocationAdapter(Activity context, ArrayList<UniversityModel> arrayList) {
        super(context, R.layout.adapter_vocation, arrayList);
        vi = context.getLayoutInflater();
        // Kept by reference, not copied, because publishResults rewrites this same list.
        originalItems = arrayList;
        filteredItems = new ArrayList<>();
        filteredItems.addAll(arrayList);
        notFilteredItems = new ArrayList<>();
        notFilteredItems.addAll(arrayList);

        filter = new ModelFilter();
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        mFavourites = (Map<String, String>) preferences.getAll();
        editor.apply();
        gson = new Gson();
        typeface = TypefaceCache.get(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    /**
     * Creates a ModelFilter only when none exists, so one filter instance serves every search on
     * this adapter.
     */
    @NonNull
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ModelFilter();
        }
        return filter;
    }

    static private class ViewHolder {
        RelativeLayout mLayout;
        TextView mUniAdi;
        TextView mBolumu;
        TextView mPuanTuru;
        TextView mEnKucukPuan;
        TextView mBasariSirasi;
        TextView mbolumKodu;
        TextView mOncelik;
        TextView mObp;
        TextView mSgk;
        TextView mYgsk;
        //----Favorites BUTTON
        LikeButton mFavourite;
    }

    /**
     * Counts originalItems, which holds only the matches after a search, so the list view shows
     * just the filtered rows.
     */
    @Override
    public int getCount() {
        return originalItems.size();
    }

    /**
     * Rereads all saved favourites and asks the list to rebind, so visible stars pick up changes
     * made since the rows were last bound.
     */
    void updateFavorites(){
        mFavourites = (Map<String, String>) preferences.getAll();
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        ViewHolder holder;
        // The record is read at bind time and captured by the like listener below. The listener
        // therefore acts on the row's current record, not on whatever a recycled view showed
        // before.
        final UniversityModel universityItem = originalItems.get(position);

        // Views are inflated and looked up only for a new row view. Recycled views reuse the
        // ViewHolder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.adapter_vocation, parent, false);
            holder.mLayout = convertView.findViewById(R.id.list_item_uni);
            holder.mUniAdi = convertView.findViewById(R.id.txtuniadi);
            holder.mBolumu = convertView.findViewById(R.id.txtbolumadi);
            holder.mPuanTuru = convertView.findViewById(R.id.txtpuanturu);
            holder.mEnKucukPuan = convertView.findViewById(R.id.txtenkucukygs);
            holder.mBasariSirasi = convertView.findViewById(R.id.txtbasarisirasi);
            holder.mbolumKodu = convertView.findViewById(R.id.txtprogramkodu);
            holder.mOncelik = convertView.findViewById(R.id.txtoncelik);
            holder.mObp = convertView.findViewById(R.id.txtobp);
            holder.mSgk = convertView.findViewById(R.id.txtsgk);
            holder.mYgsk = convertView.findViewById(R.id.txtygsk);
            holder.mFavourite = convertView.findViewById(R.id.favorites_star);
            convertView.setTag(holder);
            holder.mFavourite.setTag(position);

        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.mFavourite.getTag();
        }

        holder.mUniAdi.setText(universityItem.getUniAdi());
        holder.mBolumu.setText(universityItem.getBolumAdi());
        holder.mPuanTuru.setText(universityItem.getPuanTuru());
        holder.mEnKucukPuan.setText(universityItem.getEnKucukPuan());
        holder.mBasariSirasi.setText(universityItem.getBasariSirasi());
        holder.mObp.setText(universityItem.getObp());
        holder.mOncelik.setText(universityItem.getOncelik());
        holder.mSgk.setText(universityItem.getSgk());
        holder.mYgsk.setText(universityItem.getYgsk());
        holder.mbolumKodu.setText(universityItem.getBolumKodu());

        holder.mUniAdi.setTypeface(typeface);
        holder.mBolumu.setTypeface(typeface);
        holder.mPuanTuru.setTypeface(typeface);
        holder.mEnKucukPuan.setTypeface(typeface);
        holder.mBasariSirasi.setTypeface(typeface);
        holder.mbolumKodu.setTypeface(typeface);
        holder.mOncelik.setTypeface(typeface);
        holder.mObp.setTypeface(typeface);
        holder.mSgk.setTypeface(typeface);
        holder.mYgsk.setTypeface(typeface);

        //----Favorites BUTTON

        if(preferences.getString(universityItem.getBolumKodu(),"").equals("")){
            // A missing key and an empty stored string both come back as "", so either case shows
            // the star as not liked.
            holder.mFavourite.setLiked(false);
        } else {
            holder.mFavourite.setLiked(true);
        }

        // A new listener replaces the old one on every bind. Both callbacks toggle on the stored
        // state, not on which callback fired. If no entry exists under the code, they save the
        // record's JSON; otherwise they remove it. For example, with code "A1" unsaved, the first
        // tap saves it and the next tap finds the entry and removes it.
        holder.mFavourite.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked() {
                String selectedUniversity = gson.toJson(universityItem);
                if(preferences.getString(universityItem.getBolumKodu(),"").equals("")){
                    editor.putString(universityItem.getBolumKodu(),selectedUniversity);
                    Log.d(TAG, "liked: Program Kodu " +universityItem.getBolumKodu());
                }else{
                    editor.remove(universityItem.getBolumKodu());
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next bind already sees the change.
                editor.apply();
            }
            @Override
            public void unLiked() {
                String selectedUniversity = gson.toJson(universityItem);
                if(preferences.getString(universityItem.getBolumKodu(),"").equals("")){
                    editor.putString(universityItem.getBolumKodu(),selectedUniversity);
                }else{
                    editor.remove(universityItem.getBolumKodu());
                }
                editor.apply();
            }
        });

        //----Favorites BUTTON

        return convertView;
    }

    @Override
    public UniversityModel getItem(int position) {
        return originalItems.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Uses the record's hashCode, which UniversityModel does not override, so ids follow object
     * identity.
     */
    @Override
    public long getItemId(int position) {
        return filteredItems.get(position).hashCode();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ModelFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // Runs on the Filter's worker thread and requires a non-null constraint. Lowercasing
            // uses the default locale on both the query and the names, so matching ignores case
            // under that locale's rules.
            String searchText = constraint.toString().toLowerCase();

            // An empty query returns a fresh copy of the full snapshot, which brings back every
            // row.
            if (searchText.length() == 0) {
                ArrayList<UniversityModel> list = new ArrayList<>(notFilteredItems);
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<UniversityModel> list = new ArrayList<>(notFilteredItems);
                final ArrayList<UniversityModel> matches = new ArrayList<>();
                int count = list.size();

                UniversityModel university;
                String bolumAdi;
                String uniAdi;

                for (int i = 0; i < count; i++) {
                    university = list.get(i);
                    bolumAdi = university.getBolumAdi().toLowerCase();
                    uniAdi = university.getUniAdi().toLowerCase();

                    // This is a substring match on either name. For example, the query "Ab"
                    // becomes "ab", so a uniAdi of "XAbY" matches while "AXB" does not.
                    if (bolumAdi.contains(searchText) || uniAdi.contains(searchText)) {
                        matches.add(university);
                    }
                }
                results.values = matches;
                results.count = matches.size();
            }
            return results;
        }

        /**
         * Runs on the main thread. It swaps in the result list, then empties originalItems and
         * copies each match back in. Because originalItems is the same object as the
         * ArrayAdapter's backing list and the caller's list, both change too.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems = (ArrayList<UniversityModel>) results.values;
            originalItems.clear();
            notifyDataSetChanged();
            int count = filteredItems.size();
            for (int i = 0; i < count; i++) {
                originalItems.add(filteredItems.get(i));
                notifyDataSetInvalidated();
            }
        }
    }
}

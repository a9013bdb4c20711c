/*
 * Feeds a ListView with saved four-year programme entries, binding each UniversityModel's
 * university name, department, lowest score, success rank and quota into a favorites_faculty row.
 * The list is the caller's own ArrayList, held by reference, so removals made by the owning
 * fragment appear once it calls notifyDataSetChanged.
 */
package com.elrivik.trprefuni;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class FourYearAdapter extends BaseAdapter {
    private Context contex;
    private ArrayList<UniversityModel> universityList;

    FourYearAdapter(Context contex, ArrayList<UniversityModel> universityList){
        this.contex= contex;
        this.universityList= universityList;
    }

    /**
     * Caches the five TextViews found at inflation and stored as the row's tag, so recycled rows
     * skip findViewById.
     */
    private static class ViewHolder{
        TextView mUniAdi, mBolumu, mEnKucukPuan, mBasariSirasi, mKontenjan;
    }

    @Override
    public int getCount() {
        return universityList.size();
    }

    @Override
    public Object getItem(int position) {
        return universityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the model's hashCode, so entries with equal hashes share an id.
        return universityList.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final UniversityModel singleUniversity = universityList.get(position);
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered. Otherwise its holder is read
        // back from the tag set below.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater= (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.favorites_faculty, parent, false);
            viewHolder.mUniAdi= convertView.findViewById(R.id.txtuniadi);
            viewHolder.mBolumu= convertView.findViewById(R.id.txtbolumadi);
            viewHolder.mEnKucukPuan= convertView.findViewById(R.id.txtenkucukpuan);
            viewHolder.mBasariSirasi= convertView.findViewById(R.id.txtbasarisirasi);
            viewHolder.mKontenjan= convertView.findViewById(R.id.txtkontenjan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mUniAdi.setText(singleUniversity.getUniAdi());
        viewHolder.mBolumu.setText(singleUniversity.getBolumAdi());
        viewHolder.mEnKucukPuan.setText(singleUniversity.getEnKucukPuan());
        viewHolder.mBasariSirasi.setText(singleUniversity.getBasariSirasi());
        viewHolder.mKontenjan.setText(singleUniversity.getKontenjan());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids only below API 21 (Lollipop). From Lollipop on, the list treats ids
        // as unstable.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}

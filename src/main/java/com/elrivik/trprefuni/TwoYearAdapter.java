/*
 * Adapts a list of saved two-year programme models to favorites_vocation rows, showing university,
 * Myo, department, lowest score, success rank and Yerlesen values. It keeps the caller's ArrayList
 * by reference, so the owning fragment removes entries there and then calls notifyDataSetChanged
 * to refresh.
 */
package com.elrivik.trprefuni;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class TwoYearAdapter extends BaseAdapter {
    private Context contex;
    private ArrayList<UniversityModel> universityList;

    TwoYearAdapter(Context contex, ArrayList<UniversityModel> universityList){
        this.contex= contex;
        this.universityList= universityList;
    }

    /**
     * Holds the six TextViews looked up once per inflated row and attached as the row's tag.
     */
    private static class ViewHolder{
        TextView mUniAdi, mMyoAdi, mBolumu, mEnKucukPuan, mBasariSirasi, mKontenjan;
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
        // Every row reports id 0, and hasStableIds keeps BaseAdapter's default of false.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final UniversityModel singleUniversity = universityList.get(position);
        ViewHolder viewHolder;
        // Inflates only when the list has no recycled row to reuse. Reused rows carry their holder
        // in the tag.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater= (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView= layoutInflater.inflate(R.layout.favorites_vocation, parent, false);
            viewHolder.mUniAdi= convertView.findViewById(R.id.txtuniadi);
            viewHolder.mMyoAdi= convertView.findViewById(R.id.txtmyo);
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
        viewHolder.mMyoAdi.setText(singleUniversity.getMyo());
        viewHolder.mEnKucukPuan.setText(singleUniversity.getEnKucukPuan());
        viewHolder.mBasariSirasi.setText(singleUniversity.getBasariSirasi());
        // The view with id txtkontenjan is filled from getYerlesen, not from a quota getter.
        viewHolder.mKontenjan.setText(singleUniversity.getYerlesen());
        return convertView;
    }

    /**
     * Only calls the superclass, which tells registered observers to redraw.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}

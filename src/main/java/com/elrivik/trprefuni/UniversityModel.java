/*
 * Holds one record as a set of string fields, each read and written through its own getter and
 * setter with no checks, conversion or defaults, so any field is null until it is set. Every
 * value, including the numeric-looking ones, is kept as text, and the adapter copies getter
 * results straight into row text views. The adapter also turns a whole record into JSON with Gson
 * and saves it under the value of bolumKodu, so these fields are the stored shape of a favourite.
 */
package com.elrivik.trprefuni;

/**
 * No equals or hashCode is declared, so two records with equal fields are still distinct objects,
 * and the adapter's getItemId gets an identity-based hash rather than one built from these fields.
 */
class UniversityModel {
    /**
     * Gson writes fields under their declared names, so renaming a field here changes the JSON
     * keys written from then on, while favourites saved earlier keep the old keys.
     */
    private String  uniAdi;
    private String  bolumAdi;
    private String  kontenjan;
    private String  yerlesen;
    private String  puanTuru;
    private String  enKucukPuan;
    private String  basariSirasi;
    private String  enBuyukPuan;
    private String  obEnKucukPuan;
    private String  obEnBuyukPuan;
    private String  sgk;
    private String  ygsk;
    private String  obp;
    private String  oncelik;
    private String  myo;
    private String  kpss1;
    private String  kpss2;
    private String  kpss3;
    private String  ozelKosul;
    private String  okulBKontenjan;
    private String  mebKontenjan;
    private String  profSayisi;
    private String  docSayisi;
    private String  yrdDocSayisi;
    private String  ekPuanBasariSirasi;
    private String  akredite;
    /**
     * The adapter uses this value as the preference key for a favourite, so two records with the
     * same value share one saved entry and show the same star state.
     */
    private String  bolumKodu;

    String getUniAdi() {
        return uniAdi;
    }

    void setUniAdi(String uniAdi) {
        this.uniAdi = uniAdi;
    }

    /**
     * The adapter's filter lowercases this and getUniAdi on every record it searches, so both must
     * be non-null on each record in the list given to the adapter.
     */
    String getBolumAdi() {
        return bolumAdi;
    }

    void setBolumAdi(String bolumAdi) {
        this.bolumAdi = bolumAdi;
    }

    String getKontenjan() {
        return kontenjan;
    }

    void setKontenjan(String kontenjan) {
        this.kontenjan = kontenjan;
    }

    String getYerlesen() {
        return yerlesen;
    }

    void setYerlesen(String yerlesen) {
        this.yerlesen = yerlesen;
    }

    String getPuanTuru() {
        return puanTuru;
    }

    void setPuanTuru(String puanTuru) {
        this.puanTuru = puanTuru;
    }

    String getEnKucukPuan() {
        return enKucukPuan;
    }

    void setEnKucukPuan(String enKucukPuan) {
        this.enKucukPuan = enKucukPuan;
    }

    String getBasariSirasi() {
        return basariSirasi;
    }

    void setBasariSirasi(String basariSirasi) {
        this.basariSirasi = basariSirasi;
    }

    String getEnBuyukPuan() {
        return enBuyukPuan;
    }

    void setEnBuyukPuan(String enBuyukPuan) {
        this.enBuyukPuan = enBuyukPuan;
    }

    String getObEnKucukPuan() {
        return obEnKucukPuan;
    }

    void setObEnKucukPuan(String obEnKucukPuan) {
        this.obEnKucukPuan = obEnKucukPuan;
    }

    String getObEnBuyukPuan() {
        return obEnBuyukPuan;
    }

    void setObEnBuyukPuan(String obEnBuyukPuan) {
        this.obEnBuyukPuan = obEnBuyukPuan;
    }

    String getSgk() {
        return sgk;
    }

    void setSgk(String sgk) {
        this.sgk = sgk;
    }

    String getYgsk() {
        return ygsk;
    }

    void setYgsk(String ygsk) {
        this.ygsk = ygsk;
    }

    String getObp() {
        return obp;
    }

    void setObp(String obp) {
        this.obp = obp;
    }

    String getOncelik() {
        return oncelik;
    }

    void setOncelik(String oncelik) {
        this.oncelik = oncelik;
    }

    String getMyo() {
        return myo;
    }

    void setMyo(String myo) {
        this.myo = myo;
    }

    String getKpss1() {
        return kpss1;
    }

    void setKpss1(String kpss1) {
        this.kpss1 = kpss1;
    }

    String getKpss2() {
        return kpss2;
    }

    void setKpss2(String kpss2) {
        this.kpss2 = kpss2;
    }

    String getKpss3() {
        return kpss3;
    }

    void setKpss3(String kpss3) {
        this.kpss3 = kpss3;
    }

    String getOzelKosul() {
        return ozelKosul;
    }

    void setOzelKosul(String ozelKosul) {
        this.ozelKosul = ozelKosul;
    }

    String getOkulBKontenjan() {
        return okulBKontenjan;
    }

    void setOkulBKontenjan(String okulBKontenjan) {
        this.okulBKontenjan = okulBKontenjan;
    }

    String getMebKontenjan() {
        return mebKontenjan;
    }

    void setMebKontenjan(String mebKontenjan) {
        this.mebKontenjan = mebKontenjan;
    }

    String getProfSayisi() {
        return profSayisi;
    }

    void setProfSayisi(String profSayisi) {
        this.profSayisi = profSayisi;
    }

    String getDocSayisi() {
        return docSayisi;
    }

    void setDocSayisi(String docSayisi) {
        this.docSayisi = docSayisi;
    }

    String getYrdDocSayisi() {
        return yrdDocSayisi;
    }

    void setYrdDocSayisi(String yrdDocSayisi) {
        this.yrdDocSayisi = yrdDocSayisi;
    }

    String getEkPuanBasariSirasi() {
        return ekPuanBasariSirasi;
    }

    void setEkPuanBasariSirasi(String ekPuanBasariSirasi) {
        this.ekPuanBasariSirasi = ekPuanBasariSirasi;
    }

    String getAkredite() {
        return akredite;
    }

    void setAkredite(String akredite) {
        this.akredite = akredite;
    }

    String getBolumKodu() {
        return bolumKodu;
    }

    /**
     * Changing this after a record has been favourited moves its lookup key. The star then
     * reflects the new key, and the entry under the old key stays saved.
     */
    void setBolumKodu(String bolumKodu) {
        this.bolumKodu = bolumKodu;
    }
}

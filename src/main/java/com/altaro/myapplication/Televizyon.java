/*
 * Holds one record of eleven values in plain fields, filled either all at once through the full
 * constructor or one by one through setters after the no-arg constructor. Every accessor reads or
 * writes its field directly, with no validation, copying or derived values.
 */
package com.altaro.myapplication;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping fields makes previously serialized instances unreadable.
 */
public class Televizyon implements Serializable {


    /**
     * When built with the no-arg constructor, these ints start at 0, the Strings at null and
     * secildi at false.
     */
    private int tv_sirasi,tv_numara,tv_aktiflik;
    private String tv_id,tv_ad,tv_baslik,tv_uygulama_ad,tv_logo_url,tv_sehir,tv_link;
    private boolean secildi;

    public Televizyon() {

    }

    /**
     * The three int parameters are not adjacent: tv_sirasi comes first, while tv_numara and
     * tv_aktiflik follow tv_link. Positional callers must match this order, since swapped ints
     * still compile.
     */
    public Televizyon(int tv_sirasi, String tv_id, String tv_ad, String tv_baslik, String tv_uygulama_ad, String tv_logo_url, String tv_sehir, String tv_link, int tv_numara, int tv_aktiflik, boolean secildi) {
        this.tv_sirasi = tv_sirasi;
        this.tv_id = tv_id;
        this.tv_ad = tv_ad;
        this.tv_baslik = tv_baslik;
        this.tv_uygulama_ad = tv_uygulama_ad;
        this.tv_logo_url = tv_logo_url;
        this.tv_sehir = tv_sehir;
        this.tv_link = tv_link;
        this.tv_numara = tv_numara;
        this.tv_aktiflik = tv_aktiflik;
        this.secildi = secildi;
    }

    public int getTv_sirasi() {
        return tv_sirasi;
    }

    public void setTv_sirasi(int tv_sirasi) {
        this.tv_sirasi = tv_sirasi;
    }

    public String getTv_id() {
        return tv_id;
    }

    public void setTv_id(String tv_id) {
        this.tv_id = tv_id;
    }

    public String getTv_ad() {
        return tv_ad;
    }

    public void setTv_ad(String tv_ad) {
        this.tv_ad = tv_ad;
    }

    public String getTv_baslik() {
        return tv_baslik;
    }

    public void setTv_baslik(String tv_baslik) {
        this.tv_baslik = tv_baslik;
    }

    public String getTv_uygulama_ad() {
        return tv_uygulama_ad;
    }

    public void setTv_uygulama_ad(String tv_uygulama_ad) {
        this.tv_uygulama_ad = tv_uygulama_ad;
    }

    public String getTv_logo_url() {
        return tv_logo_url;
    }

    public void setTv_logo_url(String tv_logo_url) {
        this.tv_logo_url = tv_logo_url;
    }

    public String getTv_sehir() {
        return tv_sehir;
    }

    public void setTv_sehir(String tv_sehir) {
        this.tv_sehir = tv_sehir;
    }

    public String getTv_link() {
        return tv_link;
    }

    public void setTv_link(String tv_link) {
        this.tv_link = tv_link;
    }

    public int getTv_numara() {
        return tv_numara;
    }

    public void setTv_numara(int tv_numara) {
        this.tv_numara = tv_numara;
    }

    public int getTv_aktiflik() {
        return tv_aktiflik;
    }

    public void setTv_aktiflik(int tv_aktiflik) {
        this.tv_aktiflik = tv_aktiflik;
    }

    public boolean isSecildi() {
        return secildi;
    }

    /**
     * The flag can be flipped on any shared instance, and every holder of that reference sees the
     * change.
     */
    public void setSecildi(boolean secildi) {
        this.secildi = secildi;
    }
}

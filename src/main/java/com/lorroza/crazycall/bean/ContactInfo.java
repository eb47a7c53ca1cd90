/*
 * Holds one contact for listing and selection: id and lookup key, display name and phone, sort
 * key, initial and pinyin strings, a checked flag and an optional photo id. Being Serializable, it
 * can be placed in an Intent or Bundle as an extra. Every field is set and read through its own
 * accessor, with no checks.
 */
package com.lorroza.crazycall.bean;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private String initial;
    /**
     * Selection flag; false until setChecked is called.
     */
    private boolean checked;
    /**
     * Numeric contact id; 0 until setId is called.
     */
    private long id;
    private String name;
    private String lookupKey;
    private String phone;
    /**
     * Held as given by setSortKey; this class never derives it from the name.
     */
    private String sortKey;
    /**
     * Nothing sets or reads the status, so it stays 0.
     */
    private int status = 0;
    /**
     * Set only through setPinyin; nothing here computes it from the name.
     */
    private String pinyin;
    /**
     * Boxed so that an unset photo id stays null rather than 0.
     */
    private Long photoId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return this.name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public Long getPhotoId() {
        return this.photoId;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getLookupKey() {
        return this.lookupKey;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getInitial() {
        return this.initial;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public String getPinyin() {
        return this.pinyin;
    }
}

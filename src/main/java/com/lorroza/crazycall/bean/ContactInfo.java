package com.lorroza.crazycall.bean;

import java.io.Serializable;

/**
 * Serializable for passing through Intents; every field is optional and may be null.
 */
public class ContactInfo implements Serializable {
    private String address;
    private boolean checked;
    private long id;
    private String name;
    private String note;
    private String phone;
    private String photo;
    /**
     * Status starts at 0; other values are set by callers, as no setter exists here.
     */
    private int status = 0;
    private String tag;
    /**
     * Boxed so that an unset timestamp stays null rather than 0.
     */
    private Long timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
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

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNote() {
        return this.note;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress() {
        return this.address;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public String getTag() {
        return this.tag;
    }
}

/*
 * Picture contact as passed to DatabaseManager.insertPicture and returned by getPictures. The
 * picture is kept as a byte array and converted to and from Bitmap on demand; favourite is an int
 * flag read as a boolean.
 */
package com.lorroza.crazycall.database.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class PictureContact implements Serializable {

    private long id;
    private String name;
    private String number;
    private String remark;
    private byte[] picture;
    private int favourite;

    public PictureContact() {
    }

    public long getId() {
        return id;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPictureFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value 100 and the whole image is
        // kept; bitmap must be non-null.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        picture = stream.toByteArray();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public byte[] getPicture() {
        return picture;
    }

    public Bitmap getPictureBitmap() {
        // Requires a picture to have been set: with a null array, reading its length throws; bytes
        // that do not decode give null.
        return BitmapFactory.decodeByteArray(picture, 0, picture.length);
    }

    public boolean isFavourite() {
        // Only the value 1 counts as favourite; 0, 2 or any other int reads as false.
        return favourite == 1;
    }

    public String getRemark() {
        return remark;
    }
}

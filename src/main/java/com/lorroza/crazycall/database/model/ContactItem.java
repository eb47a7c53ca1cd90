/*
 * Describes one favourite entry as passed to DatabaseManager.insertFavorite and returned by
 * getFavorites.
 */
package com.lorroza.crazycall.database.model;

public class ContactItem {

    private long id;
    private String name;
    private String number;
    private long contactId;

    public ContactItem() {
        super();
        // An id of -1 marks an item not yet stored; the contact id defaults to 1.
        id = -1L;
        contactId = 1L;
        // Name and number start as empty strings, so getName returns null only if setName was
        // given null.
        name = "";
        number = "";
    }

    public long getContactId() {
        return contactId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

package com.lorroza.crazycall.database.model;

public class ContactItem {

    private long id;
    private String name;
    private String number;
    private long priority;

    public ContactItem() {
        super();
        // An id of -1 marks an item not yet stored; priority defaults to 1.
        id = -1L;
        priority = 1L;
        name = "";
        number = "";
    }

    public long getPriority() {
        return priority;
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

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

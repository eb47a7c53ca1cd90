package com.lorroza.crazycall.bean;

/**
 * Plain holder for a task's id, name, number and remark; remark has a getter but no setter, so it
 * always reads null.
 */
public class TaskInfo {

    private int id;
    private String name;
    private String number;
    private String remark;

    public String getName() {
        return this.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }
}

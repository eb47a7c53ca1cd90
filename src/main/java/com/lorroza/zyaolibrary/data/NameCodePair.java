/*
 * Serializable holder of an int code and its label. The no-argument constructor leaves code 0 and
 * label null.
 */
package com.lorroza.zyaolibrary.data;

import java.io.Serializable;

public class NameCodePair implements Serializable {
    private int code;
    private String label;
    public NameCodePair() {
    }
    public NameCodePair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
    public String getLabel() {
        return label;
    }
}

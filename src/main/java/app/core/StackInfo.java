package app.core;

import java.util.ArrayList;

/** A stack of the vendor list: purposes and special features shown together. */
public final class StackInfo {
    public final int id;
    public final String name;
    public final String description;
    public final ArrayList purposes;
    public final ArrayList specialFeatures;

    public StackInfo(int id, String name, String description, ArrayList purposes, ArrayList specialFeatures) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.purposes = purposes;
        this.specialFeatures = specialFeatures;
    }
}

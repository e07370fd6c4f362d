/*
 * Plain holder of a talent's id, group id and level, read through getters only.
 */
package com.syvalia.config.model.entry;

public final class Talent {
    private int id;
    private int groupId;
    private int level;

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getLevel() {
        return level;
    }
}

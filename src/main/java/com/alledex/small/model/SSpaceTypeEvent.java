/*
 * Carries a type string and a name string, both public and also reachable through plain getters
 * and setters.
 */
package com.alledex.small.model;

public class SSpaceTypeEvent {

    public String type;
    public String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Pairs an id with a location string through plain getters and setters; nothing checks either
 * value, so null or empty strings pass through.
 */
package bb.common;

import java.io.Serializable;

public class DepartmentLocationForBackflushVO extends VO implements Serializable {

    private String location;
    private String id;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

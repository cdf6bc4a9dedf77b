/*
 * Holds one goods type as four plain strings (id, name, unit and comments), stored as given with
 * no checks, and defines no equals or hashCode of its own.
 */
package bb.common;

import java.io.Serializable;

public class CustomGoodsBreedVO extends VO implements Serializable {

    private String id;
    private String name;
    /**
     * Free text; nothing here converts quantities or validates them against this unit.
     */
    private String unit;
    private String comments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}

/*
 * Holds a department's id, name and description as plain strings. It defines no equals or hashCode
 * of its own, and CustomAssetRecordVO and CustomEmployeeVO hold it by object reference.
 */
package bb.common;

import java.io.Serializable;

public class CustomDepartmentVO extends VO implements Serializable {

    private String id;
    private String name;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

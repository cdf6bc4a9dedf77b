/*
 * Holds one eng group's id, name and parentId as plain strings with pass-through accessors.
 */
package bb.common;

import java.io.Serializable;

public class EngGroupVO extends VO implements Serializable {

    private String id;
    private String name;
    /**
     * Stored as given; nothing here checks that it names an existing group.
     */
    private String parentId;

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}

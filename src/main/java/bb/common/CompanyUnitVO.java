/*
 * Value object for a company unit: its ID, name, type and comments, the date and user of its last
 * change, and the ID of the unit above it.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CompanyUnitVO extends VO implements Serializable {

    private String id;
    private String name;
    private String type;
    private String comments;
    private Date lastChangeDate;
    private String lastChangeUser;
    /**
     * Stored as given. Nothing here checks that it names an existing unit or that a unit does not
     * point to itself.
     */
    private String upLevelUnitId;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Date getLastChangeDate() {
        return lastChangeDate;
    }

    public String getLastChangeUser() {
        return lastChangeUser;
    }

    public void setUpLevelUnitId(String upLevelUnitId) {
        this.upLevelUnitId = upLevelUnitId;
    }
}

/*
 * Value object for an asset type: an id and a name, both settable, and a last change date that is
 * only read here and is returned as the stored Date itself.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class AssetTypeVO extends VO implements Serializable {

    private String name;
    private String id;
    private Date lastChangeDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getLastChangeDate() {
        return lastChangeDate;
    }
}

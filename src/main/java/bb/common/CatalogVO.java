/*
 * Value object for a catalog entry, with an ID string and a description, both settable, on top of
 * whatever the VO base provides. Neither value is checked.
 */
package bb.common;

import java.io.Serializable;

public class CatalogVO extends VO implements Serializable {

    private String catalogID;
    private String description;

    public String getCatalogID() {
        return catalogID;
    }

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

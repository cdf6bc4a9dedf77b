/*
 * Holder that carries one lookup from a search or from Refresh into the catalog panel's setVO:
 * customer ID, bare catalog ID and the customer's part results.
 */
package bb.gui.sales.so;

import bb.common.SGPartCatalogResult;

import java.util.Collection;

public class SGCustomerCatalogResult {
    private String custID;
    private String catalogID;
    /**
     * Kept as the given reference, not copied; Refresh can pass null here after a failed lookup.
     */
    private Collection<SGPartCatalogResult> result;

    public SGCustomerCatalogResult() {
    }

    public SGCustomerCatalogResult(String custID, String catalogID,
                                   Collection<SGPartCatalogResult> result) {
        this.custID = custID;
        this.catalogID = catalogID;
        this.result = result;
    }

    public String getCustID() {
        return this.custID;
    }

    public String getCatalogID() {
        return this.catalogID;
    }

    public Collection<SGPartCatalogResult> getSGPartCatalogResult() {
        return this.result;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public void setSGPartCatalogResult(Collection<SGPartCatalogResult> result) {
        this.result = result;
    }

}

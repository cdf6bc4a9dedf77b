/*
 * Serializable holder for one filter string, written through setFilter.
 */
package bb.common;

import java.io.Serializable;

public class DynamicSearchFilter implements Serializable {

    private String filter;

    public void setFilter(String filter) {
        this.filter = filter;
    }
}

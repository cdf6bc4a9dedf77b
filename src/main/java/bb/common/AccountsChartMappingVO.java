/*
 * Pairs a composite AccountsChartMappingPK key with free-text comments; the key is stored by
 * reference, so changing it after setPk changes this mapping too.
 */
package bb.common;

import java.io.Serializable;

public class AccountsChartMappingVO extends VO implements Serializable {

    private String comments;
    private AccountsChartMappingPK pk;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public AccountsChartMappingPK getPk() {
        return pk;
    }

    public void setPk(AccountsChartMappingPK pk) {
        this.pk = pk;
    }
}

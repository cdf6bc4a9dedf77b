/*
 * Holds an audit entry's time as a java.util.Date, read through one getter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class AuditLogVO extends VO implements Serializable {

    private Date auditTime;

    public Date getAuditTime() {
        return auditTime;
    }
}

/*
 * Exposes one read-only date, lockedTransactionDate, which starts null and has no setter in this
 * class.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class GeneralLedgerSettingsVO extends VO implements Serializable {

	private Date lockedTransactionDate;

	public Date getLockedTransactionDate() {
		return lockedTransactionDate;
	}
}

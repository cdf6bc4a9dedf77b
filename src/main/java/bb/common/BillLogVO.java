/*
 * A read-only record of one bill item change. It keeps the old values in partNumber, partType,
 * partQuantity and sparePart beside their new* counterparts, so a log can show before and after
 * side by side.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A change of a bill's item (BOMLogListUI): the bill and item, when and by whom, and the item's
 * part, quantity and spare part before and after.
 */
public class BillLogVO extends VO implements Serializable {

	/**
	 * The item is identified by three separate strings rather than by a BillItemPK.
	 */
	private String billItemNumber;
	private String billNumber;
	private String billType;
	/**
	 * A java.util.Date that is returned as the stored instance itself, so a caller who changes it
	 * also changes this record.
	 */
	private Date lastChangeTime;
	private String lastChangeUser;
	private String newPartNumber;
	private BigDecimal newPartQuantity;
	private String newPartType;
	private String newSparePart;
	private String partNumber;
	private BigDecimal partQuantity;
	private String partType;
	private String sparePart;

	public String getBillItemNumber() {
		return billItemNumber;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public String getBillType() {
		return billType;
	}

	public Date getLastChangeTime() {
		return lastChangeTime;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getNewPartNumber() {
		return newPartNumber;
	}

	public BigDecimal getNewPartQuantity() {
		return newPartQuantity;
	}

	public String getNewPartType() {
		return newPartType;
	}

	public String getNewSparePart() {
		return newSparePart;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public BigDecimal getPartQuantity() {
		return partQuantity;
	}

	public String getPartType() {
		return partType;
	}

	public String getSparePart() {
		return sparePart;
	}
}

/*
 * Holds one line of a tool list, with a part number, type and quantity, identified by a
 * BillItemPK.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolListItemVO extends VO implements Serializable {

	private String partNumber;
	private BigDecimal partQuantity;
	private String partType;
	private BillItemPK pk;

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartQuantity(BigDecimal partQuantity) {
		this.partQuantity = partQuantity;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public BillItemPK getPk() {
		return pk;
	}

	public void setPk(BillItemPK pk) {
		this.pk = pk;
	}

	/**
	 * Only pk decides equality, so two lines with the same pk but different quantities are equal
	 * and a HashSet keeps just one.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ToolListItemVO) ) return false;
		ToolListItemVO castOther = (ToolListItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * With the default HashCodeBuilder (17, 37) a null pk hashes to 17*37 = 629; otherwise the
	 * result is 629 plus pk.hashCode().
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}

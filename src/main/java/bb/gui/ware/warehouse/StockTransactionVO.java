/*
 * Holds one part's stock-transaction info with the report's date range. The part key is derived
 * from the info's part in the constructor, and stays null there when the info or its part is null.
 */
package bb.gui.ware.warehouse;

import bb.common.PartPK;
import bb.common.StockTransactionPartInfoResult;

import java.util.Date;

public class StockTransactionVO {
	private StockTransactionPartInfoResult partInfo;
	private Date from;
	private Date to;
	private PartPK partPk;
	public StockTransactionVO(StockTransactionPartInfoResult partInfo,Date from,Date to){
		this.partInfo=partInfo;
		this.from=from;
		this.to=to;
		if(partInfo!=null&&partInfo.getPart()!=null){
			partPk=partInfo.getPart().getPartPk();
		}
	}
	public Date getFrom() {
		return from;
	}
	public void setFrom(Date from) {
		this.from = from;
	}
	public StockTransactionPartInfoResult getPartInfo() {
		return partInfo;
	}
	public void setPartInfo(StockTransactionPartInfoResult partInfo) {
		this.partInfo = partInfo;
		// Re-derives the key from the new info; unlike the constructor, this needs a non-null info
		// and part.
		partPk=partInfo.getPart().getPartPk();
	}
	public Date getTo() {
		return to;
	}
	public void setTo(Date to) {
		this.to = to;
	}
	public PartPK getPartPk() {
		return partPk;
	}
	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}
}

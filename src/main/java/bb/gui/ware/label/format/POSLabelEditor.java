/*
 * Label name editor seeded with a fixed list of POS field names, handed to LabelNameEditor in the
 * order shown.
 */
package bb.gui.ware.label.format;

import bb.gui.print.template.editor.LabelNameEditor;

public class POSLabelEditor extends LabelNameEditor{
	public POSLabelEditor() {
		// Sale-level names such as netTotal and payableMethod come before per-item names starting
		// at partNumber; partNumber and description also appear in PartLabelEditor's list.
		super(new String[]{	"runningAccountOrderNumber",
				"salesman",
				"salesDate",
				"netTotal",
				"taxTotal",
				"discTotal",
				"tax",
				"avgCostTotal",
				"profitTotal",
				"profitPercentTotal",
				"profitTotalByStdCost",
				"profitPercentTotalByStdCost",
				"accountsReceivable",
				"realReceivable",
				"change"	,
				"payableMethod"	,
				"checkNumber",
				"creditCardNumber",
				"dutyFreeNumber",
				"customerId",
				"freight",
				"taxRate",
				"elecSignature",
				"receiptItemNumber",
				"partNumber"	,
				"partType",
				"description"	,
				"price"	,
				"quantity",
				"discount",
				"realTimeOnhand",
				"subTotal"	,
				"itemNetTotal",
				"itemTaxTotal",
				"avgCost"	,
				"stdCost"	,
				"profit"	,
				"profitPercent"	,
				"profitByStdCost",
				"profitPercentByStdCost",
				"dutyFree"});
	}

}

/*
 * Shows a two-part balance sheet: an assets tree table above a liabilities-and-equity tree table,
 * each with its column header and a heading label, stacked by a vertical layout. The constructor
 * only builds the empty layout, and setVO later fills both tables from one ClosingStatementResult,
 * so the tables hold no rows until setVO runs. For each section, setVO seeds a heading item
 * through setOneNode and then reuses that item to add total rows through addSingleElement.
 * getTrees gives both tables to outside code, assets first.
 */
package bb.gui.manage;

import bb.common.ClosingStatementItemResult;
import bb.common.ClosingStatementResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import twaver.TDataBox;

public class BalanceSheetPane extends JPanel{
	
	private ClosingStatementItemResultNodeHyperTTreeTable assetsTree;
	private ClosingStatementItemResultNodeHyperTTreeTable liabTree;

	/**
	 * Builds a new array on each call, always with the assets table first and the liabilities
	 * table second.
	 */
	public ClosingStatementItemResultNodeHyperTTreeTable[] getTrees() {
		return new ClosingStatementItemResultNodeHyperTTreeTable[] {assetsTree,liabTree};
	}
	
	public BalanceSheetPane(){
		setBorder(new EmptyBorder(10, 0, 10, 0));
		setLayout(new VerticalLayout());
		
		JPanel currentAssetsPane = new JPanel();
		currentAssetsPane.setBorder(new EmptyBorder(0, 0, 10, 0));
		currentAssetsPane.setLayout(new BorderLayout());
		add(currentAssetsPane);
		
		// The assets data box gets a fixed name, while the liabilities box below takes its name
		// from the resource bundle.
		TDataBox box = new TDataBox("ASSETS (A*)");
		assetsTree = new ClosingStatementItemResultNodeHyperTTreeTable(box);
		JPanel p = new JPanel(new BorderLayout());
		// The table goes straight into a BorderLayout panel, so its header is added separately at
		// NORTH above it.
		p.add(assetsTree, BorderLayout.CENTER);
		p.add(assetsTree.getTableHeader(), BorderLayout.NORTH);
		// Added without a constraint, so the table panel fills the CENTER of currentAssetsPane and
		// the label pane goes NORTH.
		currentAssetsPane.add(p);
		
		JPanel assetsLabelPane = new JPanel();
		assetsLabelPane.setBorder(new EmptyBorder(0, 0, 10, 0));
		assetsLabelPane.setLayout(new VerticalLayout());
		currentAssetsPane.add(assetsLabelPane,BorderLayout.NORTH);
		// balanceSheetLabel and lblAssetsa are field initialisers, so they already exist here even
		// though they are declared below the constructor. The month text for balanceSheetLabel is
		// only set later, by setVO.
		assetsLabelPane.add(balanceSheetLabel);
		balanceSheetLabel.setBorder(new EmptyBorder(0, 0, 10, 0));
		lblAssetsa.setText(ManagementUtil.getString("BalanceSheetPane.ASSETS"));
		assetsLabelPane.add(lblAssetsa);
		
		
		JPanel currentLitiesPane = new JPanel();
		currentLitiesPane.setBorder(new EmptyBorder(10, 0, 10, 0));
		currentLitiesPane.setLayout(new BorderLayout());
		add(currentLitiesPane);
		
		TDataBox liabBox = new TDataBox(ManagementUtil.getString("CloseStatementsStrings.LIABILITIES"));
		liabTree = new ClosingStatementItemResultNodeHyperTTreeTable(liabBox);
		p = new JPanel(new BorderLayout());
		p.add(liabTree, BorderLayout.CENTER);
		p.add(liabTree.getTableHeader(), BorderLayout.NORTH);
		currentLitiesPane.add(p);
		
		JPanel liabLabelPane = new JPanel();
		liabLabelPane.setBorder(new EmptyBorder(20, 0, 10, 0));
		liabLabelPane.setLayout(new BorderLayout());
		currentLitiesPane.add(liabLabelPane,BorderLayout.NORTH);
			JLabel lblLiabilities = new JLabel();
			lblLiabilities.setText(ManagementUtil.getString("BalanceSheetPane.LIABILITIES"));
		liabLabelPane.add(lblLiabilities);
		
	}

	/**
	 * Title line above the assets table; it stays blank until setVO writes the report name and
	 * month into it.
	 */
	final JLabel balanceSheetLabel = new JLabel();
	
	public void setVO(ClosingStatementResult result) {
		
		String  balanceMonthYear = result.getMonthYear();
		// The title is the translated report name, a space, and then result.getMonthYear() as
		// formatted by ClientUtil.getYearMonthString.
		balanceSheetLabel.setText(ManagementUtil.getString("BalanceSheetPane.BALANCESHEET") +" "+ ClientUtil.getYearMonthString(balanceMonthYear));
		
		// Each section follows the same steps. A new item whose account number holds the section
		// heading is passed to setOneNode, with a key naming the section's data in result. The
		// same item then gets the section total as its balance and is added as a total row.
		ClosingStatementItemResult ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.CURRENTASSETS"));
		// The three asset sections pass an extra code (AC, AL, AF) to setOneNode; the depreciation
		// section and the liability sections use the overload without it.
		assetsTree.setOneNode(result, "currentAssets",ele,"AC");
		// setBalance runs after setOneNode, so the section's nodes are built before the item
		// carries the total.
		ele.setBalance(result.getTotalCurrentAssets());
		assetsTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.TOTALCURRENTASSETS"));
		
		ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.OTHERASSETS"));
		assetsTree.setOneNode(result, "otherAssets",ele,"AL");
		ele.setBalance(result.getTotalOtherAssets());
		assetsTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.TOTALOTHERASSETS"));
		
		ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.FIXEDASSETS"));
		assetsTree.setOneNode(result, "fixedAssets",ele,"AF");
		ele.setBalance(result.getTotalFixedAssets());
		assetsTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.TOTALFIXEDASSETS"));
		ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.LESSDEPRECIATION"));
		assetsTree.setOneNode(result, "lessDepreciation",ele);
		ele.setBalance(result.getTotalDepreciation());
		assetsTree.addSingleElement(ele, ManagementUtil.getString("CloseStatementsStrings.LESSDEPRECIATION"));
		// The depreciation item is reused once more with the grand total, so Total Assets is added
		// after the depreciation row.
		ele.setBalance(result.getTotalAssets());
		assetsTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.TOTALASSETS"));
		
		
		ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.CURRENTLIABILITIES"));
		liabTree.setOneNode(result, "currentLiabilities",ele);
		ele.setBalance(result.getTotalCurrentLiabilities());
		liabTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.TOTALCURRENTLIABILITIES"));
		
		ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.LONGTERMLIABILITIES"));
		liabTree.setOneNode(result, "longTermLiabilities",ele);
		ele.setBalance(result.getTotalLongTermLiabilities());
		liabTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.TOTALLONGTERMLIABILITIES"));
		
		
		ele = new ClosingStatementItemResult();
		// This section reads its two labels through AccountingUtil, while every other section uses
		// ManagementUtil.
		ele.setAccountNumber(AccountingUtil.getString("CloseStatementsStrings.OtherLiabilities"));
		liabTree.setOneNode(result, "otherLiabilities",ele);
		ele.setBalance(result.getTotalOtherLiabilities());
		liabTree.addSingleElement(ele, AccountingUtil.getString("BalanceSheetPane.TOTALOtherLiabilities"));
		
		ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.EQUITY"));
		liabTree.setOneNode(result, "equity",ele);
		ele.setBalance(result.getRetainedEqrning());
		// Only the retained-earnings row is flagged ADD; the flag is cleared before the equity
		// total and the combined total reuse the item.
		ele.setAddOrSubtract("ADD");
		liabTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.RETAINEDEARNINGS"));
		ele.setAddOrSubtract(null);
		ele.setBalance(result.getTotalEquity());
		liabTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.Total"));
		ele.setBalance(result.getTotalLiabilityesEquity());
		liabTree.addSingleElement(ele, ManagementUtil.getString("BalanceSheetPane.TOTALLIABILITIESEQUITY"));

	}
	/**
	 * Holds the ASSETS heading text set in the constructor; its initialiser runs before the
	 * constructor body, so the label exists there.
	 */
	private JLabel lblAssetsa= new JLabel();
	
	public JLabel getLblAssetsa() {
		return lblAssetsa;
	}


	/**
	 * Replaces only the field reference; the panel keeps the label that the constructor added.
	 */
	public void setLblAssetsa(JLabel lblAssetsa) {
		this.lblAssetsa = lblAssetsa;
	}
	
}

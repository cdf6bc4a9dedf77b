/*
 * Shows one part rule: its number, name and readable condition text at the top, and below them a
 * paged list of the part catalog entries the server returns for that rule. A button opens
 * RuleAddCgCustomerPartDialog with this screen as its owner. setVO stores the rule id that the
 * list's count and query methods read, reloads the rule, refreshes the list and fills the header
 * fields. translateConditonDesc turns a stored condition string into localized words and is also
 * used by the rule list's comment renderer.
 */
package bb.gui.sales.so;

import bb.common.PartPK;
import bb.common.SGPartCatalogResult;
import bb.common.SGPartRuleVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class SGPartRuleManagementUI extends ClientUI implements DetailUI
{
	private DisplayTextField txtRuleID = new DisplayTextField();
	private DisplayTextField txtRuleName = new DisplayTextField();
	/**
	 * Holds the current rule id; the embedded list reads it on every count and page query, so it
	 * must be set before the list is refreshed.
	 */
	private String ruleId = "";
	/**
	 * Created during field initialization, before the constructor body runs, so it already exists
	 * when addPartListTable hands it to the embedded list.
	 */
	private HyperElementTable table = createTable(this);
	private EditButton btnBatch = new EditButton();
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("");
	private DisplayTextField lbConditionDesc = new DisplayTextField();
	private AbstractListUI tablePane = null;
	public SGPartRuleManagementUI()
	{
		setLayout(new BorderLayout());
		JPanel generalPane = new JPanel();
		// Two label and field pairs share the first row; the condition description spans columns 1
		// to 3 of the second row.
		TableLayoutEx tableLayout = new TableLayoutEx(new double[]
		{ -2, -1, -2, -1 }, new double[]
		{ -2, -2 }, 5, 5);
		generalPane.setLayout(tableLayout);
		JPanel mainPane = new JPanel(new BorderLayout());
		add(mainPane);
		add(generalPane, BorderLayout.NORTH);
		generalPane.add(new JLabel(SalesUtil
				.getString("SalesOrderHomePageSGPartRuleManagementPane.RuleNumber")),
				"0,0");
		generalPane.add(txtRuleID, "1,0");
		generalPane.add(new JLabel(SalesUtil
				.getString("SGPartRuleManagementUI.RuleName")),
				"2,0");
		generalPane.add(txtRuleName, "3,0");
		generalPane.add(new JLabel(SalesUtil
				.getString("AddCGCustomerPartPane.RuleDesc")),
				"0,1");
		generalPane.add(lbConditionDesc, "1,1,3,1");
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		// Must run before tablePane is added below, because this call is what creates tablePane.
		addPartListTable();
		mainPane.add(tablePane);
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		btnBatch.setText(SalesUtil.getString("AddCGCustomerPartPane.Edit"));
		btnBatch.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				RuleAddCgCustomerPartDialog dlgBat = new RuleAddCgCustomerPartDialog(
						SGPartRuleManagementUI.this);
				dlgBat.setVisible(true);
			}
		});
	}
	public void setVO(String id)
	{
		try
		{
			ruleId = id;
			// ruleId is assigned first because tablePane.refresh below queries the server with it.
			setTitle(SalesUtil.getString("SGPartRuleManagementUI.PartRuleProperties", ruleId));
			String conditionComments = "";
			SGPartRuleVO sgRuleVo = SalesServerActionManager.getInstance().getSGPartRuleVOById(ruleId);
			// When no rule is found, the name field keeps its previous text and the description
			// becomes empty. A server error is shown and skips the remaining updates, but
			// invalidate still runs.
			if(sgRuleVo != null)
			{
				conditionComments = sgRuleVo.getComments();
				txtRuleName.setText(sgRuleVo.getRuleName());
			}
			conditionComments = translateConditonDesc(conditionComments);
			tablePane.refresh();
			txtRuleID.setText(id);
			lbConditionDesc.setText(conditionComments);
		} catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}
		invalidate();
	}
	public void refresh()
	{
		// Reloads from the id in the field, which setVO fills only after the lookup and list
		// refresh have succeeded.
		setVO(txtRuleID.getText());
	}
	public Object getLookUpPK(String text)
	{
		return null;
	}
	public Object retrieveVO(Object key) throws ServerActionException
	{
		// The key is ignored and the current rule id is returned.
		return ruleId;
	}

	/**
	 * Defines the catalog columns: part number and bill use a centered hyperlink renderer, the
	 * drawing and picture flags use BooleanRenderer, and the revision date uses DateRenderer.
	 */
	public static ArrayList<ElementAttribute> getPartCatalogAttrs()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.partNumber",
								StringUtil.removeLastColon(SalesUtil
										.getString("PartCatalogAddPane.Part")),
								false, new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partType",
				StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.PartType")), false,
				new LeftRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.productCode", StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.ProductCode")), false,
				new LeftRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.commodityCode", StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.CommodityCode")), false,
				new LeftRenderer()));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.revision",
						StringUtil.removeLastColon(SalesUtil
								.getString("PartCatalogAddPane.Revision")),
						false));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.revisionDate",
						StringUtil.removeLastColon(SalesUtil
								.getString("PartCatalogAddPane.RevisionDate")),
						false, new DateRenderer()));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.drawing",
						StringUtil.removeLastColon(SalesUtil
								.getString("PartCatalogAddPane.Drawing")),
						false, new BooleanRenderer()));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.havePicture",
						StringUtil.removeLastColon(SalesUtil
								.getString("PartCatalogAddPane.HavePicture")),
						false, new BooleanRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.bill",
				StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.BOM")), false,
				new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.weight",
				StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.Weight")), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.weightUnit",
				StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.WeightUnit")), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit",
				StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.Unit")), false));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.description", StringUtil.removeLastColon(SalesUtil
						.getString("PartCatalogAddPane.Description")), false, true));
		return attributes;
	}
	
	private HyperElementTable createTable(final Component parent)
	{
		final HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(getPartCatalogAttrs());
		// A click takes the SGPartCatalogResult behind that row and opens the part identified by
		// its number and type.
		table.setHyperAction("bb2.partNumber", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				SGPartCatalogResult result = (SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
				PartActionManager.showPart(parent, new PartPK(result.getPartNumber(), result.getPartType()));
			}
	    });
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}
	private void addPartListTable()
	{
		// The embedded list has no quick search or title, pages through catalog results for the
		// current ruleId, and reuses this screen's table instead of building its own.
		tablePane = new AbstractListUI()
		{
			{
				getOperationPane().deleteQuickSearchPane();
				getTitleArea().setVisible(false);
			}
			public int getTotalCount() throws ServerActionException
			{
				return SalesServerActionManager.getInstance().getSGPartCatalogCountByPartRuleId(ruleId);
			}
			@SuppressWarnings("unchecked")
			@Override
			protected Class getVOClass()
			{
				return SGPartCatalogResult.class;
			}
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException
			{
				return SalesServerActionManager.getInstance().findSGPartCatalogResultsByPartRuleId(ruleId, firstIndex, maxLength);
			}
			
			@Override
			protected TTable createTable()
			{
				return SGPartRuleManagementUI.this.table;
			}
		};
		buttonPane.getRightButtonPane().add(btnBatch);
		String conditionComments = "";
		try
		{
			// At construction ruleId still holds its initial value, so this description is
			// replaced once setVO loads the real rule.
			SGPartRuleVO sgPartRuleVo = SalesServerActionManager.getInstance().getSGPartRuleVOById(ruleId);
			if(sgPartRuleVo != null)
			{
				conditionComments = sgPartRuleVo.getComments();
			}
		} catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}
		conditionComments = translateConditonDesc(conditionComments);
		lbConditionDesc.setText(conditionComments);
	}
	//translates a stored rule condition into localized display text
	public static String translateConditonDesc(String conditionDesc)
	{
	    // Null and empty input return an empty string here, and whitespace-only input does so at
	    // the next check.
	    if(conditionDesc == null || "".equals(conditionDesc))
	    {
	    	return "";
	    }
		String strShowText = "";
		if(conditionDesc == null || "".equals(conditionDesc.trim()))
		{
			return strShowText;
		}
		// The condition is split into entries, and each entry is parsed into four parts; an entry
		// that does not yield exactly four parts adds only a single space.
		String[] descs = RuleAddCgCustomerPartDialog.translateConditionDesc(conditionDesc);
		String[] componentValues;
		for (int i = 0; i < descs.length; i++)
		{
			componentValues = RuleAddCgCustomerPartDialog.getComponentValue(descs[i]);
			if(componentValues == null || componentValues.length != 4)
			{
				strShowText +=" ";
				continue;
			}
			if(!"".equals(componentValues[0].trim()))
			{
				// The first part, when not blank, is looked up upper-cased. The second is looked
				// up with any "ps." or "pk." removed, so "ps.productCode" uses the key
				// BatchAddCgCustomerPartDialog.productCode.
				strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog."+componentValues[0].toUpperCase().trim());
			}
			strShowText +=" ";
			strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog."+componentValues[1].replace("ps.", "").replace("pk.", "").trim());
			strShowText += " ";
			// A begins-with operator is shown by one formatted message that takes the value as its
			// argument. Other operators are either localized from their upper-cased, space-free
			// form or shown as written, and the value follows them.
			if(RuleAddCgCustomerPartDialog.OperatorChar.BEGINWITH.equals(componentValues[2]))
			{
				strShowText +=" ";
				strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog.BeginWithNumber", componentValues[3]);
			}else
			{
				if(RuleAddCgCustomerPartDialog.operatorIsNeedTranslate(componentValues[2]))
				{
					strShowText += SalesUtil.getString("BatchAddCgCustomerPartDialog."+componentValues[2].replace(" ", "").toUpperCase().trim());
				}else
				{
					strShowText +=" "+componentValues[2];
				}
				strShowText +=" "+componentValues[3];
			}
			// Each entry ends with a space, so any result built from entries ends with one as
			// well.
			strShowText +=" ";
		}
		return strShowText;
	}

	public String getRuleId()
	{
		return ruleId;
	}
}

/*
 * Lists part rules in a table and supplies the add, open, edit and delete actions for them through
 * an anonymous action manager, each of which calls the sales server action manager. The add pane
 * checks the entered number and name in add(), while getFollowingUI sends the new rule to the
 * server and opens the detail screen for the number the server returns. Table columns come from
 * getElementAttributes, which both createTable and getElementTable use. The comments column is
 * shown on screen, exported to Excel and printed to PDF through RuleCommentsRenderer, which turns
 * stored condition text into readable text.
 */
package bb.gui.sales.so;

import bb.common.BB2Util;
import bb.common.SGPartRuleVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.swing.renderer.SGPartRuleRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class SGPartRuleListUI extends AbstractListUI
{
	@Override
	public AbstractActionManager createActionManager()
	{
		// Every action here acts only on SGPartRuleVO rows; for any other value it returns null or
		// skips the server call.
		AbstractActionManager actionManager = new AbstractActionManager(this)
		{
			@Override
			protected ClientUI getAddUI()
			{
				AddActionPane addPanel = new AddActionPane()
				{
					private JTextField ruleNumber = new JTextField();
					private JTextField ruleName = new JTextField();
					{
						TableLayout borderLayout = new TableLayout(5, 5);
						setLayout(borderLayout);
						JLabel lbRuleId = new JLabel(SalesUtil
								.getString("SGPartRuleManagementUI.RuleNumber"));
						JLabel lbRuleName = new JLabel(SalesUtil
								.getString("SGPartRuleManagementUI.RuleName"));
						ClientUtil.setRequisiteLabel(lbRuleId);
						ClientUtil.setRequisiteLabel(lbRuleName);
						add(lbRuleId);
						add(ruleNumber);
						add(lbRuleName);
						add(ruleName);
					}
					@Override
					public boolean add() throws Exception
					{
						// Checks run in a fixed order and stop at the first failure, returning
						// false so no rule is built: empty number, empty name, number over 30
						// characters, name over 50, then an existing rule with the same number.
						if (BB2Util.isEmptyString(ruleNumber.getText()))
						{
							CommonUI
									.showInputRequied(
											this,
											SalesUtil
													.getString("SGPartRuleManagementUI.RuleNumber"));
							return false;
						}
						if (BB2Util.isEmptyString(ruleName.getText()))
						{
							CommonUI.showInputRequied(this, SalesUtil
									.getString("SGPartRuleManagementUI.RuleName"));
							return false;
						}
						// The limit applies to the raw text length, so a 31-character number is
						// rejected and one of exactly 30 passes; the message is the localized text
						// with the label's trailing colon removed, then a blank and the limit.
						if (ruleNumber.getText().length() > 30)
						{
							CommonUI.showMessage(this, SalesUtil
									.getString(
											"SGPartRuleListUI.LengthCantbemorethan",
											StringUtil
													.removeLastColon(SalesUtil
															.getString("SGPartRuleManagementUI.RuleNumber")))
									+ GeneralUtil.getBlank() + "30");
							return false;
						}
						if (ruleName.getText().length() > 50)
						{
							CommonUI.showMessage(this, SalesUtil
									.getString(
											"SGPartRuleListUI.LengthCantbemorethan",
											StringUtil
													.removeLastColon(SalesUtil
															.getString("SGPartRuleManagementUI.RuleName")))
									+ GeneralUtil.getBlank() + "50");
							return false;
						}
						// A non-null result from the lookup by number means the number is already
						// taken.
						SGPartRuleVO ruleVo = SalesServerActionManager.getInstance().getSGPartRuleVOById(ruleNumber.getText());
						if (ruleVo != null)
						{
							CommonUI.showMessage(this, SalesUtil.getString("SGPartRuleListUI.RuleAlreadyExists", ruleNumber.getText()));
							return false;
						}
						return true;
					}
					@Override
					public ClientUI getFollowingUI() throws Exception
					{
						SGPartRuleVO ruleVo = new SGPartRuleVO();
						ruleVo.setRuleNumber(ruleNumber.getText());
						ruleVo.setRuleName(ruleName.getText());
						// The detail screen loads the number of the rule the server returned, not
						// the typed text; a null result gives no following screen.
						SGPartRuleVO reValue = SalesServerActionManager.getInstance().addSGPartRuleVO(ruleVo);
						if(reValue != null)
						{
							SGPartRuleManagementUI detailUI = new SGPartRuleManagementUI();
							detailUI.setVO(reValue.getRuleNumber());
							return detailUI;
						}else
						{
							return null;
						}
					}
				};
				return AddUI
						.createAddDialog(addPanel, SalesUtil.getString("SGPartRuleManagementUI.AddPartRule"));
			}
			@Override
			public ClientUI getDetailUI(Object vo) throws ServerActionException
			{
				// The detail screen is built before the type check, but only a SGPartRuleVO gets
				// it back, loaded by its rule number.
				SGPartRuleManagementUI detailUI = new SGPartRuleManagementUI();
				if(vo != null && vo instanceof SGPartRuleVO)
				{
					SGPartRuleVO ruleVo = (SGPartRuleVO)vo;
					detailUI.setVO(ruleVo.getRuleNumber());
					return detailUI;
				}else
				{
					return null;
				}
			}
			@Override
			protected boolean isDeletable()
			{
				return true;
			}
			@Override
			protected void deleteVO(Object vo) throws ServerActionException
			{
				if(vo != null && vo instanceof SGPartRuleVO)
				{
					SGPartRuleVO ruleVo = (SGPartRuleVO) vo;
					SalesServerActionManager.getInstance().deleteSGPartRule(ruleVo);
					getListUI().refresh();
				}
			}
			@Override
			protected boolean hasDetailUI()
			{
				return true;
			}
			@Override
			protected ClientUI getEditUI(Object vo)
			{
				if(vo != null && vo instanceof SGPartRuleVO)
				{
					SGPartRuleVO ruleVo = (SGPartRuleVO) vo;
					// The number field is read-only because rules are looked up by number
					// everywhere else in this file; only the name can change here.
					JTextField txtRuleNumber = new JTextField();
					txtRuleNumber.setText(ruleVo.getRuleNumber());
					txtRuleNumber.setEditable(false);
					JTextField txtRuleName = new JTextField();
					txtRuleName.setText(ruleVo.getRuleName());
					Object[] obj =
					{
							new JLabel(SalesUtil
									.getString("SGPartRuleManagementUI.RuleNumber")),
							txtRuleNumber,
							new JLabel(SalesUtil
									.getString("SGPartRuleManagementUI.RuleName")),
							txtRuleName
					};
					
					// The labels and fields are passed as the dialog's message with a blank icon;
					// only OK leads to an update, while cancel or closing goes straight to the
					// refresh.
					int type = JOptionPane.showOptionDialog(
							SGPartRuleListUI.this,
							obj,
							SalesUtil.getString("SGPartRuleListUI.UpdateSGPartRule"),
							JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE, new ImageIcon(),
							null, null);
					if (type == JOptionPane.OK_OPTION)
					{
						String ruleName = txtRuleName.getText();
						// An empty name stops the edit before the VO is changed and returns
						// without refreshing the list.
						if(BB2Util.isEmptyString(ruleName))
						{
							CommonUI
							.showInputRequied(SGPartRuleListUI.this, SalesUtil
									.getString("SGPartRuleManagementUI.RuleName"));
							return null;
						}
						// The row's own VO is changed before the server call, so a failed update
						// still leaves the new name on this object; the exception is shown and the
						// list refreshed.
						ruleVo.setRuleName(ruleName);
						try
						{
							SalesServerActionManager.getInstance().updateSGPartRule(ruleVo);
						} catch (ServerActionException e)
						{
							ClientUtil.showException(e);
						}
					}
				}
				// The list is refreshed whether or not anything was edited, and null is always
				// returned because the whole edit happens inside the dialog.
				getListUI().refresh();
				return null;
			}
		};
		return actionManager;
	}
	@SuppressWarnings("unchecked")
	@Override
	protected Class getVOClass()
	{
		return SGPartRuleVO.class;
	}
	@Override
	public TTable createTable()
	{
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(BB2Node.class,
				getElementAttributes());
		table.initExtendColumn();
		return table;
	}

	/**
	 * With needCheck true, a selectable "Check" column is placed before the normal columns and the
	 * table is made editable so it can be ticked; with false, only the normal columns are shown
	 * and the table is read-only.
	 */
	public HyperElementTable getElementTable(boolean needCheck)
	{
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attrs = getElementAttributes();
		if (needCheck)
		{
			ArrayList<ElementAttribute> checkAttris = table
					.getSelectableAttributes("Check", true, false);
			checkAttris.addAll(attrs);
			table.registerElementClassAttributes(BB2Node.class, checkAttris);
		} else
		{
			table.registerElementClassAttributes(BB2Node.class, attrs);
		}
		table.setEditable(needCheck);
		table.initExtendColumn();
		return table;
	}

	/**
	 * Defines the six columns in display order, each keyed by a bb2. property and titled through
	 * getDisplayName. The number column uses the rule renderer, the dates use DateRenderer and the
	 * comments use RuleCommentsRenderer.
	 */
	public static ArrayList<ElementAttribute> getElementAttributes()
	{
		ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attrs.add(HyperElementTable.createClientProperty(prefix + "ruleNumber",
				getDisplayName("ruleNumber"), false, new SGPartRuleRenderer()));
		attrs.add(HyperElementTable.createClientProperty(prefix + "ruleName",
				getDisplayName("ruleName"), false));
		
		ElementAttribute elementAttribute = HyperElementTable.createClientProperty(prefix + "comments",
				getDisplayName("comments"), false, new RuleCommentsRenderer());
		// A print width of 300 is set only when the attribute has no params map yet; an existing
		// map is kept as it is.
		Map params = elementAttribute.getParams();
		if(params == null)
		{
			params = new HashMap();
			params.put("printWidth", 300);
		}
		elementAttribute.setParams(params);
		elementAttribute.setExtraWidthAssignable(true);
		attrs.add(elementAttribute);
		
		attrs.add(HyperElementTable.createClientProperty(prefix
				+ "createDate", getDisplayName("createDate"), false,
				new DateRenderer()));
		attrs.add(HyperElementTable.createClientProperty(prefix
				+ "lastChangeDate", getDisplayName("lastChangeDate"), false,
				new DateRenderer()));
		attrs.add(HyperElementTable.createClientProperty(prefix
				+ "lastUser", getDisplayName("lastUser"), false));

		return attrs;
	}
	private static String getDisplayName(String property)
	{

		// For example, "ruleName" is looked up under the key SGPartRuleListUI.ruleName.
		return SalesUtil.getString("SGPartRuleListUI." + property);
	}
	
	/**
	 * Renders comments the same way on screen, in Excel and in PDF by passing each non-empty
	 * string through SGPartRuleManagementUI.translateConditonDesc.
	 */
	public static class RuleCommentsRenderer extends LeftRenderer implements PrintInfoRenderer
	{
		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			// Non-string or empty values keep the text set by the left-aligned parent renderer.
			if(value != null && value instanceof String)
			{
				String comments = value.toString();
				if(BB2Util.isNotEmptyString(comments))
				{
					comments = SGPartRuleManagementUI.translateConditonDesc(comments);
					setText(comments);
				}
			}
			return this;
		}
		public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception
		{
			// Nothing is written for a non-string or empty value, so that Excel cell is left
			// absent.
			if(value != null && value instanceof String)
			{
				String str = value.toString();
				if(BB2Util.isNotEmptyString(str))
				{
					WritableCell cell = new Label(column, row, SGPartRuleManagementUI.translateConditonDesc(str), format);
					sheet.addCell(cell);
				}
			}
		}
		public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception
		{
			// A cell is always returned; for a non-string value it has no phrase, and an empty
			// string is translated to empty text.
			PdfPCell cell = new PdfPCell();
			if(value != null && value instanceof String)
			{
				String str = value.toString();
				if(BB2Util.isEmptyString(str))
				{
					str = "";
				}
				cell.setPhrase(TemplateGenerator.getPhraseFromText(SGPartRuleManagementUI.translateConditonDesc(str), font));
			}
			return cell;
		}
	}
}

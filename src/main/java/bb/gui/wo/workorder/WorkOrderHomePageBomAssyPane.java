/*
 * Provides the criteria panel for the BOM-can-assemble home-page search. A combo picks listing by
 * sales order, work order or BOM, and only the BOM choice enables the BOM number, root-BOM
 * checkbox and used-since date. getAgent turns the panel state into a BOMCanAssyAgent and setAgent
 * puts one back. changeToHorizontalLayout re-adds the same components in a six-column grid.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Util;
import bb.common.BOMCanAssyAgent;
import bb.gui.ColorStore;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.homepage.HomePageAgentPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class WorkOrderHomePageBomAssyPane extends JPanel implements HomePageAgentPane
{
	private JLabel lbList = new JLabel(WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.SearchBy"));
	/**
	 * Index order matters: getAgent, setAgent and both item listeners treat 0 as sales order, 1 as
	 * work order and 2 as BOM.
	 */
	private JComboBox cmbList = new JComboBox(new String[] { WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.SO"),
															WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.WO"),
															WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.BOM") });
	JLabel lbRootBOM = new JLabel(WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.RootBOMForHome"));
	JCheckBox cbRootBOM = new JCheckBox();
	JLabel lbBOMNumber = new JLabel(WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.BOMNumber"));
	JTextField txtBOMNumber = new JTextField(6);
	JLabel lbUsedSinceDate = new JLabel(WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.UsedSinceDate"));
	JDatePicker dpUsedSinceDate = new JDatePicker();

	public WorkOrderHomePageBomAssyPane()
	{
		init();
	}

	private void init()
	{
		this.setOpaque(false);
		this.setLayout(new TableLayout(10, 5));
		this.add(lbList, null);
		this.add(cmbList, null);
		this.add(lbRootBOM, null);
		this.add(cbRootBOM, null);
		this.add(lbBOMNumber, null);
		this.add(txtBOMNumber, null);
		this.add(lbUsedSinceDate, null);
		this.add(dpUsedSinceDate, null);
		dpUsedSinceDate.setSelectedDate(BB2Util.getDateAfter(-1, 1));
		cbRootBOM.setBackground(ColorStore.BACKGROUND_HOMEPAGE);

		// The combo starts on index 0, sales order, so the BOM-only inputs begin disabled.
		this.listBOM_itemStateChanged(false);
		// Each call recomputes the state from the current selected index, so the deselect and
		// select events that one change fires end in the same state.
		this.cmbList.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				WorkOrderHomePageBomAssyPane.this.listBOM_itemStateChanged(cmbList.getSelectedIndex() == 2);
			}
		});
	}

	/**
	 * Enables or disables the three BOM-only inputs together and greys their labels when disabled;
	 * the combo and its label are never touched.
	 */
	private void listBOM_itemStateChanged(boolean isSelect)
	{
		this.txtBOMNumber.setEnabled(isSelect);
		this.cbRootBOM.setEnabled(isSelect);
		this.dpUsedSinceDate.setEnabled(isSelect);
		if (!isSelect)
		{
			lbBOMNumber.setForeground(Color.gray);
			lbRootBOM.setForeground(Color.gray);
			lbUsedSinceDate.setForeground(Color.gray);
		}
		else
		{
			lbBOMNumber.setForeground(Color.BLACK);
			lbRootBOM.setForeground(Color.BLACK);
			lbUsedSinceDate.setForeground(Color.BLACK);
		}
	}

	@Override
	public Object getAgent()
	{
		BOMCanAssyAgent agent = new BOMCanAssyAgent();
		int selectedIndex = cmbList.getSelectedIndex();
		// Only the flag matching the selected index is set. The BOM number, root flag and used
		// date are copied only for index 2, and otherwise stay at the agent's defaults.
		agent.setListSO(selectedIndex == 0);
		agent.setListWO(selectedIndex == 1);
		if (selectedIndex == 2)
		{
			agent.setListBOM(true);
			agent.setBillNumber(txtBOMNumber.getText());
			agent.setRootBOM(cbRootBOM.isSelected());
			agent.setUsedDate(dpUsedSinceDate.getDate());
		}
		return agent;
	}

	@Override
	public void setAgent(Object value)
	{
		BOMCanAssyAgent agent = (BOMCanAssyAgent) value;
		// Sales order is checked before work order, and an agent with neither flag set is shown as
		// BOM whatever its BOM flag holds. BOM field values are restored only in that case.
		if (agent.isListSO())
		{
			cmbList.setSelectedIndex(0);
		}
		else if (agent.isListWO())
		{
			cmbList.setSelectedIndex(1);
		}
		else
		{
			cmbList.setSelectedIndex(2);
			txtBOMNumber.setText(agent.getBillNumber());
			cbRootBOM.setSelected(agent.isRootBOM());
			dpUsedSinceDate.setSelectedDate(agent.getUsedDate());
		}
	}

	@Override
	public void changeToHorizontalLayout()
	{
		// Clears the current layout and re-adds the same component instances to a TableLayoutEx
		// grid built from six column sizes and two row sizes. Labels are placed at row 0 and their
		// inputs at row 1 of the same column.
		this.removeAll();
		this.setOpaque(false);
		this.setLayout(new TableLayoutEx(new double[] { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 }, new double[] { -2.0, -2.0 }, 10, 10));
		this.add(lbList, "0,0");
		this.add(cmbList, "0,1");

		// In this layout the checkbox carries its own caption and takes the place of lbRootBOM,
		// which is not re-added; the checkbox spans the "1,0,2,1" cell range.
		cbRootBOM.setText(WorkOrderUtil.getString("WorkOrderHomePageBomAssyPane.RootBOMForList"));
		cbRootBOM.setHorizontalTextPosition(SwingConstants.RIGHT);
		cbRootBOM.setBorder(new EmptyBorder(0, 2, 0, 2));
		cbRootBOM.setBackground(lbList.getBackground());
		this.add(cbRootBOM, "1,0,2,1");

		this.add(lbBOMNumber, "3,0");
		this.add(txtBOMNumber, "3,1");
		this.add(lbUsedSinceDate, "4,0");
		this.add(dpUsedSinceDate, "4,1");

		this.listBOM_itemStateChanged(false);
		// This listener and the one from init make the same call, so both running on one change
		// gives the same result.
		this.cmbList.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				WorkOrderHomePageBomAssyPane.this.listBOM_itemStateChanged(cmbList.getSelectedIndex() == 2);
			}
		});
		// Re-applies the state for the current selection after the forced false above, so a BOM
		// choice made before the switch keeps its fields enabled.
		this.listBOM_itemStateChanged(cmbList.getSelectedIndex() == 2);
	}

	@Override
	public int getColumnCount()
	{
		// Matches the six columns declared in changeToHorizontalLayout.
		return 6;
	}
}

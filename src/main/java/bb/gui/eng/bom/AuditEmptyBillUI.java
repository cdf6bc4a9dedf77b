/*
 * A window lists bills without items and deletes the bills whose rows the user ticks. setVO loads
 * a collection into the table and remembers the bill number it was fetched for. The add button is
 * relabelled as a fix action that runs clear_Action. clear_Action gathers the bill keys of the
 * selected rows and asks the server to delete them. It then re-fetches the list for the stored
 * bill number and reloads it through setVO. Select-all and unselect-all buttons set the
 * "HyperElementTable.Select" client property to true or false on every element in the table's data
 * box.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementCallbackHandler;

public class AuditEmptyBillUI extends ClientUI
{
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

	BillWithoutItemsTable table = new BillWithoutItemsTable();
	/**
	 * Kept from setVO so clear_Action can re-fetch the list with the same bill number after
	 * deleting.
	 */
	private String bomNumber;

	public AuditEmptyBillUI()
	{
		super();
		init();
		setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.ClearBillWithoutItems"));
		ClientUtil.setupWindow(this);
	}

	public void setVO(Collection result, String bomNumber)
	{
		this.bomNumber = bomNumber;
		// Replaces the table's rows with the new collection, then packs columns to fit the new
		// content.
		table.installTableData(result);
		table.packColumns();
	}

	private void init()
	{
		JPanel mainPane = new JPanel(new BorderLayout());
		add(mainPane);
		add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(new JScrollPane(table));

		// The standard add button is reused as the fix button, so its click runs clear_Action
		// instead of an add.
		windowButtonPane.getAddButton().setText(CompanySettingsUtil.getString("CompanySettingHomePage.Fix"));
		windowButtonPane.getAddButton().setIcon(IconStore.UPDATE_ICON);

		windowButtonPane.getAddButton().addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				clear_Action();
			}

		});

		// columns: fill, preferred, preferred; one preferred row
		JPanel btnPane = new JPanel(new TableLayoutEx(new double[]
		{ -1.0, -2.0, -2.0 }, new double[]
		{ -2.0 }, 0, 5));

		BB2UIButton btnSelectAll = new BB2UIButton(CompanySettingsUtil.getString("CompanySettingHomePage.SelectAll"));
		btnSelectAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Walks the table's data box and sets the selection property to true on each
				// element the callback receives.
				table.getDataBox().iterator(new ElementCallbackHandler()
				{
					public boolean processElement(Element element)
					{
						element.putClientProperty("HyperElementTable.Select", true);
						return true;
					}

				});
			}
		});

		BB2UIButton btnUnSelectAll = new BB2UIButton(CompanySettingsUtil.getString("CompanySettingHomePage.UnSelectAll"));
		btnUnSelectAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Same walk as select-all, but writes false, so every element is deselected.
				table.getDataBox().iterator(new ElementCallbackHandler()
				{
					public boolean processElement(Element element)
					{
						element.putClientProperty("HyperElementTable.Select", false);
						return true;
					}
				});
			}
		});

		// The label goes in the fill column 0 and the two buttons in preferred-width columns 1 and
		// 2 of the single row.
		btnPane.add(new JLabel(CompanySettingsUtil.getString("CompanySettingHomePage.AllSelectedItemswillbefixed")), "0,0");
		btnPane.add(btnSelectAll, "1,0");
		btnPane.add(btnUnSelectAll, "2,0");

		mainPane.add(btnPane, BorderLayout.SOUTH);
	}

	private void clear_Action()
	{
		try
		{
			// 1. find selected items
			Vector<BillWithPartInfoResult> selectedObject = table.getSelectedObjects();
			// 2. validate selected object
			if (ClientUtil.isNullObject(selectedObject))
			{
				// With nothing selected, a message is shown and the server is not called.
				CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanySettingHomePage.NoSelection"));
				return;
			}
			// Only each row's bill key is sent to the server; the other row data is not needed for
			// the delete.
			ArrayList<BillPK> selectBillPk = new ArrayList<BillPK>();
			for (Iterator iterator = selectedObject.iterator(); iterator.hasNext();)
			{
				BillWithPartInfoResult item = (BillWithPartInfoResult) iterator.next();
				selectBillPk.add(item.getBillPk());
			}
			
			// The delete runs before the re-fetch, so the refreshed list comes from the server
			// after the removal.
			EngServerActionManager.getInstance().deleteBillWithoutItems(selectBillPk);
			
			// 3. clear and refresh table
			setVO(EngServerActionManager.getInstance().getBillWithoutItems(this.bomNumber), this.bomNumber);
		}
		catch (ServerActionException e)
		{
			// On a server error the table is not refreshed, so the current rows and their ticks
			// stay as they were.
			ClientUtil.showException(this, e);
		}
	}
}

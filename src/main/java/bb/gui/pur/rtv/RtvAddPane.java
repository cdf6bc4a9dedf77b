/*
 * Creates a return to vendor either by vendor ID or from checked items of one of our purchase
 * orders. Two radio buttons in a ButtonGroup choose the mode, and updateEnable switches which
 * inputs are editable or visible. In PO mode the user types a PO number and presses refresh, which
 * loads that PO's items into a checkable table. Any later edit of the PO text marks the field with
 * a warning color and a note until the next refresh. add validates the input, sends an AddRTVAgent
 * to the server, reloads the new record into vo, and getFollowingUI then opens that record's
 * update screen.
 */
package bb.gui.pur.rtv;

import bb.common.AddRTVAgent;
import bb.common.Constant;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.ButtonAddressChoose;
import bb.gui.swing.RefreshButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class RtvAddPane extends AddActionPane
{
	TableLayout layout = new TableLayout();
	JPanel mainPane = new JPanel();
	/**
	 * The instruction text is wrapped in HTML so that the label renders in blue.
	 */
	JLabel lbDescription = new JLabel("<html><font color='blue'>" + PurchasingUtil.getString("RtvAddPane.PutinVendorIDorOurPONumberVend") + "</font></html>");
	/**
	 * The picker is limited to vendor addresses, which matches the vendor check done in add.
	 */
	AddressBrowserPickPane txtVendorID = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
	JTextField txtOurPoID = new JTextField();
	JTextField txtRmaID = new JTextField();
	JRadioButton rbVendorID = new JRadioButton(PurchasingUtil.getString("RtvAddPane.VendorID"), null, false);
	/**
	 * PO mode starts selected, and init sets the initial editability to match.
	 */
	JRadioButton rbOurPONumber = new JRadioButton(PurchasingUtil.getString("RtvAddPane.OurPONumber"), null, true);
	ButtonGroup group = new ButtonGroup();
	/**
	 * Set only when add succeeds; getFollowingUI reads it, so it stays null after every failed
	 * attempt.
	 */
	ReturnToVendorVO vo;
	RefreshButton btRefresh = new RefreshButton();
	JPanel poText = new JPanel();
	POItemsforAddRTVTable itemTable = new POItemsforAddRTVTable();
	JLabel lbItems = new JLabel(PurchasingUtil.getString("RtvAddPane.POItems"));
	JScrollPane tableScroll = new JScrollPane();
	JLabel lbNote = new JLabel();

	public RtvAddPane()
	{
		init();
	}

	private void init()
	{
		// Adding both buttons to one group makes them mutually exclusive, so at most one mode is
		// active.
		group.add(rbOurPONumber);
		group.add(rbVendorID);
		lbDescription.setBorder(new EmptyBorder(5, 0, 20, 0));
		this.setLayout(new BorderLayout());
		this.add(lbDescription, BorderLayout.NORTH);
		this.add(mainPane, BorderLayout.CENTER);

		mainPane.setLayout(layout);
		mainPane.add(rbVendorID, null);
		mainPane.add(txtVendorID, null);
		mainPane.add(rbOurPONumber, null);
		mainPane.add(poText, null);
		// The empty label fills a layout slot so that the note follows it in the flow.
		mainPane.add(new JLabel(""), null);
		mainPane.add(lbNote, null);
		mainPane.add(lbItems, null);
		tableScroll.getViewport().add(itemTable);
		mainPane.add(tableScroll, null);
		poText.setLayout(new BorderLayout());
		poText.add(txtOurPoID, BorderLayout.CENTER);
		poText.add(btRefresh, BorderLayout.EAST);

		// updateEnable is not called here, so the starting state is set by hand to match PO mode:
		// the PO field is editable and the vendor field is not.
		rbOurPONumber.setSelected(true);
		txtOurPoID.setEditable(true);
		txtVendorID.setEditable(false);
		txtOurPoID.requestFocus();
		txtRmaID.setEditable(true);

		// A single listener serves both radio buttons. A ChangeListener also fires on rollover and
		// pressed changes, so updateEnable can run many times, which is harmless because it only
		// re-derives state from the selection.
		ChangeListener listener = new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				updateEnable();
			}
		};
		// Insert, remove and attribute changes all count as an edit, so any change to the PO text
		// marks the loaded items as stale.
		txtOurPoID.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				poNumberChanged();
 			}
			public void removeUpdate(DocumentEvent e)
			{
				poNumberChanged();
			}
			public void changedUpdate(DocumentEvent e)
			{
				poNumberChanged();
			}
		});
		// Refresh loads the PO items for the typed text. A null result leaves both the table and
		// the stale warning unchanged, and a server error is shown to the user instead of being
		// thrown.
		btRefresh.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					Collection<PurchaseOrderItemVO> items = PurchasingServerActionManager.getInstance().getPOItemsforRtv(txtOurPoID.getText());
					if(items != null)
					{
						itemTable.installTableData(items);
						// A successful load clears the warning color and hides the note, which
						// resets what poNumberChanged set.
						txtOurPoID.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
						lbNote.setVisible(false);
					}
				}
				catch (Exception e1)
				{
					ClientUtil.showException(e1);
				}
			}
		});
		((ButtonAddressChoose)txtVendorID.getButton()).addActionListener(new ActionListener()
		{
			// Using the vendor picker switches to vendor mode, and the change listener then makes
			// the vendor field editable.
			public void actionPerformed(ActionEvent e)
			{
				rbVendorID.setSelected(true);
			}
		});
		rbVendorID.addChangeListener(listener);
		rbOurPONumber.addChangeListener(listener);
	}

	/**
	 * Sets the stale-items note and warning color. Only a successful refresh clears them.
	 */
	private void poNumberChanged()
	{
		lbNote.setVisible(true);
 		txtOurPoID.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
		lbNote.setText(PurchasingUtil.getString("RtvAddPane.POChangedNeedtorefreshagain"));
	}

	/**
	 * Each control follows the current selection: vendor mode enables the vendor field only, while
	 * PO mode enables the PO field, refresh, the item table and the note.
	 */
	private void updateEnable()
	{
		txtVendorID.setEditable(rbVendorID.isSelected());
		txtOurPoID.setEditable(rbOurPONumber.isSelected());
		btRefresh.setEnabled(rbOurPONumber.isSelected());
		lbItems.setVisible(rbOurPONumber.isSelected());
		tableScroll.setVisible(rbOurPONumber.isSelected());
		lbNote.setVisible(rbOurPONumber.isSelected());

		if (rbVendorID.isSelected()) txtVendorID.getTextField().requestFocus();
		if (rbOurPONumber.isSelected()) txtOurPoID.requestFocus();
		ClientUtil.setTextFieldBorder(this);
		this.revalidate();
	}

	public boolean add() throws Exception
	{
		// Text fields are trimmed first, so whitespace-only input counts as empty in the checks
		// below.
		ClientUtil.trimWindowTextFields(this);
		String id = txtVendorID.getText();
		String poNumber = txtOurPoID.getText();
		String rmaNumber = txtRmaID.getText();
		AddRTVAgent agent = new AddRTVAgent();
		//nothing entered at all
		if("".equalsIgnoreCase(id + poNumber + rmaNumber))
		{
			CommonUI.showMessage(this, PurchasingUtil.getString("RtvAddPane.PleasePutinVendorIDorPONumberorRMANumber"));
			txtVendorID.requestFocus();
			return false;
		}
		// Vendor mode returns true only when the vendor exists and the server creates the RTV;
		// every other path refocuses the vendor field and returns false.
		if (rbVendorID.isSelected())
		{
			if (id.equalsIgnoreCase(""))
			{
				CommonUI.showMessage(this, PurchasingUtil.getString("RtvAddPane.PleasePutinVendorId"));
			}
			else
			{
				// The existence check is done client-side before any server call to create the
				// record, so an unknown ID shows a message instead of creating a record.
				if (CVAddressActionManager.isAddressExistent(id , Constant.CVAddressType.VENDOR))
				{
					agent.setValue(id);
					agent.setByVendor(true);
					// The server returns the new RTV number, and the full record is fetched by
					// that number so getFollowingUI can open it.
					String rtvNumber = PurchasingServerActionManager.getInstance().addReturnToVendor(agent);
					vo = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
					return true;
				}
				else
				{
					CommonUI.showMessage(this, PurchasingUtil.getString("RtvAddPane.CustomerNotExistMessage" , id));

				}
			}
			// Focusing the vendor field and selecting its text lets the user retype it after
			// either failure message.
			txtVendorID.requestFocus();
			txtVendorID.selectAll();
			return false;
		}

		// PO mode fails when the PO number is empty, when the PO is not found, or when no item is
		// checked.
		if (rbOurPONumber.isSelected())
		{
			if (poNumber.equalsIgnoreCase(""))
			{
				CommonUI.showMessage(this, PurchasingUtil.getString("RtvAddPane.PleasePutinOurPONumber"));
			}
			else
			{
				// The existence check comes before reading the table. The selected items are taken
				// from whatever was last refreshed, so the RTV is made for the PO of the checked
				// items, even when the field was edited since.
				if (PurchaseOrderActionManager.isPurchaseOrderExistent(poNumber))
				{
					agent.setByVendor(false);
					// The primary keys of the checked rows are collected in table order, so the
					// first checked item sets the PO number sent in the agent.
					List<PurchaseOrderItemPK> checked = new ArrayList<PurchaseOrderItemPK>();
					Collection items = itemTable.getSelectedObjects();
					for (Iterator itor = items.iterator(); itor.hasNext();)
					{
						PurchaseOrderItemVO item = (PurchaseOrderItemVO) itor.next();
						checked.add(item.getPk());
					}
					// With no items checked, add returns false without moving focus, so the user
					// can check rows and try again.
					if(checked == null || checked.size() == 0)
					{
						CommonUI.showMessage(this, PurchasingUtil.getString("RtvAddPane.CheckItemsatfirst"));
						return false;
					}
					agent.setPoItemPk(checked);
					agent.setValue(checked.get(0).getPurchaseOrderNumber());
					String rtvNumber = PurchasingServerActionManager.getInstance().addReturnToVendor(agent);
					vo = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
					return true;
				}
				else
				{
					CommonUI.showMessage(this, PurchasingUtil.getString("RtvAddPane.CannotfindPOwithPO") + poNumber);
				}
			}
			txtOurPoID.requestFocus();
			txtOurPoID.selectAll();
			return false;
		}
		// This is reached only when neither radio button is selected.
		return false;
	}

	/**
	 * Returns null when no RTV was created, so no follow-up screen opens after a failed add.
	 */
	public ClientUI getFollowingUI() throws Exception
	{
		if(vo != null)
			return RTVActionManager.createUpdateUI(this, vo.getReturnToVendorNumber());
		else
			return null;
	}
}

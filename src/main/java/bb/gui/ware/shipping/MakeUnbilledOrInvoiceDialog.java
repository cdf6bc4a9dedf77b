/*
 * Modal dialog that asks whether a shipper should become an invoice or an unbilled
 * accounts-receivable entry. Invoice is selected by default, and a button group keeps the two
 * choices exclusive. OK on the invoice choice asks ShipperActionManager for a make-invoice screen
 * by shipper number and opens it as a tab when one is returned. OK on the unbilled choice fills
 * the data for an AddARWithShipperItemsListUI with this shipper's currency, salesman, shipped-by
 * and customer id and shows that screen. In both cases the dialog then disposes itself.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.ar.AddARWithShipperItemsListUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class MakeUnbilledOrInvoiceDialog extends JDialog
{
	  private JRadioButton rbUnbilled = new JRadioButton();
	  private JRadioButton rbInvoice = new JRadioButton();
	  private JLabel lNote = new JLabel();

	  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okwithoutclose,cancel");
	  private JPanel centerPane = new JPanel();
	  private Component parent = null;
	  private ShipperVO vo = null;

	  public MakeUnbilledOrInvoiceDialog(Component parent, ShipperVO vo)
	  {
			// The dialog is owned by the window that contains the given component.
			super(ClientUtil.getWindowForComponent(parent));

			this.parent = parent;
			this.vo = vo;
			setModal(true);
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setSize(250, 150);
			setLayout(new BorderLayout());

			add(centerPane, BorderLayout.CENTER);
			add(buttonPane, BorderLayout.SOUTH);

			setTitle(WareHouseUtil.getString("MakeUnbilledOrInvoiceDialog.CreateInvoiceOrUnbilled"));

			JPanel radioPane = new JPanel(new TableLayout(5, 5));
			radioPane.add(rbInvoice);
			radioPane.add(rbUnbilled);
			// The group allows only one choice, and invoice is preselected, so one branch in
			// okAction always matches.
			ButtonGroup group = new ButtonGroup();
			group.add(rbInvoice);
			group.add(rbUnbilled);
			rbInvoice.setSelected(true);
			rbInvoice.setText(WareHouseUtil.getString("MakeUnbilledOrInvoiceDialog.MakeInvoice"));
			rbUnbilled.setText(WareHouseUtil.getString("MakeUnbilledOrInvoiceDialog.MakeUnbilled"));

			// The note label reuses the title's text key.
			lNote.setText(WareHouseUtil.getString("MakeUnbilledOrInvoiceDialog.CreateInvoiceOrUnbilled"));

			centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
			centerPane.setLayout(new BorderLayout());
			centerPane.add(lNote, BorderLayout.NORTH);
			centerPane.add(radioPane, BorderLayout.CENTER);

			buttonPane.getOkButton().addActionListener(new ActionListener()
			{
		       public void actionPerformed(ActionEvent e)
		       {
		        	okAction();
		       }
			});

	  		ClientUtil.setupWindow(this);
	  }

	  private void okAction()
	  {
        if(rbInvoice.isSelected())
        {
        	ClientUI ui = ShipperActionManager.getMakeInvoiceUI(parent,vo.getShipperNumber());
        	// A null result means no screen is opened, but the dialog still closes.
        	if(ui != null)
                AbstractMainUI.getInstance().showTab(ui);
        }
        else if(rbUnbilled.isSelected())
        {
	        try
	        {
				AddARWithShipperItemsListUI.AddARWithShipperItemsListUIData data = new AddARWithShipperItemsListUI.AddARWithShipperItemsListUIData();
	        	AddARWithShipperItemsListUI ui = new AddARWithShipperItemsListUI(true,parent);
				data.setCurrency(vo.getCurrency());
				// Both ends of the date range are cleared.
				data.setDateFrom(null);
				data.setDateTo(null);
				data.setSalesMan(vo.getSalesman());
				data.setShippedBy(vo.getShippedBy());
				// The list holds only this one shipper.
				ArrayList<ShipperVO> shippers = new ArrayList<ShipperVO>();
				shippers.add(vo);
				data.setShippers(shippers);
				data.setId(vo.getCustomerId());
				ui.setVO(data);
				ui.setVisible();
			}
			catch (Exception e)
			{
				// A failure is shown, and execution still reaches dispose below.
				ClientUtil.showException(e);
			}
        }

        // Runs after either branch, including after an exception in the unbilled path.
        dispose();
	  }

}

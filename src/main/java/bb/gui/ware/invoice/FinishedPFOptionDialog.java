/*
 * Modal dialog that collects the shipped date, the estimated arrival date and two options before a
 * pro forma shipper is finished. The constructor fetches the invoice again from the server by the
 * parent's number, builds the layout and sets both dates to today. The relabelled OK button writes
 * the dates into that fetched copy and checks each packing box unless shipping without box info is
 * ticked. It then strips zero-quantity items when asked and sends the invoice and both flags to
 * the server. Finally it queues a refresh of the parent and closes the dialog.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxVO;
import bb.common.ProformaInvoiceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * This class displays a dialog to design default the shipped date,estimated
 * arrival date and other options of finshed pro forma shipper.
 */
public class FinishedPFOptionDialog extends JDialog {
	
	/**
	 * Owner screen: its vo supplies the invoice number to fetch, and its refresh button is clicked
	 * after a successful finish.
	 */
	ProformaShipperUI parent;
	
    JPanel mainPane = new JPanel(new BorderLayout());

    JPanel desPane = new JPanel(new BorderLayout());
    
    /**
     * Two rows by four columns with 5-pixel gaps; each checkbox spans two columns, and each date
     * row pairs a label with its picker.
     */
    JPanel infoPane = new JPanel(new TableLayoutEx(new double[][] {
            { -2, -1, -2, -1 }, { -2, -2 } }, 5, 5));

    /**
     * The OK button is relabelled and wired in init; the listener calls dispose itself when the
     * finish succeeds.
     */
    ButtonPane windowButtonPane =
        ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");

    JCheckBox cbDeleteZero = new JCheckBox(WareHouseUtil.getString("FinishedPFOptionDialog.Deletezeroqtyitems"));
    
    JCheckBox cbShipWithoutBox = new JCheckBox(WareHouseUtil.getString("FinishedPFOptionDialog.ShipwithoutBoxinfo"));
    
    JLabel lbDateShipped = new JLabel(WareHouseUtil.getString("FinishedPFOptionDialog.DateShipped"));
    
    JDatePicker txtDateShipped = new JDatePicker();
    
    JLabel lbEstimatedArrival = new JLabel(WareHouseUtil.getString("FinishedPFOptionDialog.EstimatedArrival"));
    
    /**
     * Built with null, unlike the shipped-date picker, but the constructor sets both pickers to
     * today anyway.
     */
    JDatePicker txtEstimatedArrival = new JDatePicker(null);
    
    JTextAreaLabel txtDes = new JTextAreaLabel();
    
    /**
     * Server copy of the invoice that the OK action edits and submits; it stays null if the fetch
     * in the constructor fails.
     */
    ProformaInvoiceVO vo = null;

    public FinishedPFOptionDialog(ProformaShipperUI parent) {
        super(AbstractMainUI.getInstance(), WareHouseUtil.getString("FinishedPFOptionDialog.FINISHEDProformaShipperOption"), true);
        this.parent=parent;
        try {
        	// If this fetch throws, the error is shown and init, the date defaults and the sizing
        	// are all skipped.
        	vo = WarehouseServerActionManager.getInstance()
			.getPFInvoiceByPFNumber(parent.vo.getPfInvoiceNumber());
            init();
            this.txtDateShipped.setSelectedDate(new Date());
            this.txtEstimatedArrival.setSelectedDate(new Date());
            setSize(500, 600);
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ClientUtil.showException(parent, ex);
        }
    }
    private void init() {
        // Zero-quantity items are removed by default unless the user clears this box.
        this.cbDeleteZero.setSelected(true);
        this.txtDes.setText(WareHouseUtil.getString("FinishedPFOptionDialog.when"));
        
    	
    	add(mainPane);
    	add(windowButtonPane, BorderLayout.SOUTH);
    	mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    	mainPane.add(infoPane, BorderLayout.NORTH);
    	mainPane.add(desPane);
    	infoPane.add(cbDeleteZero, "0,0,1,0");
        infoPane.add(cbShipWithoutBox, "2,0,3,0");
    	infoPane.add(lbDateShipped, "0,1");
    	infoPane.add(txtDateShipped, "1,1");
    	infoPane.add(lbEstimatedArrival, "2,1");
    	infoPane.add(txtEstimatedArrival,"3,1");
    	desPane.add(new JScrollPane(txtDes));
    	windowButtonPane.getOkButton().setText(WareHouseUtil.getString("FinishedPFOptionDialog.2CloseandShip"));
    	windowButtonPane.getOkButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Disabled so the user can't submit twice while the server call runs; the finally
                // block enables it again on every exit, including the early return on incomplete
                // box data.
                windowButtonPane.getOkButton().setEnabled(false);
                try {
                	
                	vo.setShipped(txtDateShipped.getSelectedDate());
                	vo.setEstimatedArrival(txtEstimatedArrival.getSelectedDate());
                	
                	// With no packing boxes, checking and pruning are both skipped and the invoice
                	// goes straight to the server.
                	if(vo.getPackingBoxes()!=null){
                		for(Iterator it=vo.getPackingBoxes().iterator();it.hasNext();){
                			PackingBoxVO pbVo = (PackingBoxVO) it.next();
                			//if ship without box is checked, it will not validate the box info
                			if(cbShipWithoutBox.isSelected()) continue;
                			// A box fails when its dimension or weight unit is null or blank, or
                			// when either weight equals zero. compareTo is used, so a scale such
                			// as 0.00 still counts as zero: gross 0.00 with net 1.5 fails. The
                			// first failing box stops the whole finish.
                			if((pbVo.getDimension()==null||pbVo.getDimension().trim().equals(""))
                					||(pbVo.getGrossWeight().compareTo(BigDecimal.ZERO)==0)
                					||(pbVo.getNetWeight().compareTo(BigDecimal.ZERO)==0)
                					||(pbVo.getWeightUnit()==null||pbVo.getWeightUnit().trim().equals(""))){
                				CommonUI.showMessage(FinishedPFOptionDialog.this, WareHouseUtil.getString("FinishedPFOptionDialog.PackingBoxInfoNotComplete"));
                				return;
                			}
                		}
                		// Runs only after every box has passed, so no items are removed when the
                		// check aborts.
                		for(Iterator it=vo.getPackingBoxes().iterator();it.hasNext();){
                			PackingBoxVO pbVo = (PackingBoxVO) it.next();
                			if(pbVo.getPackingBoxItems() != null)
                			for(Iterator ite=pbVo.getPackingBoxItems().iterator();ite.hasNext();){
                				PackingBoxItemVO pbItemVo = (PackingBoxItemVO) ite.next();
                				
								// Removal goes through the iterator so the item collection can
								// change during the loop; a quantity of 0.000 is removed as well.
								if(pbItemVo !=null&&pbItemVo.getQuantity().compareTo(BigDecimal.ZERO)==0&&cbDeleteZero.isSelected()){
                					ite.remove();
                				}
                			}
                		}
                	}
					// The delete-zero flag is still sent, although zero-quantity items have
					// already been removed locally.
					WarehouseServerActionManager.getInstance().finishProformaShipper(vo,cbDeleteZero.isSelected(),cbShipWithoutBox.isSelected());
                    // The refresh is queued on the event thread, so it runs after this handler,
                    // including dispose, has finished.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                        	parent.windowButtonPane.getRefreshButton().doClick();
                        }
                    });
                    dispose();
                } catch (ServerActionException e1) {
                    ClientUtil.showException(FinishedPFOptionDialog.this, e1);
                } finally {
                    windowButtonPane.getOkButton().setEnabled(true);
                }
            }
        });
    }
}

/*
 * Shows a modal dialog with a checkable tree of the current proforma invoice's packing boxes and
 * turns the boxes checked on OK into an export text. The OK handler insists on at least one
 * checked box, saves that set, closes this dialog and re-reads the invoice from the server by its
 * number. It then replaces that invoice's packing boxes with the checked set, serializes it to
 * UTF-8 text and shows it read-only in a second modal dialog whose copy button puts the text on
 * the clipboard.
 */
package bb.gui.ware.invoice;

import bb.common.BB2Util;
import bb.common.PackingBoxVO;
import bb.common.ProformaInvoiceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TextTransfer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PFCheckExportDataDialog extends JDialog {
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("okWithoutClose|cancel");
    private ProformaShipperUI parent;
    private PackingBoxTree tree = null;
    /**
     * Holds the boxes checked when OK passed the empty check; it stays null until then.
     */
    private Set<PackingBoxVO> checkData;

    public PFCheckExportDataDialog(ProformaShipperUI parent) {
        super(ClientUtil.getWindowForComponent(parent));
        this.setModal(true);
        this.setSize(400, 450);
        this.parent = parent;
        this.setTitle(WareHouseUtil.getString("PFCheckExportDataDialog.CheckItemsToExportData"));
        this.setLayout(new BorderLayout());
        tree = new PackingBoxTree(true, parent.vo.getPfInvoiceNumber());
        tree.setData(parent.vo.getPackingBoxes());
        tree.getDataBox().size();
        this.add(new JScrollPane(tree), BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Stops with a message while no box is checked, so checkData is only ever set to a
                // non-empty set.
                if (tree.getAllCheckedBoxes().size() ==0){
                    CommonUI.showMessage(PFCheckExportDataDialog.this,PurchasingUtil.getString("PFCheckExportDataDialog.Selectitemsatfirst"));
                    return;
                }
                setCheckData(tree.getAllCheckedBoxes());
                // This dialog is disposed before the export window opens, so that window is
                // parented to the main UI instead of to this dialog.
                PFCheckExportDataDialog.this.dispose();
                try {
                    // The checked boxes are put on the invoice fetched here, not on parent.vo.
                    ProformaInvoiceVO tempVO = WarehouseServerActionManager.getInstance().getPFInvoiceByPFNumber(parent.vo.getPfInvoiceNumber());
                    tempVO.setPackingBoxes(checkData);
                    final JDialog ui= new JDialog(AbstractMainUI.getInstance(),WareHouseUtil.getString("ProformaShipperUI.ExportPFData"),true);
                    ui.setSize(600,400);
                    final JTextArea txtData = new JTextArea();
                    txtData.setEditable(false);
                    txtData.setText(new String(BB2Util.writeToBytes(tempVO),"UTF-8"));
                    JPanel p = new JPanel(new BorderLayout());
                    p.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
                    p.add(new JScrollPane(txtData), BorderLayout.CENTER);
                    ui.add(p, BorderLayout.CENTER);
                    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("copy|ok");
                    JButton btnCopy = buttonPane.getLeftPaneButton(0);
                    btnCopy.setText(PurchasingUtil.getString("PurchaseOrderUI.CopytoClipboard"));
                    btnCopy.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            TextTransfer textTransfer = new TextTransfer();
                            // Every "bb.common." package prefix in the text is rewritten to the
                            // other prefix before copying, while the text area keeps the original.
                            textTransfer.setClipboardContents(txtData.getText().replace("bb.common.","com.serva.bb2.common.")); 
                            CommonUI.showMessage(ui, PurchasingUtil.getString("PurchaseOrderUI.Exchangedatacopiedintoclipboard"));
                        }
                    });
                    ui.add(buttonPane, BorderLayout.SOUTH);    
                    ClientUtil.setupWindow(ui);
                    // Blocks here until the modal export window is closed.
                    ui.setVisible(true);
                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                } catch (UnsupportedEncodingException e1) {
                    ClientUtil.showException(e1);
                }
            }
        });

        ClientUtil.setupWindow(this);
    }

    /**
     * Returns null if OK never got past the empty check.
     */
    public Set<PackingBoxVO> getCheckData() {
        return checkData;
    }

    public void setCheckData(Set<PackingBoxVO> checkData) {
        this.checkData = checkData;
    }
}

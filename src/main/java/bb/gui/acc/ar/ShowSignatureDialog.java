/*
 * Shows a signature image, decoded from a byte array, centered on a white panel in a fixed-size
 * modal dialog with help and close buttons.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ShowSignatureDialog extends JDialog {

    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");

    public ShowSignatureDialog(ARInvoiceUI parent, byte data[]) {
        // The owner window is resolved from the invoice UI, so the dialog belongs to that window.
        super(ClientUtil.getWindowForComponent(parent));
        setModal(true);
        setTitle(AccountingUtil.getString("ARInvoiceUI.ShowSign"));
        setSize(new Dimension(440, 260));
        setLayout(new BorderLayout());
        ImageIcon imageIcon=ClientUtil.getImageIconFromByteArray(data);
        JPanel signPane=new JPanel(new BorderLayout());
        // The padding is 10 pixels on the top, left and right with none at the bottom, so the
        // image panel sits directly above the buttons.
        signPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
          JPanel centerPane=new JPanel(new BorderLayout());
        centerPane.setBackground(Color.white);
        centerPane.add(new JLabel(imageIcon),BorderLayout.CENTER);
        signPane.add(centerPane,BorderLayout.CENTER);

        add(signPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        // setupWindow runs last, after all components are added.
        ClientUtil.setupWindow(this);
    }
}

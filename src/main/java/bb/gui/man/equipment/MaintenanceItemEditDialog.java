/*
 * Modal dialog that lays out editing fields for one maintenance item: item, date, level, performer
 * and note, in a label and field table above a button row. This class builds only the layout and
 * neither loads nor reads back field values.
 */
package bb.gui.man.equipment;

import bb.gui.ClientUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MaintenanceItemEditDialog extends JDialog {
  /**
   * The item field is a display field, whereas level, performer and note are plain editable text
   * components.
   */
  private JTextField txtItem = new DisplayTextField();
  private JDatePicker txtDate = new JDatePicker();
  private JTextField txtLevel = new JTextField();
  private JTextField txtMaintenanceBy = new JTextField();
  private JTextArea txtNote = new JTextArea();
  private JPanel mainPane = new JPanel(new TableLayout(5, 5, true));
  private ButtonPane buttonPane =  ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");

  public MaintenanceItemEditDialog(Component parent) {
    // Ownership goes to the window that contains parent, and setModal blocks input to other
    // windows while the dialog is visible.
    super(ClientUtil.getWindowForComponent(parent));
    this.setModal(true);
    this.setLayout(new BorderLayout());
    this.add(mainPane);
    mainPane.setBorder(ClientUtil.createTitleBorder(""));
    this.add(buttonPane, BorderLayout.SOUTH);
    mainPane.add(new JLabel("Item:"));
    mainPane.add(txtItem);
    mainPane.add(new JLabel("Maintenance Date"));
    mainPane.add(txtDate);
    mainPane.add(new JLabel("Level"));
    mainPane.add(txtLevel);
    mainPane.add(new JLabel("Maintenanced By"));
    mainPane.add(txtMaintenanceBy);
    mainPane.add(new JLabel("Note:"));
    mainPane.add(txtNote);
  }
}

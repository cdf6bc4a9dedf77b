/*
 * Popup form for composing a payment term from a discount percent, discount days and NET days.
 * Every edit to any of the three fields posts updatePreview to the event thread. updatePreview
 * validates the fields, enables OK when NET days is present and each filled field parses, and
 * writes either the term or an error into the preview. OK copies the preview into the owning
 * TermEditor, and Cancel only closes the popup; both close through editor.hidePopup.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TermEditorPopupPane
    extends JPanel {

  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose");
  private JTextField txtPercent = new JTextField();
  private JTextField txtPercentDays = new JTextField();
  private JTextField txtNetDays = new JTextField();
  private DisplayTextField txtPreview = new DisplayTextField();

  private JButton btnOK = null;
  private JButton btnCancel = null;

  public TermEditorPopupPane(final TermEditor editor) {
    btnOK = buttonPane.getOkButton();
    btnOK.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // updatePreview disables OK whenever it writes an error, so after any edit an enabled OK
        // copies a composed term.
        editor.setText(txtPreview.getText());
        editor.hidePopup();
      }

    });

    btnCancel = new CancelButton() {

      public void onClick() {
        editor.hidePopup();
      }

    };
    buttonPane.getRightButtonPane().add(btnCancel);

    this.setLayout(new BorderLayout());
    this.add(buttonPane, BorderLayout.SOUTH);

    // There are four preferred-height rows. The columns are 80 pixels for the percent field,
    // preferred width for the "%" label, 100 pixels for the day fields and preferred width for the
    // "days" labels.
    double[] rows = {TableLayoutConstants.PREFERRED, TableLayoutConstants.PREFERRED,
        TableLayoutConstants.PREFERRED,
        TableLayoutConstants.PREFERRED};
    double[] columns = {80, TableLayoutConstants.PREFERRED, 100, TableLayoutConstants.PREFERRED};
    TableLayoutEx layout = new TableLayoutEx(columns, rows, 5,
        1);

    JPanel centerPane = new JPanel(layout);
    centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    // Row 0 holds NET days, row 1 the percent and its days, and row 2 the preview spanning columns
    // 1 to 3; the NET label spans columns 0 and 1, right-aligned.
    centerPane.add(txtPercent, "0,1");
    centerPane.add(new JLabel("%"), "1,1");
    centerPane.add(txtPercentDays, "2,1");
    centerPane.add(new JLabel("days"), "3,1");
    centerPane.add(new JLabel("NET"), "0,0,1,0,r,c");
    centerPane.add(txtNetDays, "2,0");
    centerPane.add(new JLabel("days"), "3,0");
    centerPane.add(new JLabel("Preview:"), "0,2,r,c");
    centerPane.add(txtPreview, "1,2,3,2");

    // All three fields share this listener, so every insert, removal or attribute change schedules
    // a rebuild of the preview.
    DocumentListener l = new DocumentListener() {

      public void insertUpdate(DocumentEvent e) {
        schedulePreview();
      }

      public void removeUpdate(DocumentEvent e) {
        schedulePreview();
      }

      public void changedUpdate(DocumentEvent e) {
        schedulePreview();
      }
    };
    txtNetDays.getDocument().addDocumentListener(l);
    txtPercent.getDocument().addDocumentListener(l);
    txtPercentDays.getDocument().addDocumentListener(l);

    this.add(centerPane, BorderLayout.CENTER);

    ClientUtil.setupWindow(this);

    // After a 500 ms pause, focus moves to NET days and OK is disabled while NET days is still
    // empty, so nothing is accepted before the first edit.
    Thread thread = new Thread() {

      public void run() {
        try {
          sleep(500);
        }
        catch (InterruptedException ex) {}
        SwingUtilities.invokeLater(new Runnable() {

          public void run() {
            txtNetDays.requestFocus();
            if (txtNetDays.getText().equals("")) {
              btnOK.setEnabled(false);
            }
          }

        });
      }
    };
    thread.start();
  }

  /**
   * updatePreview can change focus and field contents, which Swing does not allow while a document
   * is still sending its change notice, so the work is posted to run afterwards.
   */
  private void schedulePreview() {
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        updatePreview();
      }

    });
  }

  /**
   * Runs after every keystroke; validates each field, sets OK and builds text like "2 % 10 NET 30".
   */
  private void updatePreview() {
    txtPreview.setForeground(Color.black);

    ClientUtil.trimWindowTextFields(this);

    // A blank percent is allowed; a filled one must parse as a BigDecimal after
    // ClientUtil.getStringNumber. Otherwise the preview turns red, focus goes back to the field,
    // OK is disabled and checking stops at this first failure.
    if (!txtPercent.getText().equals("")) {
      // only validates the number
      try {
        new BigDecimal(ClientUtil.getStringNumber(txtPercent.
            getText()));
      }
      catch (NumberFormatException ex) {
        txtPreview.setForeground(Color.red);
        txtPreview.setText("Invalid number '" + txtPercent.getText() + "'");
        txtPercent.requestFocus();
        btnOK.setEnabled(false);
        return;
      }
    }

    // Percent days follows the same rule: it may be blank, but if filled it must parse.
    if (!txtPercentDays.getText().equals("")) {
      // only validates the number
      try {
        new BigDecimal(ClientUtil.getStringNumber(txtPercentDays.
            getText()));
      }
      catch (NumberFormatException ex) {
        txtPreview.setForeground(Color.red);
        txtPreview.setText("Invalid number '" + txtPercentDays.getText() + "'");
        txtPercentDays.requestFocus();
        btnOK.setEnabled(false);
        return;
      }
    }

    // NET days is the one required field, and the else branch below reports it when it is blank.
    if (!txtNetDays.getText().equals("")) {
      // only validates the number
      try {
        new BigDecimal(ClientUtil.getStringNumber(txtNetDays.
            getText()));
      }
      catch (NumberFormatException ex) {
        txtPreview.setForeground(Color.red);
        txtPreview.setText("Invalid number '" + txtNetDays.getText() + "'");
        txtNetDays.requestFocus();
        btnOK.setEnabled(false);
        return;
      }
    }

    else {
      txtPreview.setForeground(Color.red);
      txtPreview.setText("NET days can not empty");
      txtNetDays.requestFocus();
      btnOK.setEnabled(false);
      return;
    }

    // Reached only when NET days is present and every filled field parsed.
    btnOK.setEnabled(true);

    // Unless both discount parts are filled, the term is the NET part alone; for example, percent
    // "2" with blank days and NET "30" gives "NET 30".
    if (txtPercent.getText().equals("") ||
        txtPercentDays.getText().equals("")) {
      txtPreview.setText("NET " + txtNetDays.getText());
      return;
    }

    // The percent is passed through BigDecimal.toString, while the day counts are copied as typed;
    // for example, "2", "10" and "30" give "2 % 10 NET 30".
    String text = new BigDecimal(ClientUtil.getStringNumber(txtPercent.getText())).toString() + " % " +
        txtPercentDays.getText();

    // NET days is known to be non-empty here, so this part is always appended.
    if (!txtNetDays.getText().equals("")) {
      text += " NET " + txtNetDays.getText();
    }

    txtPreview.setText(text);

  }
}

/*
 * Shows one certificate description read-only: its id and wrapped text sit in a single "General"
 * tab above a button bar. setVO fills the two fields and keeps the value object. The edit button
 * reads that object's id to open an editor as a new main-window tab, so a non-null value must have
 * been set before edit is pressed.
 */
package bb.gui.quality.cert;

import bb.common.CertificateDescriptionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CertificateDescriptionUI extends ClientUI {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * The button bar is built from a spec string, and its update button is the one wired below to
     * open the editor.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,edit|close");
    JTabbedPane tabPane = new JTabbedPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    CertificateDescriptionVO vo = null;
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout(true);
    JLabel jLabel1 = new JLabel();
    JTextField txtID = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();

    public CertificateDescriptionUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(0);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        this.setTitle(QualityUtil.getString("CertificateDescriptionUI.CertificateDescription"));
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        pane.setLayout(paneLayout);
        jLabel1.setText(QualityUtil.getString("CertificateDescriptionUI.ID"));
        jLabel2.setText(QualityUtil.getString("CertificateDescriptionUI.Description"));
        // Enabled but not editable keeps the text in normal colour and selectable, where a
        // disabled text area would grey it out.
        txtDescription.setEnabled(true);
        txtDescription.setEditable(false);
        txtDescription.setText("");
        // Wrapping at word boundaries keeps long descriptions within the width, so only vertical
        // scrolling is needed.
        txtDescription.setLineWrap(true);
        txtDescription.setWrapStyleWord(true);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tabPane, BorderLayout.CENTER);
        tabPane.add(pane, QualityUtil.getString("CertificateDescriptionUI.General"));
        this.add(windowButtonPane, BorderLayout.SOUTH);
        pane.add(jLabel1, null);
        pane.add(txtID, null);
        pane.add(jLabel2, null);
        pane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);
        //add listener
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Passes this window as the editor's owner and the id unboxed to int, then shows
                // the editor as a tab of the main window.
                AbstractMainUI.getInstance().showTab(CertificateDescriptionActionManager.createEditUI(CertificateDescriptionUI.this, vo.getId().intValue()));
            }
        });
    }

    public void setVO(CertificateDescriptionVO vo) {
        this.vo = vo;
        // A null argument is stored but leaves the fields showing what the previous value put
        // there. The id is concatenated with "", so an Integer 12 displays as "12".
        if (vo != null) {
            txtID.setText(vo.getId() + "");
            txtDescription.setText(vo.getDescription());
        }
    }
}

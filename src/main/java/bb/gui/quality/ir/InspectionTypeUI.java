/*
 * Read-only detail screen for one inspection type: a titled panel shows the type and its note,
 * above a scrollable table of the type's items, with a button bar below. setVO copies a value
 * object into the two fields and the table and keeps it, and the edit button later passes that
 * kept object to InspectionTypeActionManager to build an update screen, which opens as a tab in
 * the main window. getLookUpPK and retrieveVO support lookup: the text typed is used as the key,
 * and retrieveVO asks the quality server for the inspection type by that key or, without a key, by
 * the kept object's type.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class InspectionTypeUI extends ClientUI implements DetailUI {
    /**
     * The value object on show; it stays null until setVO gets a non-null argument, and both the
     * edit button and a null-key retrieveVO read it.
     */
    private InspectionTypeVO vo = null;
    private JPanel centerPane = new JPanel(new TableLayout());
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");
    private JTextField txtType = new DisplayTextField();
    private JTextArea txtNote = new JTextArea();
    private JPanel mainPane = new JPanel(new BorderLayout());
    private JPanel tablePane = new JPanel(new BorderLayout());
    private InspectionTypeItemTable table = new InspectionTypeItemTable();
    
    public InspectionTypeUI(){
    	init();
    }
    
    private void init() {
        this.centerPane.add(new JLabel(QualityUtil.getString("InspectionTypeUI.InspectionType")));
        this.centerPane.add(this.txtType);
        this.centerPane.add(new JLabel(QualityUtil.getString("InspectionTypeUI.Note")));
        this.centerPane.add(new JScrollPane(this.txtNote));
        // The note area shows three rows and cannot be edited, so the whole screen is display-only
        // and changes go through the update screen.
        this.txtNote.setRows(3);
        this.txtNote.setEditable(false);
        this.centerPane.setBorder(ClientUtil.createTitleBorder(CompanySettingsUtil.getString("CompanyUI.General"),
                new Insets(0, 10, 0, 10)));

        this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        this.mainPane.add(this.centerPane, BorderLayout.NORTH);
        this.mainPane.add(new JScrollPane(this.table), BorderLayout.CENTER);

        this.setLayout(new BorderLayout());     
        this.setTitle(QualityUtil.getString("InspectionTypeUI.Title"));
        this.add(this.mainPane,BorderLayout.CENTER);
        this.add(this.buttonPane,BorderLayout.SOUTH);
        
        // The listener reads vo when it is clicked, not when it is added here, so it passes
        // whatever setVO stored last.
        this.buttonPane.getUpdateButton().addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent arg0) {
                ClientUI ui =InspectionTypeActionManager.createUpdateUI(InspectionTypeUI.this,vo);
                AbstractMainUI.getInstance().showTab(ui );
            }
        });
    }
    
    public void setVO(InspectionTypeVO vo){
        // A null argument is ignored: the previous object, field text and table rows all stay as
        // they were.
        if (vo != null){
            this.vo = vo;                       
            this.txtType.setText(vo.getInspectionType());
            this.txtNote.setText(vo.getNote());
            this.table.installTableData(vo.getInspectionTypeItems());
        }
    }    

    @Override
    public Object getLookUpPK(String text) {
        // The lookup text is returned unchanged and becomes the key that retrieveVO receives.
        return text;
    }

    /**
     * The lookup fetches by the given key; with a null key it re-fetches by the type of the
     * currently held vo.
     */
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        return QualityServerActionManager.getInstance().getInspectionType(
                key != null ? key.toString() : vo.getInspectionType());
    }
}

/*
 * Modal dialog that adds or edits one quality specification shown in TraceListAllUI. The isAdd
 * flag picks the title and which button pane is shown. In edit mode setVO must run before the
 * dialog is shown, because the OK button passes the stored specs to edit. Both add and edit trim
 * the fields and check that the ID is present, has one to three digits and is not already in the
 * table, and that the specification is present. They then call the server, update ui.specTable and
 * clear the cached spec list. The dialog closes only when add or edit returns true.
 */
package bb.gui.eng.trace;

import bb.common.TraceableSpecsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TraceSpecItemDialog extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Read by init, so the private constructor sets it before calling init.
     */
    boolean isAdd = true;
    JPanel jPanel3 = new JPanel();
    TableLayout tableLayout = new TableLayout(10, 5,
                                              true);
    JLabel jLabel2 = new JLabel();
    JTextArea txtSpecification = new JTextArea();
    JTextArea txtMemo =new JTextArea();
    JScrollPane scollPane = new JScrollPane();
    JLabel jLabel1 = new JLabel();
    JTextField txtID = new JTextField();
    /**
     * Both panes are built, but init adds only the one that matches isAdd.
     */
    ButtonPane addButtonPane=ButtonPaneFactory.createStandardAddUIButtonPane();
    ButtonPane editButtonPane=ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    TraceListAllUI ui=null;
    TraceableSpecsVO specs=null;
    /**
     * The owner is the main application window, not the list UI; ui is kept only for the duplicate
     * checks and for table updates.
     */
    private TraceSpecItemDialog(TraceListAllUI ui,String title,boolean modal,boolean isAdd)
    {
        super(AbstractMainUI.getInstance(),title,modal);
        this.isAdd=isAdd;
        this.ui=ui;
        init();
        setSize(500,400);
        ClientUtil.setupWindow(this);
    }
    /**
     * Always modal. The title starts empty and is replaced by the add or edit text.
     */
    public TraceSpecItemDialog(TraceListAllUI ui,boolean isAdd) {
        this(ui,"",true,isAdd);
        if(isAdd)
            this.setTitle(EngineeringUtil.getString(
                    "TraceSpecItemDialog.AddSpecification"));
        else
            this.setTitle(EngineeringUtil.getString(
                    "TraceSpecItemDialog.EditSpecification"));
    }

    private void init()
    {
        panel1.setLayout(borderLayout1);
        borderLayout1.setHgap(5);
        jPanel3.setLayout(tableLayout);
        jLabel2.setText(EngineeringUtil.getString(
                "TraceSpecItemDialog.Specification"));
        txtSpecification.setLineWrap(true);
        txtSpecification.setRows(3);
        txtSpecification.setWrapStyleWord(true);
        txtMemo.setLineWrap(true);
        txtMemo.setRows(3);
        txtMemo.setWrapStyleWord(true);
        jLabel1.setText(EngineeringUtil.getString(
                "TraceSpecItemDialog.ID"));
        txtID.setPreferredSize(new Dimension(40, 22));
        txtID.setText("");
        jPanel3.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(panel1);
        panel1.add(jPanel3, BorderLayout.CENTER);
        if(isAdd)
          panel1.add(addButtonPane,BorderLayout.SOUTH);
        else
          panel1.add(editButtonPane, BorderLayout.SOUTH);
        jPanel3.add(jLabel1);
        jPanel3.add(txtID);
        jPanel3.add(jLabel2);
        jPanel3.add(scollPane);
        jPanel3.add(new JLabel(EngineeringUtil.getString(
                "TraceSpecItemDialog.Description")));
        jPanel3.add(new JScrollPane(txtMemo));
        scollPane.getViewport().add(txtSpecification);

        // Listeners go on both panes; only the displayed pane's button can be clicked.
        addButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(add())
                    TraceSpecItemDialog.this.dispose();
            }
        });
        editButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Relies on setVO having run first, since edit reads the old quality id from
                // specs.
                if(edit(specs))
                    TraceSpecItemDialog.this.dispose();
            }
        });
    }

    /**
     * Copies the VO into the fields; a null quality id would fail in toString.
     */
    public void setVO(TraceableSpecsVO specs)
    {
        this.specs=specs;
        this.txtID.setText(specs.getQualityId().toString());
        this.txtSpecification.setText(specs.getQualitySpecification());
        this.txtMemo.setText(specs.getMemo());
    }

    /**
     * Validates the fields, sends a new VO to the server and adds the returned VO to specTable. It
     * returns false on a validation failure or a ServerActionException, which keeps the dialog
     * open.
     */
    public boolean add()
    {
        // Trimming first means an ID or specification made only of spaces counts as missing.
        ClientUtil.trimWindowTextFields(this);
        String id=txtID.getText();
        String specification=txtSpecification.getText();
        if(id.equals(""))
        {
            CommonUI.showMessage(this,EngineeringUtil.getString(
                    "TraceSpecItemDialog.MissingIDpleaseinputit"));
            txtID.requestFocus();
            return false;
        }
        // One to three digits caps the ID at 999, so the Short.valueOf calls below cannot
        // overflow; for example "007" passes and becomes 7.
        if(!id.matches("[0-9]{1,3}"))
        {
            CommonUI.showMessage(this,EngineeringUtil.getString(
                    "TraceSpecItemDialog.InvalidIDIDshouldconsistsofseveraldigits"));
            txtID.requestFocus();
            txtID.selectAll();
            return false;
        }
        if(ui.isSpecTableContainId(Short.valueOf(id)))
        {
            CommonUI.showMessage(this,
                                 EngineeringUtil.getString("TraceSpecItemDialog.IDhadbeenExisted",id));
            txtID.requestFocus();
            txtID.selectAll();
            return false;
        }
        if(specification.equals(""))
        {
            CommonUI.showMessage(this,
                                 EngineeringUtil.getString(
                                         "TraceSpecItemDialog.Missingspecificationpleaseinputit"));
            txtSpecification.requestFocus();
            return false;
        }
        TraceableSpecsVO spec=new TraceableSpecsVO();
        spec.setQualityId(Short.valueOf(id));
        spec.setQualitySpecification(specification);
        spec.setMemo(txtMemo.getText());
        try
        {
            // The VO the server returns is the one added to the table, not the locally built spec.
            TraceableSpecsVO vo=EngServerActionManager.getInstance().addTraceableSpecs(spec);
            ui.specTable.addElement(vo);
            EngineeringConst.clearSpecs();
            return true;
        }
        catch(ServerActionException se)
        {
            ClientUtil.showException(this,se);
        }
        return false;
    }

    /**
     * Validates the input like add, but the ID may stay the same. Changes the given object in
     * place before the server call and puts its old values back when the update fails.
     */
    public boolean edit(TraceableSpecsVO spec)
    {
        ClientUtil.trimWindowTextFields(this);
        // The old values are saved so the VO can be put back if the server rejects the update.
        Short oldId=spec.getQualityId();
        String oldSpecification=spec.getQualitySpecification();
        String oldMemo=spec.getMemo();
        String id=txtID.getText();
        String specification=txtSpecification.getText();
        if(id.equals(""))
        {
            CommonUI.showMessage(this,EngineeringUtil.getString(
                    "TraceSpecItemDialog.MissingIDpleaseinputit"));
            txtID.requestFocus();
            return false;
        }
        if(!id.matches("[0-9]{1,3}"))
        {
           CommonUI.showMessage(this,EngineeringUtil.getString(
                   "TraceSpecItemDialog.InvalidIDIDshouldconsistsofseveraldigits"));
           txtID.requestFocus();
           txtID.selectAll();
           return false;
       }

        // The duplicate check is skipped when the ID is unchanged; for example, old id 5 and input
        // "005" both give Short 5, so the entry may keep its own ID.
        if(!oldId.equals(Short.valueOf(id))&&ui.isSpecTableContainId(Short.valueOf(id)))
        {
          CommonUI.showMessage(this,
                               EngineeringUtil.getString("TraceSpecItemDialog.IDhadbeenExisted",id));
          txtID.requestFocus();
          txtID.selectAll();
          return false;
        }
        if(specification.equals(""))
        {
            CommonUI.showMessage(this,
                                 EngineeringUtil.getString(
                                         "TraceSpecItemDialog.Missingspecificationpleaseinputit"));
            txtSpecification.requestFocus();
            return false;
        }
        // The spec is the selected row's user object, so these setters change the table's object
        // before the server has answered.
        spec.setQualityId(Short.valueOf(id));
        spec.setQualitySpecification(specification);
        spec.setMemo(txtMemo.getText());
       try
       {
           // oldId is passed alongside the updated spec, since the ID itself may have changed.
           TraceableSpecsVO vo=EngServerActionManager.getInstance().updateTraceableSpecs(oldId,spec);
           // Assumes the edited row is still the selected one; that row is swapped for the VO the
           // server returned.
           ui.specTable.getDataBox().removeSelectedElements();
           ui.specTable.addElement(vo);
           EngineeringConst.clearSpecs();
           return true;
       }
       catch(ServerActionException se)
       {
           // Puts the old values back so the table row again matches the server after a failed
           // update.
           spec.setQualityId(oldId);
           spec.setQualitySpecification(oldSpecification);
           spec.setMemo(oldMemo);
           ClientUtil.showException(this,se);
       }
       return false;
    }
}

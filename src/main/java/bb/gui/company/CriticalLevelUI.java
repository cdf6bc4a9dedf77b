/*
 * Read-only detail tab for one vendor critical level. setVO copies the level and description into
 * display fields, sets the tab title and seeds the lookup box. The update button opens the update
 * wizard for the held VO, and the add button opens the add dialog as a new tab. retrieveVO and
 * getLookUpPK let the screen re-read the record by its level string, and the print hooks supply
 * only the held VO, with no template generator or settings pane.
 */
package bb.gui.company;

import bb.common.VendorCriticalLevelVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AddressServerActionManager;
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

public class CriticalLevelUI extends ClientUI implements DetailUI,PrintableDetailUI {
     /**
      * The button set is built from the spec string; in this class only the update and add buttons
      * get listeners.
      */
     ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
     JLabel lbCriticalLevel = new JLabel();
     DisplayTextField txtCriticalLevel = new DisplayTextField();
     JLabel lbDescription = new JLabel();
     DisplayTextField txtDescription = new DisplayTextField();

     VendorCriticalLevelVO vo = null;

     public CriticalLevelUI() {
         init();
     }
     private void init()
     {

         lbCriticalLevel.setText(CompanySettingsUtil.getString("AddCriticalLevelPane.CriticalLevel"));
         lbDescription.setText(CompanySettingsUtil.getString("AddCriticalLevelPane.Description"));

         // TableLayout places the components in the order added, so each label must be added
         // directly before its field.
         JPanel centerPane = new JPanel(new TableLayout(10,10));
         centerPane.setBorder(ClientUtil.createTitleBorder("",new Insets(10,10,10,10)));
         centerPane.add(lbCriticalLevel);
         centerPane.add(txtCriticalLevel);
         centerPane.add(lbDescription);
         centerPane.add(txtDescription);

         JPanel outsidePane = new JPanel(new BorderLayout());
         outsidePane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
         outsidePane.add(centerPane, BorderLayout.CENTER);

         this.add(outsidePane, BorderLayout.CENTER);

         this.add(windowButtonPane, BorderLayout.SOUTH);

        // The listener reads vo when clicked, not when registered, so it always uses the VO from
        // the latest setVO.
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                update_Action();
            }
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                add_Action();
            }
        });
     }

    public void update_Action()
    {

        // The wizard works on the held VO, which is null until setVO has been given one.
        ClientUI ui = CriticalLevelActionmanager.createUpdateUI(this,vo);
        AbstractMainUI.getInstance().showTab(ui);
    }

    public void add_Action()
    {
        ClientUI ui = AddUI.createAddDialog(new AddCriticalLevelPane(), CompanySettingsUtil.getString("CompanySettingHomePage.2AddCriticalLevel"));
        AbstractMainUI.getInstance().showTab(ui);
    }

    public void setVO(VendorCriticalLevelVO vo)
    {
        this.vo = vo;
        // A null VO is still stored but leaves the fields, title and lookup text as they were.
        if (vo != null)
        {
            windowButtonPane.getLookUpPane().setLookupText(vo.getCriticalLevel());
            // For a level "HIGH" the title reads the CriticalLevel label, then "HIGH", then the
            // Properties label, separated by spaces.
            setTitle(CompanySettingsUtil.getString("CriticalLevelUI.CriticalLevel") + " " + vo.getCriticalLevel() + " "  + CompanySettingsUtil.getString("CriticalLevelUI.Properties"));
            txtCriticalLevel.setText(vo.getCriticalLevel());
            txtDescription.setText(vo.getDescription());
        }
    }

    public Object getLookUpPK(String oid)
    {
        // The lookup text is used as the primary key unchanged.
        return oid;
    }

    public Object retrieveVO(Object pk) throws ServerActionException
     {
         // The record is read by the requested id; with none (a refresh), by the id shown.
         return AddressServerActionManager.getInstance().getVendorCriticalLevelById(pk == null ? txtCriticalLevel.getText() : (String) pk);
    }
    public TemplateGenerator getConcretGenerator() {
        // No print template generator or settings pane is given; getTemplatePrintData supplies
        // only the held VO.
        return null;
    }

    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }
}

/*
 * Detail window for one customer service incident: a general pane, a customer pane, and a split
 * with the description above the item table, with standard detail buttons below. setVO copies each
 * field of an incident into those panes, while retrieveVO only fetches an incident from the server
 * and keeps it. Printing goes through getConcretSettingPane, which creates and keeps the setting
 * pane, and then getConcretGenerator, which builds the generator from that kept pane, so the two
 * must be called in that order.
 */
package bb.gui.cs.incident;

import bb.common.BB2Part;
import bb.common.CustomerServiceIncidentVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class IncidentUI extends ClientUI implements DetailUI, 
                                                    PrintableDetailUI, NoticeableUI {

    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();

    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);
    
    IncidentUIGeneralPane generalInfoPane = new IncidentUIGeneralPane();
    IncidentUIDescriptionPane descriptionInfoPane = new IncidentUIDescriptionPane();
    IncidentUICustomerPane customerPane = new IncidentUICustomerPane(this);
    IncidentItemTable  table = new IncidentItemTable(); 
    
    /**
     * Incident currently shown; null until setVO or a successful retrieveVO sets it, and read by
     * the update button, the lookup fallback and the print methods.
     */
    CustomerServiceIncidentVO vo = null;
    /**
     * Set only by getConcretSettingPane and read by getConcretGenerator.
     */
    IncidentPrintSettingPane settingPane;
    
    
    public IncidentUI() {
        init();
        ClientUtil.setHighlightComponent(this.generalInfoPane.txtIncidentNumber);
        ClientUtil.setupWindow(this);
    }
    
    private void init() {
        this.setTitle(CustomerServiceUtil.getString("IncidentUI.IncidentTitle"));
        this.setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3,10, 0,10));
        // -2.0 = preferred size, -1.0 = fill remaining space
        double rows[] = {-2.0, -2.0, -1.0};
        double cols[] = {-1.0};
        TableLayoutEx mainPaneLayout = new TableLayoutEx(cols,rows);
        mainPane.setLayout(mainPaneLayout);
        
        this.add(mainPane,BorderLayout.CENTER);
        
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        split.setTopComponent(new JScrollPane(descriptionInfoPane));
        split.setBottomComponent(new JScrollPane(table));
        split.setBorder(null);
        // A resize weight of 0.5 shares extra height equally between the description and the item
        // table.
        split.setResizeWeight(0.5);        
        
        mainPane.add(generalInfoPane, "0,0");
        mainPane.add(customerPane, "0,1");
        mainPane.add(split, "0,2");
        
        this.add(windowButtonPane,BorderLayout.SOUTH);
        
        windowButtonPane.getUpdateButton().addActionListener
            (new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The update tab is opened for the current incident number, so vo must already
                    // be loaded; this window is disposed right after.
                    ClientUI ui = IncidentActionManager.createUpdateUI(
                        IncidentUI.this, IncidentUI.this.vo.getIncidentNumber());                    
                    AbstractMainUI.getInstance().showTab(ui);   
                    IncidentUI.this.dispose();
                }
        });
        
         windowButtonPane.getAddButton().addActionListener
            (new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    ClientUI ui = AddUI.createAddDialog(new IncidentAddPane(),
                        CustomerServiceUtil.getString("IncidentUI.2AddIncident"));
                    AbstractMainUI.getInstance().showTab(ui);
                }
        });        
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DetailUI#retrieveVO(java.lang.Object)
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key falls back to the incident already held, so this reloads the current
        // incident; any other key must be a String incident number.
        String pk = null;
        if (key == null)
            pk = this.vo.getIncidentNumber();
        else
            pk = (String) key; 
        CustomerServiceIncidentVO tempvo = CSServerActionManager.getInstance()
        .findIncidentByPk(pk);

        // Only a found incident replaces vo; when none is found the old one is kept and null is
        // returned. The panes are not refreshed here; setVO does that.
        if (tempvo != null){
            this.vo = tempvo;
            return this.vo;
        }
        else
            return null;

    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
     */
    public Object getLookUpPK(String text) {
        // The lookup text is used unchanged as the incident primary key.
        return text;
    }
    
    public void setVO(CustomerServiceIncidentVO vo){
        this.vo = vo;
        
        // A null incident clears vo but leaves the panes showing their previous values.
        if (vo != null) {
            this.windowButtonPane.getLookUpPane().setLookupText(vo.getIncidentNumber());
            this.setTitle(CustomerServiceUtil.getString
                ("IncidentUI.Title", vo.getIncidentNumber()));
            generalInfoPane.txtCloseDate.setText(ClientUtil.getDateLocalString(vo.getClosedDate()));
            generalInfoPane.txtDueDate.setText(ClientUtil.getDateLocalString(vo.getDueDate()));
            generalInfoPane.txtIncidentNumber.setText(vo.getIncidentNumber());
            generalInfoPane.txtOpenDate.setText(ClientUtil.getDateLocalString(vo.getOpenDate()));
            generalInfoPane.txtPriority.setText(vo.getPriority());
            generalInfoPane.txtOrigin.setText(vo.getOrigin());
            generalInfoPane.txtStatus.setText(vo.getStatus());
            generalInfoPane.txtType.setText(vo.getIncidentType());
            // Both descriptions are trimmed; a null detail description shows as empty.
            this.descriptionInfoPane.txtShortDescription.setText(vo.getDescription().trim());
            this.descriptionInfoPane.txtDetailDescription.setText(vo.getDetailDescription() == null ? ""
                    : vo.getDetailDescription().trim());
            
            this.customerPane.emailPane.setText(vo.getCustomerEmail());
            this.customerPane.customerPane.setText(vo.getCustomerId());
            // The customer name is set only when address info is present; otherwise it is
            // cleared.
            if (vo.getCustomerAddressInfo() != null){
                this.customerPane.txtName.setText(vo.getCustomerAddressInfo().getName());
            } else {
                this.customerPane.txtName.setText("");
            }
            this.customerPane.txtLocation.setText(vo.getLocation());
            this.customerPane.txtShipperNumber.setText(vo.getOriginalShipperNumber());
            this.customerPane.txtOriginalInvoice.setText(vo.getOriginalInvoice());
            this.customerPane.txtOriginalSONumber.setText(vo.getOriginalSalesOrderNumber());
            this.customerPane.txtOriginalWONumber.setText(vo.getOriginalWorkOrderNumber());
            // The same part key feeds the part pane, the revision pane with the stored revision,
            // and the description lookup in the client language code.
            BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
            this.customerPane.partPKPane.setBB2Part(part);
            this.customerPane.partRevisionPane.setBB2Part(part, vo.getRevision());
            this.customerPane.txtReportor.setText(vo.getReportBy());
            this.customerPane.txtSerialNumber.setText(vo.getSerialNumber());
            this.customerPane.txtPartDescription.setText(PartActionManager.getPartDescription(
                    part, ClientContext.getLanguageCode()));
            // Columns are packed after the rows are installed so their widths fit the new data.
            this.table.installTableData(vo.getIncidentItems());
            this.table.packColumns();
           
        }
    }

    public PrintSettingPane getConcretSettingPane() {
        // Kept in a field because getConcretGenerator builds the generator from this same pane
        // instance.
        settingPane =  new IncidentPrintSettingPane(this);
        return settingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        return new IncidentPrintGenerator(this.settingPane);
     }
    
    /**
     * The current incident is the only template data; the element is null if none is loaded.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }

    public String getOrderDisplayName() {
        return  CustomerServiceUtil.getString("IncidentUI.ReturnText");
    }

    /**
     * Null when no incident is loaded.
     */
    public String getOrderID() {
        if(vo != null)
            return vo.getIncidentNumber();
        else
            return null;
    }

    public String getModuelType() {
        return null;
    }
}

/*
 * Shows one customer request for quote: header fields in a grid at the top and its requested items
 * in a table below. setVO loads a request into every field and the table, and keeps it as the
 * shared vo that both create actions and a null-key retrieveVO rely on. setVO must therefore be
 * called before either action runs. From here the user can have the server turn the request into a
 * quote, which opens the quote editor and closes this view. The user can also build a
 * customer/vendor address with its contacts from the request under a new ID. retrieveVO and
 * getLookUpPK let a request be reloaded by number.
 */
package bb.gui.sales.quote;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.common.QuoteVO;
import bb.common.SGCustRequestForQuoteResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.EmailBrowserPane;
import bb.gui.swing.browserpane.QuoteBrowserPane;
import bb.gui.swing.renderer.PartWithoutPARenderer;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class CRfqUI extends ClientUI implements DetailUI {

    /** Controls */
    private SGCustRequestForQuoteResult vo;
    /**
     * The window's button strip; setVO puts the loaded request number into its lookup pane, and
     * its left pane holds the create-quote button.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,lookup|close");
    private DisplayTextField txtCRfqNumber = new DisplayTextField();
    private QuoteBrowserPane txtQuoteNumber = new QuoteBrowserPane();
    private EmailBrowserPane txtUserEmail = new EmailBrowserPane();
    private DisplayTextField txtContactName = new DisplayTextField();
    private DisplayTextField txtName = new DisplayTextField();
    private DisplayTextField txtAddr1 = new DisplayTextField();
    private DisplayTextField txtAddr2 = new DisplayTextField();
    private DisplayTextField txtCity = new DisplayTextField(2, 8);
    private DisplayTextField txtState = new DisplayTextField(2, 8);
    private DisplayTextField txtZip = new DisplayTextField(2, 8);
    private DisplayTextField txtCountry = new DisplayTextField(2, 8);
    private DisplayTextField txtLanguage = new LanguageTextField(2, 8);
    private DisplayTextField txtCurrency = new DisplayTextField(2, 8);
    private DisplayTextField txtPhone = new DisplayTextField(2, 8);
    private DisplayTextField txtFax = new DisplayTextField(2, 8);
    private DisplayTextField txtCustomerPO = new DisplayTextField();
    private JTextAreaLabel txtComments = new JTextAreaLabel();
    private JScrollPane tableScroll = new JScrollPane();
    private HyperElementTable table = new HyperElementTable();

    private BB2UIButton btnCreateQuote = new BB2UIButton();      //Create Quote By Request
    private BB2UIButton btnCreateAddress = new BB2UIButton();      //Create Address Now
    /**
     * Builds the layout first, then registers the item columns, and only then applies the common
     * window setup to the finished component tree.
     */
    public CRfqUI() {
        init();
        initTable();

        ClientUtil.setupWindow(this);
    }

    private void init() {
        // The main panel stacks the header grid (north) over the item table (center), which takes
        // the remaining height; the button strip sits below the main panel.
        JPanel mainPanel = new JPanel(new BorderLayout(0, 10));
        this.add(mainPanel);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        //General Information Panel (-2.0 = preferred size, -1.0 = fill)
        JPanel basicInfoPanel = new JPanel(new TableLayoutEx(new double[]
                {-2.0, -1.0, -2.0, -1.0,
                        -2.0, -1.0, -2.0, -1.0},
                new double[]
                        {-2.0, -2.0, -2.0, -2.0,
                                -2.0, -2.0}, 5, 0));
        basicInfoPanel.setBorder(ClientUtil.createTitleBorder(
                SalesUtil.getString("QuoteUIGeneralPane.GeneralInformation"),
                new Insets(0, 10, 0, 10)));
        tableScroll.getViewport().add(table, null);
        mainPanel.add(tableScroll, BorderLayout.CENTER);
        mainPanel.add(basicInfoPanel, BorderLayout.NORTH);

        //General Information
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.CustomerRFQ")), "0,0");
        basicInfoPanel.add(txtCRfqNumber, "1,0");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Quote")), "2,0");
        basicInfoPanel.add(txtQuoteNumber, "3,0");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.ContactName")), "4,0");
        // The grid has eight columns read as four label/value pairs, and six rows. A constraint
        // such as 5,0,7,0 stretches a value from column 5 to column 7 of row 0, so wide fields
        // like the contact name fill the rest of the row.
        basicInfoPanel.add(txtContactName, "5,0,7,0");

        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.mail")), "0,1");
        basicInfoPanel.add(txtUserEmail, "1,1,3,1");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.CompanyName")), "4,1");
        basicInfoPanel.add(txtName, "5,1,7,1");

        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Address1")), "0,2");
        basicInfoPanel.add(txtAddr1, "1,2,3,2");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Address2")), "4,2");
        basicInfoPanel.add(txtAddr2, "5,2,7,2");

        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.City")), "0,3");
        basicInfoPanel.add(txtCity, "1,3");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.State")), "2,3");
        basicInfoPanel.add(txtState, "3,3");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Zip")), "4,3");
        basicInfoPanel.add(txtZip, "5,3");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Country")), "6,3");
        basicInfoPanel.add(txtCountry, "7,3");

        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Language")), "0,4");
        basicInfoPanel.add(txtLanguage, "1,4");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Currency")), "2,4");
        basicInfoPanel.add(txtCurrency, "3,4");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Phone")), "4,4");
        basicInfoPanel.add(txtPhone, "5,4");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Fax")), "6,4");
        basicInfoPanel.add(txtFax, "7,4");

        basicInfoPanel.add(new JLabel(SalesUtil.getString("SalesOrderAddPane.CustomerPO")), "0,5");
        basicInfoPanel.add(txtCustomerPO, "1,5");
        basicInfoPanel.add(new JLabel(SalesUtil.getString("CRfqUI.Comments")), "2,5");
        basicInfoPanel.add(txtComments, "3,5,7,5");

        //Bottom Button
        btnCreateQuote.setText(SalesUtil.getString("CRfqUI.CreateQuote"));
        // Clicking runs createQuoteAction; whether the button is visible at all is decided per
        // request in setVO.
        btnCreateQuote.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                createQuoteAction();
            }
        });
        windowButtonPane.getLeftButtonPane().add(btnCreateQuote);

        btnCreateAddress.setText(SalesUtil.getString("CRfqUI.CreateAddress"));
        btnCreateAddress.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                createAddressAction();
            }
        });
    }

    /** Create Quote */
    private void createQuoteAction() {
        try {
            // The server creates the quote from this request number and returns it, and the editor
            // is then opened by the new quote number; this needs setVO to have stored vo first.
            QuoteVO quoteVo = SalesServerActionManager.getInstance().quoteForCRFQ(vo.getCrfqNumber());
            ClientUI quoteUi = QuoteActionManager.createUpdateUI(this, quoteVo.getQuoteNumber());
            // If no editor could be built, the window stays open, so the user still sees the
            // request.
            if (quoteUi != null) {
                AbstractMainUI.getInstance().showTab(quoteUi);
                //强制关闭；
                this.dispose();
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * 创建vendor address and contact
     */
    private void createAddressAction(){
        try {
            // Prompts for the ID the new address will be stored under.
            String crfNumber = CommonUI.getInputText(this, SalesUtil.getString("CRfqUI.CustomerAddressID"));
            // Cancel or an empty entry aborts. The check ignores surrounding blanks, so an
            // all-blank entry aborts as well.
            if(ClientUtil.stringIsEmpty(crfNumber)) return;
            // The ID is upper-cased and trimmed before the duplicate check, so an entry like "
            // ab12 " is both checked and saved as "AB12".
            crfNumber = crfNumber.toUpperCase().trim();
            // An existing address with the same ID stops the action with a message naming the ID;
            // nothing is sent to the server.
            if(CVAddressActionManager.isAddressExistent(crfNumber)){
                CommonUI.showMessage(this, SalesUtil.getString("CRfqUI.DuplicateCustomerAddressID")+crfNumber+ "\"");
                return;
            }
           // The local vo shadows the request field, hence this.vo. The server builds the address
           // and its contacts from the request, and the chosen ID then replaces the address id.
           CustomerVendorAddressVO vo = AddressServerActionManager.getInstance().constructCustomerVendorAddressForCRFQ(this.vo.getCrfqNumber());
           vo.setId(crfNumber);
           // Every contact's key id is set to the same ID so the contacts belong to the new
           // address when it is saved; a null contact list is left alone.
           if(vo.getContacts()!=null){
               Iterator i = vo.getContacts().iterator();
               while(i.hasNext()){
                   Object oj=i.next();
                   CustomerVendorContactVO cv;
                   cv=(CustomerVendorContactVO)oj;
                   cv.getPk().setId(crfNumber);
               }
           }
           // The address is saved before its editor is created for the stored ID as a vendor-type
           // address. If no editor comes back, the saved address still exists.
           AddressServerActionManager.getInstance().addCustomerVendorAddress(vo);
           ClientUI ui = CVAddressActionManager.createUpdateUI(this,vo.getId(),true,false,Constant.CVAddressType
                  .VENDOR);
           if(ui!=null){
                AbstractMainUI.getInstance().showTab(ui);
           }
        } catch (ServerActionException ex) {
            // Server failures here are shown to the user.
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Columns are registered for BB2Node, the element class the table's rows are shown as when
     * setVO installs vo.getItems(). initExtendColumn runs only after every attribute is
     * registered.
     */
    private void initTable() {
        ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
        attrs.add(HyperElementTable.createClientProperty("bb2.pk.crfqItemNumber", SalesUtil.getString("CRfqUI.Item"),
                false, new CenteredRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType",
                SalesUtil.getString("CRfqUI.Part"), false, new PartWithoutPARenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.partType", SalesUtil.getString("CRfqUI.Type"),
                false, new CenteredRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.qty", SalesUtil.getString("CRfqUI.Qty"),
                false, new RightRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.unit", SalesUtil.getString("CRfqUI.Unit"),
                false, new CenteredRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.weight", SalesUtil.getString("CRfqUI.Weight"),
                false, new RightRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.weightUnit", SalesUtil.getString("CRfqUI.WeightUnit"),
                false, new CenteredRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.description", SalesUtil.getString("CRfqUI.Description"),
                false, true));

        table.registerElementClassAttributes(BB2Node.class, attrs);
        table.initExtendColumn();
    }

    /**
     * A null request is ignored, leaving the screen showing whatever was loaded before. The "" +
     * prefix turns the request number into text for the fields that take strings.
     */
    public void setVO(SGCustRequestForQuoteResult vo) {
        if (vo == null) {
            return;
        }
        this.vo = vo;
        setTitle(SalesUtil.getString("CRfqUI.CustomerRequestForQuote") + vo.getCrfqNumber() + "\"");
        windowButtonPane.getLookUpPane().setLookupText("" + vo.getCrfqNumber());

        table.installTableData(vo.getItems());

        txtCRfqNumber.setText("" + vo.getCrfqNumber());
        txtQuoteNumber.setText(vo.getQuoteNumber());
        txtUserEmail.setText(vo.getUserEmail());
        txtContactName.setText(vo.getContactName());
        txtName.setText(vo.getName());
        txtAddr1.setText(vo.getAddr1());
        txtAddr2.setText(vo.getAddr2());
        txtCity.setText(vo.getCity());
        txtState.setText(vo.getState());
        txtZip.setText(vo.getZip());
        txtCountry.setText(vo.getCountry());
        txtLanguage.setText(vo.getLanguage());
        txtCurrency.setText(vo.getCurrency());
        txtPhone.setText(vo.getPhone());
        txtFax.setText(vo.getFax());
        txtComments.setText(vo.getComments());
        txtCustomerPO.setText(vo.getCustomerPO());

        // Create Quote is offered only while no quote is linked, so a request already converted
        // cannot be converted again from this screen.
        btnCreateQuote.setVisible(ClientUtil.isNullObject(vo.getQuoteNumber()));
    }

    @Override
    public Object getLookUpPK(String string) {
        return string;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key reloads the request currently shown, which needs vo to be set; any other key
        // is taken as a request number.
        String rfqNumber = null;
        if (key == null) {
            rfqNumber = vo.getCrfqNumber();
        } else {
            rfqNumber = key.toString();
        }
        SGCustRequestForQuoteResult newVO = SalesServerActionManager.getInstance().getSGCustRequestForQuoteResult(
                rfqNumber);
        // When nothing is found, the current vo is kept and null is returned; a found request
        // replaces vo before it is returned.
        if (newVO == null) {
            return null;
        } else {
            vo = newVO;
            return vo;
        }
    }
}

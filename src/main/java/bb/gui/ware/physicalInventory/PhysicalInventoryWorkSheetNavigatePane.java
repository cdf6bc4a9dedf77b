/*
 * Builds a toolbar for moving through a physical inventory work sheet page by page and, when
 * enabled, for searching that work sheet by part number. Page buttons, Enter and the lookup button
 * all go through btnLookup_Action, which checks the typed numbers and asks the warehouse server
 * whether the page exists before storing them and calling the subclass's setVOByLookUp. The
 * part-number search skips those checks and calls setVOBySearch with the stored work sheet and
 * page. In the shown subclass both callbacks end in setData, which stores the page count, rewrites
 * the fields and label, enables the buttons and moves focus.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.NavigateButton;
import bb.gui.ware.WareHouseUtil;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Abstract so each window supplies its own loaders for the two callbacks; the pane itself only
 * tracks position and validates input.
 */
public abstract class PhysicalInventoryWorkSheetNavigatePane extends JPanel{
    /**
     * The label's text is replaced in setData with the current and total page, so this initial
     * text shows only until the first load.
     */
    private JLabel lbPage  = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.Page")); //Page
    private JTextField txtWorkSheetNumber  = new JTextField(8);
    private JTextField txtPageNumber  = new JTextField(5);
    private JTextField txtPartNumber  = new JTextField(5);

    private BB2UIButton btnLookup = new BB2UIButton();
    private NavigateButton firstButton=new NavigateButton(0);
    private NavigateButton priorButton=new NavigateButton(3);
    private NavigateButton nextButton=new NavigateButton(2);
    private NavigateButton lastButton=new NavigateButton(1);
    private BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"),IconStore.SEARCH_ICON);

    /**
     * Stored position, changed only by a successful lookup, setData or the setters; typing in the
     * text fields leaves these untouched until a lookup accepts the values.
     */
    private int pageNumber = 0;
    private int workSheetNumber = 0;
    private int pageCounts = 0;
    /**
     * True after a page lookup and false after a part-number search; it decides which field gets
     * focus in setData and is exposed through isLookUp().
     */
    private boolean isLookUp = true;
    private String partNumber = "";

    public PhysicalInventoryWorkSheetNavigatePane(boolean showSearchPartNumberPane){
        init(showSearchPartNumberPane);
    }

    private void init(boolean showSearchPartNumberPane) {
        btnLookup.setToolTipText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp"));   //Look up
        btnLookup.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp"));
        btnLookup.setIcon(IconStore.SEARCH_ICON);
        btnLookup.setMnemonic('L');
		setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        JPanel lookUpPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        JPanel searchPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        add(lookUpPane);
        // The search pane's components are still built and wired below, so hiding it only keeps
        // them off screen.
        if (showSearchPartNumberPane)
            add(searchPane);

        lookUpPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.WorkSheet")));  //Work Sheet #:
        lookUpPane.add(txtWorkSheetNumber);
        lookUpPane.add(lbPage);
        lookUpPane.add(firstButton);
        lookUpPane.add(priorButton);
        lookUpPane.add(nextButton);
        lookUpPane.add(lastButton);
        lookUpPane.add(txtPageNumber);
        lookUpPane.add(btnLookup);

        searchPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.PartNumber")));  // Part Number:
        searchPane.add(txtPartNumber);
        searchPane.add(btnSearch);

        // Enter inside either sub-pane fires that sub-pane's own button, so Enter in the
        // part-number field searches rather than looks up.
        ClientUtil.setupEnterKey(lookUpPane, btnLookup);
        ClientUtil.setupEnterKey(searchPane, btnSearch);

        btnLookup.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
                btnLookup_Action();
			}
		});
        firstButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Before any setData call pageNumber is 0, so First asks for page 1 and Prior asks
                // for page 0, which the lookup then rejects as an invalid page number.
                if (pageNumber == 1)
                    return;
                buttonAction(1);
            }
        });
        priorButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                if (pageNumber == 1)
                    return;
                buttonAction(pageNumber - 1);
            }
        });

        nextButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Next and Last stop at pageCounts; while nothing is loaded both counters are 0,
                // so these return at once.
                if (pageNumber == pageCounts)
                    return;
                buttonAction(pageNumber + 1);
            }
        });
        lastButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                if (pageNumber == pageCounts)
                    return;
                buttonAction(pageCounts);
            }
        });
        btnSearch.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                searchAction();
            }
        });
        ClientUtil.setHighlightComponent(txtWorkSheetNumber);
    }

    private void searchAction() {
        try{
            // Mode and part number are stored before the call, so they keep their new values even
            // when the subclass throws; the stored work sheet is used, not the text typed in the
            // field.
            isLookUp = false;
            partNumber = txtPartNumber.getText().trim();
            setVOBySearch(workSheetNumber, pageNumber, partNumber, isLookUp);
        }catch (ServerActionException e1){
            ClientUtil.showException(this, e1);
        }
    }


    private void updateButton() {
        // Rewrites all three fields from stored state, discarding any edits that were never looked
        // up.
        txtWorkSheetNumber.setText("" + workSheetNumber);
        txtPageNumber.setText("" + pageNumber);
        txtPartNumber.setText(partNumber);
        boolean firstButtonEnable = false;
        boolean lastButtonEnable = false;
        // For page 3 of 5 all four buttons are enabled; for page 1 of 1, or page 0 of 0, all four
        // are disabled.
        if (pageNumber > 1){
            firstButtonEnable = true;
        }
        if (pageNumber < pageCounts){
            lastButtonEnable = true;
        }
        firstButton.setEnabled(firstButtonEnable);
        priorButton.setEnabled(firstButtonEnable);
        nextButton.setEnabled(lastButtonEnable);
        lastButton.setEnabled(lastButtonEnable);
    }

    /**
     * Page buttons write the new page into the text field first, because the lookup below reads
     * the field and not the field value. It then goes through the same validation and existence
     * check as a manual lookup; pageNumber is kept until the lookup accepts the page.
     */
    private void buttonAction(int page) {
        // Resets the work sheet field to the stored number so a page button never carries over a
        // work sheet number the user typed but did not look up.
        txtWorkSheetNumber.setText("" + workSheetNumber);
        txtPageNumber.setText("" + page);
        btnLookup.doClick();
    }

    // Non-numeric input yields 0 so it is reported as an invalid number
    private static int parseNumber(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void btnLookup_Action(){
        // These locals shadow the fields on purpose; the fields are only assigned once the server
        // confirms the page exists.
        int workSheetNumber = parseNumber(txtWorkSheetNumber.getText());
        int pageNumber = parseNumber(txtPageNumber.getText());
        // Non-numeric text parses to 0 and lands here as well; the field is then restored to the
        // stored number.
        if (workSheetNumber < 1){// Invalid Work Sheet number: workSheetNumber
            CommonUI.showMessage(this, (WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.InvalidWorkSheetNumber") + " " + txtWorkSheetNumber.getText()));
            txtWorkSheetNumber.setText(this.workSheetNumber + "");
            txtWorkSheetNumber.requestFocus();
            return;
        }

        if (pageNumber < 1){ // Invalid Page Number:
            CommonUI.showMessage(this, (WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.InvalidPageNumber") + " " + txtPageNumber.getText()));
            txtPageNumber.setText(this.pageNumber + "");
            txtPageNumber.requestFocus();
            return;
        }else if (workSheetNumber == this.workSheetNumber && pageNumber > pageCounts){  // Page
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.Page") + pageNumber + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.shouldnotmorethan") + pageCounts + "."); //  shouldn't be more than
            txtPageNumber.setText(this.pageNumber + "");
            txtPageNumber.requestFocus();
            return;
        }
        try{
            // When the page is missing, the typed values stay in the fields and the stored
            // position is unchanged.
            boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetPageExist(workSheetNumber, pageNumber);
            if (!isExist){
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.WorkSheet") + workSheetNumber + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.andPage") + pageNumber + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.doesnotexist")); // and Page    does not exist.
                return;
            }
            // The position is stored before the subclass loads, and the last searched part number
            // is passed through unchanged.
            this.workSheetNumber = workSheetNumber;
            this.pageNumber = pageNumber;
            isLookUp = true;
            setVOByLookUp(workSheetNumber, pageNumber, partNumber, isLookUp);
        }catch (ServerActionException e){
            ClientUtil.showException(this, e);
        }
    }

    /**
     * Both callbacks may throw ServerActionException; the pane catches it and shows it in a
     * dialog.
     */
    public abstract void setVOByLookUp(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp) throws ServerActionException;
    public abstract void setVOBySearch(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp) throws ServerActionException;

    /**
     * Called once loaded data is ready; it is the one method here that refreshes the fields,
     * buttons and label together.
     */
    public void setData(int workSheetNumber, int pageNumber, int pageCounts, String partNumber, boolean isLookUp){
        this.workSheetNumber = workSheetNumber;
        this.pageNumber = pageNumber;
        this.pageCounts = pageCounts;
        this.partNumber = partNumber;
        this.isLookUp = isLookUp;
        updateButton();
        // For page 2 of 5 the label reads the localized prefix followed by "2/5):".
        lbPage.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.PageCurrentPage") + pageNumber + "/" + pageCounts + "):");  // Page  (Current Page/Total Pages):
        // Focus is requested later on the event thread so it lands after the current event
        // finishes; the test reads the isLookUp parameter, not the field.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (isLookUp){
                    txtPageNumber.requestFocus();
                }else{
                    txtPartNumber.requestFocus();
                }
            }
        });
    }

    public int getPageCounts() {
        return pageCounts;
    }

    /**
     * Unlike setData, these setters change state without refreshing the fields, label or button
     * enablement.
     */
    public void setPageCounts(int pageCounts) {
        this.pageCounts = pageCounts;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getWorkSheetNumber() {
        return workSheetNumber;
    }

    public void setWorkSheetNumber(int workSheetNumber) {
        this.workSheetNumber = workSheetNumber;
    }

    public boolean isLookUp() {
        return isLookUp;
    }

    public String getPartNumber() {
        return partNumber;
    }
}

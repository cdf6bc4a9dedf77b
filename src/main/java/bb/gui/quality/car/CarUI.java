/*
 * Shows one corrective action request record read-only: a general-information header sits above
 * tabs for condition, proposed action and close-out. The tabbed pane is also handed to an
 * AddOrderDocumentUtil for the record's documents. retrieveVO fetches a record by its CAR number
 * from the shared quality server manager and caches it in vo. setVO stores a record and copies its
 * fields into the display components, the header and the document helper. The cached vo is also
 * read by the update button's listener, by retrieveVO's reload path and by getTemplatePrintData.
 * For printing, getConcretSettingPane must be called before getConcretGenerator, because the
 * generator is built from the settings pane that call stores.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.AddOrderDocumentUtil;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BB2TextPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

 /**
  * Detail UI of CAR
  */
public class CarUI extends ClientUI implements DetailUI, PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * Standard detail buttons bound to this panel; init wires the update and add buttons, and
     * setVO sets the lookup text and whether update is enabled.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.
                                  createStandardDetailUIButtonPane(this);
    BorderLayout mainPaneLayout = new BorderLayout();
    /**
     * Header pane whose fields setVO fills directly through package-private access.
     */
    CarUIGeneralInfoPane generalPane = new CarUIGeneralInfoPane();
    JTabbedPane tab = new JTabbedPane();
    JPanel conditionPane = new JPanel();
    JPanel proposedActionPane = new JPanel();
    JPanel closeOutPane = new JPanel();
    JPanel conditionInfoPane = new JPanel();
    BorderLayout conditionPaneLayout = new BorderLayout();
    GridLayout conditionInfoPaneLayout = new GridLayout();
    JPanel notedByPane = new JPanel();
    JPanel acknowledgedByPane = new JPanel();
    TableLayout notedByPaneLayout = new TableLayout(10, 0);
    TableLayout acknowledgedByPaneLayout = new TableLayout(10, 0);
    JPanel conditionCenterPane = new JPanel();
    JScrollPane conditionScroll = new JScrollPane();
    BorderLayout conditionCenterPaneLayout = new BorderLayout();
    JLabel lbCondition = new JLabel();
    JTextArea txtCondition = new JTextArea();
    JLabel lbNotedBy = new JLabel();
    JTextField txtNotedBy = new DisplayTextField();
    JLabel lbAcknowledgedBy = new JLabel();
    JTextField txtAcknowlegedBy = new DisplayTextField();
    TableLayout approvedByPaneLayout = new TableLayout(10, 0);
    JPanel proposedActionCenterPane = new JPanel();
    JLabel lbProposedAction = new JLabel();
    JLabel lbApprovedBy = new JLabel();
    BorderLayout proposedActionCenterPaneLayout = new BorderLayout();
    JTextArea txtProposedAction = new JTextArea();
    JPanel approvedByPane = new JPanel();
    JPanel proposedActionInfoPane = new JPanel();
    GridLayout proposedActionInfoPaneLayout = new GridLayout();
    JLabel lbProposedBy = new JLabel();
    JTextField txtProposedBy = new DisplayTextField();
    JTextField txtApprovedBy = new DisplayTextField();
    JPanel proposedByPane = new JPanel();
    JScrollPane proposedActionScroll = new JScrollPane();
    TableLayout proposedByPaneLayout = new TableLayout(10, 0);
    BorderLayout proposedActionPaneLayout = new BorderLayout();
    TableLayout closeOutDatePaneLayout = new TableLayout(10, 0);
    BorderLayout closeOutPaneLayout = new BorderLayout();
    JLabel lbCloseOutDate = new JLabel();
    JPanel closeOutDatePane = new JPanel();
    JPanel closeOutInfoPane = new JPanel();
    GridLayout closeOutInfoPaneLayout = new GridLayout();
    JLabel lbCloseOutBy = new JLabel();
    JTextField txtCloseOutBy = new DisplayTextField();
    JTextField txtCloseOutDate = new DisplayTextField();
    JPanel closeOutByPane = new JPanel();
    TableLayout closeOutByPaneLayout = new TableLayout(10, 0);
    JPanel closeOutDetailPane = new JPanel();
    GridLayout closeOutDetailPaneLayout = new GridLayout();
    JLabel lbComments = new JLabel();
    BorderLayout commentsPaneLayout = new BorderLayout();
    JTextArea txtComments = new JTextArea();
    JPanel commentsPane = new JPanel();
    JScrollPane commentsScroll = new JScrollPane();
    JLabel lbPrivateNotes = new JLabel();
    BorderLayout privateNotesPaneLayout = new BorderLayout();
    BB2TextPane txtPrivateNotes = new BB2TextPane();
    JScrollPane privateNotesScroll = new JScrollPane();
    JPanel privateNotesPane = new JPanel();
    /**
     * The record currently shown. It stays null until setVO or a successful retrieveVO stores one,
     * yet the update listener and retrieveVO(null) both read its CAR number.
     */
    CorrectiveActionRequestVO vo = null;
    /**
     * Set only by getConcretSettingPane; getConcretGenerator passes on whatever is stored here,
     * which is null if no settings pane has been requested yet.
     */
    CARPrintSettingPane printSettingPane = null;
    /**
     * Created in init with the tabbed pane and the CAR_DOC key; setVO feeds it the record's number
     * and document list.
     */
    private AddOrderDocumentUtil docUtil = null;


    /**
     * Construct a new CarUI panel.
     */
    public CarUI() {
        // Builds and wires the whole component tree before the highlight and window setup run on
        // it.
        init();
        ClientUtil.setHighlightComponent(generalPane.txtCarNumber);
        ClientUtil.setupWindow(this);
    }


    /**
     * Method for initializing.
     */
    private void init() {
        setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(10);
        mainPaneLayout.setVgap(10);
        conditionPane.setLayout(conditionPaneLayout);
        conditionInfoPane.setLayout(conditionInfoPaneLayout);
        // One row of two cells puts noted-by and acknowledged-by side by side above the condition
        // text; the proposed-action and close-out info panes use the same shape.
        conditionInfoPaneLayout.setColumns(2);
        conditionInfoPaneLayout.setHgap(10);
        conditionInfoPaneLayout.setRows(1);
        conditionInfoPaneLayout.setVgap(10);
        notedByPane.setLayout(notedByPaneLayout);
        acknowledgedByPane.setLayout(acknowledgedByPaneLayout);
        conditionCenterPane.setLayout(conditionCenterPaneLayout);
        lbCondition.setText(QualityUtil.getString("CarUI.Condition"));
        // The text areas are display-only and are filled by setVO; line and word wrap make long
        // text break at word boundaries within the scroll pane's width instead of running
        // sideways.
        txtCondition.setEditable(false);
        txtCondition.setText("");
        txtCondition.setLineWrap(true);
        txtCondition.setWrapStyleWord(true);
        lbNotedBy.setText(QualityUtil.getString("CarUI.Notedby"));
        lbAcknowledgedBy.setText(QualityUtil.getString("CarUI.Acknowledgedby"));
        proposedActionCenterPane.setLayout(proposedActionCenterPaneLayout);
        lbProposedAction.setText(QualityUtil.getString("CarUI.ProposedAction"));
        lbApprovedBy.setText(QualityUtil.getString("CarUI.Approvedby"));
        txtProposedAction.setEditable(false);
        txtProposedAction.setText("");
        txtProposedAction.setLineWrap(true);
        txtProposedAction.setWrapStyleWord(true);
        approvedByPane.setLayout(approvedByPaneLayout);
        proposedActionInfoPane.setLayout(proposedActionInfoPaneLayout);
        proposedActionInfoPaneLayout.setColumns(2);
        proposedActionInfoPaneLayout.setHgap(10);
        proposedActionInfoPaneLayout.setRows(1);
        proposedActionInfoPaneLayout.setVgap(10);
        lbProposedBy.setText(QualityUtil.getString("CarUI.Proposedby"));
        proposedByPane.setLayout(proposedByPaneLayout);
        proposedActionPane.setLayout(proposedActionPaneLayout);
        lbCloseOutDate.setText(QualityUtil.getString("CarUI.CloseOutDate"));
        closeOutDatePane.setLayout(closeOutDatePaneLayout);
        closeOutInfoPane.setLayout(closeOutInfoPaneLayout);
        closeOutInfoPaneLayout.setColumns(2);
        closeOutInfoPaneLayout.setHgap(10);
        closeOutInfoPaneLayout.setRows(1);
        closeOutInfoPaneLayout.setVgap(10);
        lbCloseOutBy.setText(QualityUtil.getString("CarUI.CloseOutby"));
        closeOutByPane.setLayout(closeOutByPaneLayout);
        closeOutPane.setLayout(closeOutPaneLayout);
        closeOutDetailPane.setLayout(closeOutDetailPaneLayout);
        // Two rows in one column stack comments above private notes, and GridLayout gives each
        // half of the height.
        closeOutDetailPaneLayout.setColumns(1);
        closeOutDetailPaneLayout.setHgap(10);
        closeOutDetailPaneLayout.setRows(2);
        closeOutDetailPaneLayout.setVgap(5);
        lbComments.setText(QualityUtil.getString("CarUI.Comments"));
        txtComments.setEditable(false);
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        commentsPane.setLayout(commentsPaneLayout);
        lbPrivateNotes.setText(QualityUtil.getString("CarUI.PrivateNotes"));
        txtPrivateNotes.setEditable(false);
        privateNotesPane.setLayout(privateNotesPaneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        conditionPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        proposedActionPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        closeOutPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalPane, BorderLayout.NORTH);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(tab, BorderLayout.CENTER);
        // Tabs are added in the order condition, proposed action, close-out, ahead of anything the
        // document helper adds to the same pane.
        tab.add(conditionPane, QualityUtil.getString("CarUI.ConditionTitle"));
        tab.add(proposedActionPane,
                QualityUtil.getString("CarUI.ProposedActionTitle"));
        tab.add(closeOutPane, QualityUtil.getString("CarUI.CloseOut"));
        // Hands the tabbed pane to the document helper under the CAR_DOC key, with localized
        // labels for the CAR and its documents.
        docUtil = new AddOrderDocumentUtil(tab, "CAR_DOC",
                                       QualityUtil.getString("UWCarGeneralPane.CAR"),
                                       QualityUtil.getString("CarUI.Document"));

        conditionPane.add(conditionInfoPane, BorderLayout.NORTH);
        conditionInfoPane.add(notedByPane, null);
        conditionInfoPane.add(acknowledgedByPane, null);
        conditionPane.add(conditionCenterPane, BorderLayout.CENTER);
        conditionCenterPane.add(conditionScroll, BorderLayout.CENTER);
        // Text components go into each scroll pane's viewport so that they scroll inside their
        // tab.
        conditionScroll.getViewport().add(txtCondition, null);
        conditionCenterPane.add(lbCondition, BorderLayout.NORTH);
        notedByPane.add(lbNotedBy, null);
        notedByPane.add(txtNotedBy, null);
        acknowledgedByPane.add(lbAcknowledgedBy, null);
        acknowledgedByPane.add(txtAcknowlegedBy, null);
        proposedActionCenterPane.add(proposedActionScroll, BorderLayout.CENTER);
        proposedActionCenterPane.add(lbProposedAction, BorderLayout.NORTH);
        proposedActionPane.add(proposedActionInfoPane, BorderLayout.NORTH);
        proposedActionScroll.getViewport().add(txtProposedAction, null);
        proposedByPane.add(lbProposedBy, null);
        proposedByPane.add(txtProposedBy, null);
        // GridLayout fills left to right, so approved-by takes the left cell and proposed-by the
        // right.
        proposedActionInfoPane.add(approvedByPane, null);
        proposedActionInfoPane.add(proposedByPane, null);
        approvedByPane.add(lbApprovedBy, null);
        approvedByPane.add(txtApprovedBy, null);
        proposedActionPane.add(proposedActionCenterPane, BorderLayout.CENTER);
        closeOutPane.add(closeOutInfoPane, BorderLayout.NORTH);
        closeOutByPane.add(lbCloseOutBy, null);
        closeOutByPane.add(txtCloseOutBy, null);
        // Close-out date is added first and so sits left of close-out by.
        closeOutInfoPane.add(closeOutDatePane, null);
        closeOutInfoPane.add(closeOutByPane, null);
        closeOutDatePane.add(lbCloseOutDate, null);
        closeOutDatePane.add(txtCloseOutDate, null);
        closeOutPane.add(closeOutDetailPane, BorderLayout.CENTER);
        closeOutDetailPane.add(commentsPane, null);
        commentsPane.add(commentsScroll, BorderLayout.CENTER);
        commentsPane.add(lbComments, BorderLayout.NORTH);
        closeOutDetailPane.add(privateNotesPane, null);
        privateNotesPane.add(privateNotesScroll, BorderLayout.CENTER);
        privateNotesPane.add(lbPrivateNotes, BorderLayout.NORTH);
        privateNotesScroll.getViewport().add(txtPrivateNotes, null);
        commentsScroll.getViewport().add(txtComments, null);

        // Opens an update view for the CAR shown, reading vo's number when the button is pressed,
        // so a record must be set by then; setVO disables this button for closed records.
        windowButtonPane.getUpdateButton().addActionListener(new
                ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = CarActionManager.createUpdateUI(CarUI.this,
                        vo.getCarNumber());
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        // Opens a blank add dialog for a new CAR in a main-window tab, independent of the record
        // currently shown.
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = AddUI.createAddDialog(new CarAddPane(),
                        QualityUtil.getString("CarActionManager.AddNewCAR"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    /**
     * Get pintSettingPane for setting print attributes.
     *
     * @return PrintSettingPane
     */
    public PrintSettingPane getConcretSettingPane() {
        // Builds a fresh settings pane on each call and keeps it so that getConcretGenerator can
        // use it, which means this call must come first.
        printSettingPane = new CARPrintSettingPane(this);
        return printSettingPane;
    }


    /**
     * Get printGenerator for creating print template.
     *
     * @return TemplateGenerator
     */
    public TemplateGenerator getConcretGenerator() {
        // The generator receives the pane from the most recent getConcretSettingPane call, or null
        // if there was none.
        return new CarPrintGenerator(printSettingPane);
    }
    /**
     * Retrieve VO object by the given PK.
     *
     * @param key CAR number string, or null to reload the current CAR.
     * @throws ServerActionException if there is an exception while retrieving
     *   VO.
     * @return the CorrectiveActionRequestVO retrieved by the given PK, or null
     *   if none was found.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        // A null key reloads the record already shown by its own number, which requires vo to be
        // set; any other key must be a String, as the cast throws ClassCastException otherwise.
        String pk = null;
        if (key == null)
            pk = vo.getCarNumber();
        else
            pk = (String) key;
        // Looks up the record by CAR number through the shared quality server manager.
        CorrectiveActionRequestVO tempvo = QualityServerActionManager.getInstance().
                                           findCarByPk(pk);
        // Only a found record replaces vo. When none is found, the earlier record stays cached and
        // null is returned. Nothing on screen changes here, since setVO does the display work.
        if (tempvo != null) {
            vo = tempvo;
            return vo;
        }
        else {
            return null;
        }
    }
    /**
     * Convert lookup text to primary key object.
     *
     * @param text lookup text.
     * @return the lookup text itself, used as the primary key.
     */
    public Object getLookUpPK(String text) {
        // The typed lookup text is used unchanged as the key, so retrieveVO receives the CAR
        // number as the String it casts to.
        return text;
    }
    /**
     * Set CorrectiveActionRequestVO object, update UI with it.
     *
     * @param vo CorrectiveActionRequestVO object.
     */
    public void setVO(CorrectiveActionRequestVO vo) {
        // vo is stored even when null, but in that case every field, the button state and the
        // title keep their previous values.
        this.vo = vo;
        if (vo != null) {
            windowButtonPane.getLookUpPane().setLookupText(vo.getCarNumber());
            // Update stays enabled unless the status equals CLOSED in any letter case; for
            // example, "Closed" disables it. The status must be non-null here.
            windowButtonPane.getUpdateButton().
                    setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
            setTitle(vo.getCarNumber() +
                     QualityUtil.getString("CarUI.CARProperties"));
            txtAcknowlegedBy.setText(vo.getConditionAcknowledgedBy());
            txtApprovedBy.setText(vo.getApprovedBy());
            txtCloseOutBy.setText(vo.getClosedOutBy());
            // Dates are rendered through ClientUtil.getDateLocalString, like the due and entered
            // dates below.
            txtCloseOutDate.setText(ClientUtil.getDateLocalString(vo.
                    getClosedOutDate()));
            txtNotedBy.setText(vo.getConditionNotedBy());
            txtProposedBy.setText(vo.getProposedBy());
            txtProposedAction.setText(vo.getProposedAction());
            txtComments.setText(vo.getClosedOutComments());
            txtCondition.setText(vo.getConditionDescription());
            // Private notes are shown with the colour name red passed alongside the text.
            txtPrivateNotes.setText(vo.getClosedOutPrivateNotes(), "red");
            generalPane.txtCarNumber.setText(vo.getCarNumber());
            // The vendor address browser gets the record's department id, and the name field gets
            // its department name.
            generalPane.txtVendorID.setText(vo.getDepartmentId());
            generalPane.txtName.setText(vo.getDepartName());
            generalPane.txtDueDate.setText(ClientUtil.getDateLocalString(vo.
                    getDueDate()));
            generalPane.txtEnteredBy.setText(vo.getEnteredBy());
            generalPane.txtEnteredDate.setText(ClientUtil.getDateLocalString(vo.
                    getDateEntered()));
            // The part field receives a composite key of part number and part type. It is flagged
            // as a tool when the part source equals TOOL ROOM in any case, so the part source must
            // be non-null.
            generalPane.txtPartNumber.setPK(new PartPK(vo.getPartNumber(),
                    vo.getPartType()));
            generalPane.txtPartNumber.setIsTool(vo.getPartFrom().
                                                equalsIgnoreCase("TOOL ROOM"));
            generalPane.txtStatus.setText(vo.getStatus());
            generalPane.txtDescription.setText(vo.getDescription());
            generalPane.txtResponsibility.setText(vo.getResponsibility());
            // Passes the CAR number and its document list to the document helper created in init.
            if (docUtil != null) {
               docUtil.setVo(vo.getCarNumber(), vo.getAcrDocuments());
            }
        }
    }
    /**
     * Print data is a one-element array holding the current record, or holding null if none has
     * been loaded yet.
     */
    @Override
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }

}

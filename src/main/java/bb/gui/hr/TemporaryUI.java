/*
 * Shows one temporary worker's card as a read-only detail window, with a general tab, a training
 * tab added on demand, and print support. setVO copies an EmployeeCardVO into the general pane and
 * rebinds the training button. retrieveVO fetches a card by id through HRServerActionManager and
 * stores it in the shared vo field. The listeners set up in init, the print methods and the
 * training listener all read vo when they run, so each acts on the card most recently set or
 * retrieved. getConcretSettingPane must be called before getConcretGenerator, because the
 * generator is built from the pane that call stores.
 */
package bb.gui.hr;

import bb.common.BB2Util;
import bb.common.EmployeeCardVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TemporaryUI extends ClientUI implements DetailUI, PrintableDetailUI {
    JPanel mainPane = new JPanel();

    /**
     * Window buttons. init adds listeners to the update and add buttons and puts extra buttons in
     * the left pane; setVO writes the card id into the lookup pane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.
                                  createButtonPane("help,print,refresh@false,edit,add,lookup|close");

    BB2UIButton btnAddtoEP = new BB2UIButton(IconStore.COPY_ICON);
    JTabbedPane tab = new JTabbedPane();
    EmployeeUIGeneralPane generalPane = new EmployeeUIGeneralPane(true);
    /**
     * Stays null until getConcretSettingPane runs; getConcretGenerator reads it afterwards.
     */
    TemporaryPrintSettingPane PrintSettingPane = null;

    /**
     * The card currently shown. setVO and a successful retrieveVO write it; every action listener
     * and getTemplatePrintData read it.
     */
    EmployeeCardVO vo = null;

    JPanel imagePane = new JPanel();
    JPanel infoPane = new JPanel();

    JButton btnShowTrain = new BB2UIButton(HumanResourceUtil.getString(
            "EmployeeUI.TrainingRecord"));

	/**
	 * Becomes true once the training tab has been added and its tables filled.
	 */
	boolean showTrain = false;

	/**
	 * Holds the listener currently on btnShowTrain. It is null before the first setVO, and Swing's
	 * removeActionListener ignores a null listener.
	 */
	ActionListener showTrainListener = null;

    public TemporaryUI() {
        // The layout is built before the ID field is highlighted and the window is set up. Any
        // exception is reported through ClientUtil.showException and does not escape the
        // constructor.
        try {
            init();
            ClientUtil.setHighlightComponent(generalPane.txtID);
            ClientUtil.setupWindow(this);
        } catch(Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    @Override
	public PrintSettingPane getConcretSettingPane()
    {
        // Each call makes a new settings pane and keeps it in the field, so the next
        // getConcretGenerator uses that pane.
        PrintSettingPane = new TemporaryPrintSettingPane(this);
        return PrintSettingPane;
    }

    @Override
	public TemplateGenerator getConcretGenerator()
    {

        // Uses the pane from the latest getConcretSettingPane call.
        return (new TemporaryPrintGenerator(PrintSettingPane));
    }

    @Override
	public Object retrieveVO(Object key) throws ServerActionException {
        String pk = null;
        // A null key reloads the card already shown, using its id.
        if (key == null) {
            pk = vo.getId();
        } else {
            pk = (String) key;
        }
        EmployeeCardVO tempvo = HRServerActionManager.getInstance().
                                getEmployeeCardById(pk);
        // When the server returns no card, the shown card is kept and null is returned.
        if (tempvo != null) {
            vo = tempvo;
            return vo;

        }
        return null;

    }

    @Override
	public Object getLookUpPK(String text) {
        // The lookup text itself serves as the key. retrieveVO casts its key to String and uses it
        // as the card id.
        return text;
    }

    public void setVO(EmployeeCardVO vo) {
        this.vo = vo;
        // A fresh training pane is made on each call and captured by the new listener, so the tab
        // content belongs to this call. The pane is created even when vo is null.
        final EmployeeUITrainingRecordPane trainingPane=new EmployeeUITrainingRecordPane(this);
        // A null card only clears the field. The window keeps its earlier text and its earlier
        // training listener.
        if (vo != null) {
            windowButtonPane.getLookUpPane().setLookupText(vo.getId());

            String key = "TemporaryUI.Title";
            // The first and last names become the format arguments of the title resource string.
            String[] args = {vo.getFirstName(), vo.getLastName()};
            String text = HumanResourceUtil.getString(key, args);
            setTitle(text);

            // The mobile, phone and fax numbers go into these show fields and again into the main
            // fields below.
            generalPane.txtShowMobile.setText(vo.getMobile());
            generalPane.txtShowHomePhone.setText(vo.getPhone());
            generalPane.txtShowFax.setText(vo.getFax());

            generalPane.txtID.setText(vo.getId());
            generalPane.txtLastName.setText(vo.getLastName());
            generalPane.txtMiddleName.setText(vo.getMiddleName());
            generalPane.txtFirstName.setText(vo.getFirstName());
            generalPane.txtUserName.setText(vo.getUserName());
            generalPane.txtBirth.setText(vo.getBirthDate());
            String gender = "";
            // A true isGender maps to the Male string and false maps to Female.
            if (vo.isGender()) {
                gender = HumanResourceUtil.getString(
                        "EmployeePrintGenerator.Male");
            } else {
                gender = HumanResourceUtil.getString(
                        "EmployeePrintGenerator.Female");
            }
            generalPane.txtGender.setText(gender);
            generalPane.txtWorkAddress.setText(vo.getWorkAddress());
            generalPane.txtDepartment.setText(vo.getDepartment());
            generalPane.txtManager.setText(vo.getManager());
            generalPane.txtPosition.setText(vo.getPosition());
            generalPane.txtPhone.setText(vo.getPhone());
            generalPane.txtExtension.setText(vo.getExtension());
            generalPane.txtMobile.setText(vo.getMobile());
            generalPane.txtFax.setText(vo.getFax());
            generalPane.txtIDCardNumber.setText(vo.getIdCard());
            generalPane.txtEmail.setText(vo.getEmail());
            generalPane.btnEmail.setEmail(vo.getEmail());
            // The email button is enabled only when ClientUtil.isNullObject does not flag the
            // trimmed email text.
            if (ClientUtil.isNullObject(generalPane.txtEmail.getText().trim())) {
                generalPane.btnEmail.setEnabled(false);
            } else {
                generalPane.btnEmail.setEnabled(true);
            }
            // Dates are shown in the local format produced by ClientUtil.getDateLocalString.
            generalPane.txtStartDate.setText(ClientUtil.getDateLocalString(vo.
                    getStartDate()));
            generalPane.txtTerminatedDate.setText(ClientUtil.
                    getDateLocalString(vo.getTerminatedDate()));
            generalPane.txtContractExpires.setText(ClientUtil.
                    getDateLocalString(vo.getContractExpires()));

            generalPane.txtComments.setText(vo.getComments());
           
            // Resource keys are built by stripping spaces from the stored value, and slashes as
            // well for status. For example, a status of "On Leave/Sick" looks up
            // EmployeeStatusComboBox.OnLeaveSick.
            String level = HumanResourceUtil.getString(
                    "UWEmployeeGeneralPane." +
                    vo.getSecurityLevel().replaceAll(" ", ""));
            String status = HumanResourceUtil.getString(
                    "EmployeeStatusComboBox." +
                    vo.getStatus().replaceAll(" ", "").replaceAll("/", ""));
            // Status and level are stacked as an HTML caption over the picture, which is decoded
            // from the card's byte array.
            String pictureTitle = "<html><center>" + status + "<br>" + level;

            generalPane.lbPicture.setPicture(pictureTitle,
                    BB2Util.getImageIconFromByteArray(vo.getPicture()));

            // Every call to setVO replaces the previous listener on the button, so a click runs
            // only the latest one. The listener reads vo from the field when
            // clicked, not the card passed to this call.
            btnShowTrain.removeActionListener(showTrainListener);
            showTrainListener = new java.awt.event.ActionListener() {
                @Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
                    try {
                        // Three server calls load training records, job history and education for
                        // the employee id. If any call throws, nothing is added to the tab and the
                        // error is shown.
                        Collection train = HRServerActionManager.getInstance().
                                getEmployeeRecordsOfEmployee(
                                vo.getId());

                        Collection job = HRServerActionManager.getInstance().
                        getEWEByEmployeeId(vo.getId());

                        Collection experience = HRServerActionManager.
                                                getInstance().getEEByEmployeeId(
                                vo.getId());
                        // The tab is added and selected before its three tables are filled. The
                        // button is then hidden, so it cannot be clicked again.
                        tab.add(
                                trainingPane,
                                HumanResourceUtil.getString(
                                "EmployeeUI.TrainingRecord"));
                        tab.setSelectedComponent(trainingPane);
                        trainingPane.table.installTableData(train);
                        trainingPane.jobTable.installTableData(job);
                        trainingPane.educationTable.installTableData(experience);
                        showTrain=true;
                        btnShowTrain.setVisible(false);
                    } catch (ServerActionException e1) {
                        ClientUtil.showException(e1);
                    }
                }
            };
            btnShowTrain.addActionListener(showTrainListener);

            // The repaint makes the new field values and caption appear.
            repaint();
        }
    }

    

    private void init() {
        setLayout(new BorderLayout());
        // The shared general pane gets the temporary-card text for its ID label.
        generalPane.lbID.setText(HumanResourceUtil.getString(
                "TemporaryUI.ID"));
        infoPane.setLayout(new BorderLayout());
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        setTitle(HumanResourceUtil.getString("TemporaryUI.TemporaryProperties"));
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(generalPane,HumanResourceUtil.getString(
                "EmployeeUI.General"));
        add(windowButtonPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);
        // The training button sits in the left button pane. It has no listener until setVO binds
        // one.
        windowButtonPane.getLeftButtonPane().add(btnShowTrain);
        btnAddtoEP.setText(HumanResourceUtil.getString("TemporaryUI.ChangetoEmployee"));
        btnAddtoEP.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
                // Opens a dialog that turns the shown temporary card into an employee. It passes
                // the vo field as it is at click time.
                ClientUI ui = AddUI.createAddDialog(new AddTempToEmployeePane(vo), HumanResourceUtil.getString("TemporaryUI.ChangetoEmployee"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        windowButtonPane.getLeftButtonPane().add(btnAddtoEP);
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The update button opens an edit tab for the card shown at click time.
				AbstractMainUI.getInstance().showTab(new UpdateTemporaryUI(vo));
			}
            
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				 // The add button opens an empty temporary-card form, whatever card is shown.
				 ClientUI ui = AddUI.createAddDialog(new TemporaryAddPane(),
                         HumanResourceUtil.getString("TemporaryUI.AddTemporaryCard"));
		           AbstractMainUI.getInstance().showTab(ui);
			}
            
        });


    }

    @Override
	public Object[] getTemplatePrintData() {
        // The print template gets a one-element array that holds the current card.
        return new Object[] {
                vo
        };
    }

}

/*
 * Opens a modal dialog to add or edit one training entry for the employee shown by the owning
 * EmployeeUITrainingRecordPane. The constructor keeps the given training record, or a new empty
 * one when null is passed, and init copies its fields into the form. When the record already has a
 * key, the add button is relabelled as update. On click, addAction copies the form back and then
 * either builds a key and adds the entry, or updates it and refetches every training entry for the
 * employee. Either way, the returned collection reloads the owner's trainable table. The dialog
 * reads the owner's vo and trainable directly.
 */
package bb.gui.hr;

import bb.common.EmployeeTrainingVO;
import bb.common.EmployeeWorkExperiencePK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EmployeeTrainingUI extends JDialog {
    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    JLabel jLableEmployee = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.EmployeeID"));
    JTextField txtEmployeeId = new DisplayTextField();
    JLabel lbTitle = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.title"));
    JLabel lbTrainDate = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.trainDate"));
    JLabel lbExpireDate = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.expireDate"));
    JLabel lbPlace = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.place"));
    JLabel lbSpeaker = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.speaker"));
    JLabel lbRecorder = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.recorder"));
    JLabel lbCertiNumber = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.certiNumber"));
    JLabel lbCertiName = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.certiName"));
    JLabel lbResult = new JLabel(HumanResourceUtil.getString("EmployeeTrainingUI.result"));
    JTextField txtTitle = new JTextField();
    JDatePicker txtTrainDate = new JDatePicker();
    JDatePicker txtExpireDate = new JDatePicker();
    JTextField txtPlace = new JTextField();
    JTextField txtSpeaker = new JTextField();
    JTextField txtRecorder = new JTextField();
    JTextField txtCertiNumber = new JTextField();
    JTextField txtCertiName = new JTextField();
    JTextField txtResult = new JTextField();
    JPanel mainPane = new JPanel();
    EmployeeUITrainingRecordPane parent = null;
    /**
     * This empty default is used when the caller passes null. Its null key marks the entry as new,
     * both in init and in addAction.
     */
    EmployeeTrainingVO vo = new EmployeeTrainingVO();

    /**
     * The record is assigned before init because init reads it into the form. The employee ID is
     * filled last, from the owner's record and not from the training record.
     */
    public EmployeeTrainingUI(EmployeeUITrainingRecordPane target, EmployeeTrainingVO vo)  {
        super(ClientUtil.getWindowForComponent(target));
        if (vo != null) {
            this.vo = vo;
        }
        this.parent = target;
        setModal(true);
        init();
        setSize(500, 400);
        setTitle(HumanResourceUtil.getString("EmployeeUITrainingRecordPane.Training"));
        ClientUtil.setupWindow(this);
        txtEmployeeId.setText(parent.vo.getId());
    }

    private void init() {
        this.setLocationRelativeTo(getOwner());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(new TableLayout());
        mainPane.add(jLableEmployee, null);
        mainPane.add(txtEmployeeId, null);
        mainPane.add(lbTitle);
        mainPane.add(txtTitle);
        mainPane.add(lbTrainDate);
        mainPane.add(txtTrainDate);
        mainPane.add(lbPlace);
        mainPane.add(txtPlace);
        mainPane.add(lbSpeaker);
        mainPane.add(txtSpeaker);
        mainPane.add(lbResult);
        mainPane.add(txtResult);
        mainPane.add(lbCertiName);
        mainPane.add(txtCertiName);
        mainPane.add(lbCertiNumber);
        mainPane.add(txtCertiNumber);
        mainPane.add(lbExpireDate);
        mainPane.add(txtExpireDate);
        mainPane.add(lbRecorder);
        mainPane.add(txtRecorder);

        txtTitle.setText(vo.getTitle());
        txtTrainDate.setSelectedDate(vo.getTrainDate());
        txtExpireDate.setSelectedDate(vo.getExpireDate());
        txtPlace.setText(vo.getPlace());
        txtSpeaker.setText(vo.getSpeaker());
        txtRecorder.setText(vo.getRecorder());
        txtCertiNumber.setText(vo.getCertiNumber());
        txtCertiName.setText(vo.getCertiName());
        txtResult.setText(vo.getResult());

        // A non-null key means an existing entry, so the same button now triggers an update
        // instead of an add.
        if (vo.getPk() != null) {
            buttonPane.getAddButton().setText(BB2Translator.getString("UpdateButton.Update"));
        }

        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getAddButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addAction();
            }
        });
    }

    /**
     * Trimming first means the stored values have no surrounding whitespace.
     */
    public void addAction() {
        ClientUtil.trimWindowTextFields(this);
        vo.setTitle(txtTitle.getText());
        vo.setTrainDate(txtTrainDate.getDate());
        vo.setExpireDate(txtExpireDate.getDate());
        vo.setPlace(txtPlace.getText());
        vo.setSpeaker(txtSpeaker.getText());
        vo.setRecorder(txtRecorder.getText());
        vo.setCertiNumber(txtCertiNumber.getText());
        vo.setCertiName(txtCertiName.getText());
        vo.setResult(txtResult.getText());
        Collection collection = null;
        try {
            if (vo.getPk() == null) {
                // A new entry's key pairs the owner's employee ID with the next item number from
                // the owner's trainable table for the "pk.ii" column. The number is converted to
                // Short for the key.
                EmployeeWorkExperiencePK pk = new EmployeeWorkExperiencePK();
                pk.setEmployeeId(parent.vo.getId());
                pk.setIi(Short.valueOf(parent.trainable.getNextItemNumber("pk.ii", 3)));
                vo.setPk(pk);
                // When adding, the server call itself returns the collection used to refresh the
                // table.
                collection = HRServerActionManager.getInstance().addEmployeeTraining(vo);
            } else {
                // The update returns nothing that is used here, so the full list is fetched again
                // by the key's employee ID.
                HRServerActionManager.getInstance().updateEmployeeTraining(vo);
                collection = HRServerActionManager.getInstance().getEmployeeTrainingById((vo.getPk()).getEmployeeId());
            }
            // The table reload only runs when neither server call threw.
            parent.trainable.installTableData(collection);
        } catch (ServerActionException exp) {
            ClientUtil.showException(exp);
        }
        // The dialog closes after a save and after a reported server failure alike, so the entered
        // values are not kept for another try.
        this.dispose();
    }
}

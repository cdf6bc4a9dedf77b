/*
 * Read-only detail window for a single operation log record, laid out as label and value pairs.
 * setVO fills every field and stores the record, and the stored record is then used for lookup
 * reloads and printing. retrieveVO fetches a record from the log server by numeric id, while the
 * print hooks wrap the stored record. setVO must run before retrieveVO or the print methods,
 * because both read vo.
 */
package bb.gui.log.oper;

import bb.common.OperationLogVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.security.UserType;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.EmployeeBrowserPane;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * show detail info of the OperationLogVO
 *
 */
public class LogDetailUI extends ClientUI implements DetailUI, PrintableDetailUI {
    //VOField

    JLabel lbId = new JLabel(LogUtil.getString("LogDetailUI.ID"));
    JTextField txtId = new DisplayTextField();
    JLabel lbUserName = new JLabel(LogUtil.getString("LogDetailUI.UserName"));
    JTextField txtUserName = new DisplayTextField();
    JLabel lbEmployeeId = new JLabel(LogUtil.getString("LogDetailUI.EmployeeID"));
    EmployeeBrowserPane txtEmployee = new EmployeeBrowserPane();
    JLabel lbTrueName = new JLabel(LogUtil.getString("LogDetailUI.TrueName"));
    JTextField txtTrueName = new DisplayTextField();
    JLabel lbType = new JLabel(LogUtil.getString("LogDetailUI.Type"));
    JTextField txtType = new DisplayTextField();
    JLabel lbAction = new JLabel(LogUtil.getString("LogDetailUI.Action"));
    JTextAreaLabel txtAction = new JTextAreaLabel();
    JLabel lbTarget = new JLabel(LogUtil.getString("LogDetailUI.Target"));
    JTextField txtTarget = new DisplayTextField();
    JLabel lbWanIp = new JLabel(LogUtil.getString("LogDetailUI.WanIP"));
    JTextField txtWanIp = new DisplayTextField();
    JLabel lbLanIp = new JLabel(LogUtil.getString("LogDetailUI.LanIP"));
    JTextField txtLanIp = new DisplayTextField();
    JLabel lbMacAddress = new JLabel(LogUtil.getString("LogDetailUI.MacAddress"));
    JTextField txtMacAddress = new DisplayTextField();
    JLabel lbTime = new JLabel(LogUtil.getString("LogDetailUI.Time"));
    JTextField txtTime = new DisplayTextField();
    JLabel lbComment = new JLabel(LogUtil.getString("LogDetailUI.Comment"));
    JTextArea txtComment = new JTextArea();
    /**
     * Each label is followed by its value component, so the table layout pairs them by add order.
     */
    JPanel mainPane = new JPanel(new TableLayout(true));
    /**
     * Button pane without add and edit buttons, built around this window; setVO writes the record
     * id into its lookup field.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithoutAddEditButton(this);
    /**
     * Null until setVO is called.
     */
    OperationLogVO vo = null;

    /**
     * init must build the components before the window-setup call runs on this frame.
     */
    public LogDetailUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        add(buttonPane, BorderLayout.SOUTH);
        // CONTENT
        JPanel centerPane = new JPanel(new BorderLayout());
        add(centerPane);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.add(mainPane);
        mainPane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
        // The display order differs from the field declaration order: target and action come after
        // time, and the comment is last. Reordering these adds breaks the label and value pairing.
        mainPane.add(lbId);
        mainPane.add(txtId);
        mainPane.add(lbUserName);
        mainPane.add(txtUserName);
        mainPane.add(lbEmployeeId);
        mainPane.add(txtEmployee);
        mainPane.add(lbTrueName);
        mainPane.add(txtTrueName);
        mainPane.add(lbType);
        mainPane.add(txtType);
        mainPane.add(lbWanIp);
        mainPane.add(txtWanIp);
        mainPane.add(lbLanIp);
        mainPane.add(txtLanIp);
        mainPane.add(lbMacAddress);
        mainPane.add(txtMacAddress);
        mainPane.add(lbTime);
        mainPane.add(txtTime);
        mainPane.add(lbTarget);
        mainPane.add(txtTarget);
        mainPane.add(lbAction);
        mainPane.add(txtAction);
        mainPane.add(lbComment);
        // The comment may be long, so it sits in a scroll pane and is made read-only like the
        // other values.
        mainPane.add(new JScrollPane(txtComment));
        txtComment.setEditable(false);
    }

    public void setVO(OperationLogVO vo) {
        this.vo = vo;
        // The title is the localized label followed by the id in single quotes; for example id 42
        // gives the label then '42'.
        setTitle(LogUtil.getString("LogDetailUI.Log") + "'" + vo.getId() + "'");

        txtAction.setText(vo.getAction());
        txtComment.setText(vo.getComment());
        // The employee browser pane receives the employee id, not a name.
        txtEmployee.setText(vo.getEmployeeID());
        txtTrueName.setText(vo.getTrueName());
        txtId.setText(vo.getId().toString());
        txtLanIp.setText(vo.getLanIp());
        txtMacAddress.setText(vo.getMacAddress());
        txtTarget.setText(vo.getTarget());
        // The stored type is converted to a Byte and shown through UserType's toString.
        txtType.setText(new UserType(Byte.valueOf(vo.getType())).toString());
        txtUserName.setText(vo.getUserName());
        txtWanIp.setText(vo.getWanIp());
        // The action time is rendered as a local time string by ClientUtil.
        txtTime.setText(ClientUtil.getTimeLocalString(vo.getActionTime()));
        // Putting the id in the lookup field lets lookup requests round-trip through getLookUpPK
        // and retrieveVO.
        buttonPane.getLookUpPane().getTextField().setText(vo.getId().toString());
    }

    /**
     * Returns the lookup text unchanged as the key; retrieveVO does the parsing.
     */
    @Override
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * @param key a java Object
     * @throws bb.gui.ServerActionException
     * @return a java Object
     */
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // Starts from the current record's id, so a null key reloads this record. Otherwise the
        // key's text is parsed as a long: "42" gives 42, and non-numeric text throws
        // NumberFormatException.
        long id = vo.getId();
        if (key != null) {
            id = Long.parseLong(key.toString());
        }
        return LogServerActionManager.getInstance().findLogByPk(id);
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        // The print generator and the print data both use the current record; no print-setting
        // pane is supplied.
        return new LogPrintGenerator(vo);
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    @Override
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }
}

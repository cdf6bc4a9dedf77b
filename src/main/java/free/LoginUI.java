package free;

import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.CompanyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.base.ServerComboBox;
import bb.gui.base.ServerNameAndAddress;
import bb.gui.company.init.InitCompanySettingUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.ClientInitializer;
import bb.gui.main.CompanyInitializeChecker;
import bb.gui.main.FiscalYearSettingsChecker;
import bb.gui.main.MainTaskManager;
import bb.gui.main.MainUIActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The login window: user, password, company, server and language. Signing in sets the session of
 * ClientContext, logs in through the server facade, loads what the client caches and opens the
 * main window, whose class is given by name; a refusal of the server is shown and the window stays.
 * LoginUI
 *
 */
public class LoginUI extends JFrame {

    private static LoginUI instance = null;

    private static String mainClassName = "free.MainUI";

    private JTextField txtUserName = new JTextField(16);

    private JPasswordField txtPassword = new JPasswordField(16);

    private CompanyComboBox cbCompany = new CompanyComboBox();

    private ServerComboBox cbServer = new ServerComboBox();

    private LanguageComboBox cbLanguage = new LanguageComboBox(true);

    private JButton btnLogin = new JButton(BB2Translator.getString("LoginUI.Login"));

    private JButton btnExit = new JButton(BB2Translator.getString("LoginUI.Exit"));

    private LoginUI() {
        setTitle(ClientUtil.getBB2ProductFullName());
        setIconImage(FreeIconStore.BB2_FRAME_ICON);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        init();
        pack();
        setResizable(false);
        setLocationRelativeTo(null);
    }

    private void init() {
        JPanel fieldPane = new JPanel(new GridLayout(5, 2, 5, 5));
        fieldPane.add(new JLabel(BB2Translator.getString("LoginUI.UserName")));
        fieldPane.add(txtUserName);
        fieldPane.add(new JLabel(BB2Translator.getString("LoginUI.Password")));
        fieldPane.add(txtPassword);
        fieldPane.add(new JLabel(BB2Translator.getString("LoginUI.Company")));
        fieldPane.add(cbCompany);
        fieldPane.add(new JLabel(BB2Translator.getString("LoginUI.Server")));
        fieldPane.add(cbServer);
        fieldPane.add(new JLabel(GeneralUtil.getString("LoginUI.Language")));
        fieldPane.add(cbLanguage);
        fieldPane.setBorder(BorderFactory.createEmptyBorder(15, 15, 5, 15));

        if (ClientContext.getUserName() != null) {
            txtUserName.setText(ClientContext.getUserName());
        }
        if (ClientContext.getCompany() != null) {
            cbCompany.setSelectedItem(ClientContext.getCompany());
        }

        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPane.add(btnLogin);
        buttonPane.add(btnExit);

        JPanel pane = new JPanel(new BorderLayout());
        pane.add(fieldPane, BorderLayout.CENTER);
        pane.add(buttonPane, BorderLayout.SOUTH);
        setContentPane(pane);
        getRootPane().setDefaultButton(btnLogin);

        btnLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                login();
            }
        });
        btnExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exit();
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
    }

    public static synchronized LoginUI getInstance() {
        if (instance == null) {
            // The company list draws the current company, so it must not be null.
            if (ClientContext.getCompany() == null) {
                ClientContext.setCompany("");
            }
            instance = new LoginUI();
        }
        return instance;
    }

    /**
     * With autoLogon, signs in at once with the session that ClientContext already holds, without
     * showing the window; the window is shown when that fails.
     */
    public static synchronized LoginUI getInstance(boolean autoLogon) {
        LoginUI ui = getInstance();
        if (autoLogon) {
            if (!ui.signIn()) {
                ui.setVisible(true);
            }
        }
        return ui;
    }

    public static void setMainClassName(String className) {
        mainClassName = className;
    }

    /**
     * Whether ClientContext holds a user, a password and a company to sign in with.
     */
    public static boolean loginMessIsNotNull() {
        return ClientContext.getUserName() != null && ClientContext.getPassword() != null && ClientContext.getCompany() != null;
    }

    public JPasswordField getPasswordField() {
        return txtPassword;
    }

    /**
     * Takes the session from the fields and signs in with it.
     */
    private void login() {
        ClientContext.setUserName(txtUserName.getText().trim());
        ClientContext.setPassword(new String(txtPassword.getPassword()));
        Object company = cbCompany.getSelectedItem();
        ClientContext.setCompany(company == null ? "" : company.toString().trim());
        setServer(cbServer.getSelectedItem());
        if (cbLanguage.getSelectedLocale() != null) {
            ClientContext.setLocale(cbLanguage.getSelectedLocale());
        }
        signIn();
    }

    /**
     * A server of the list gives its address, typed text is the address itself; an address of
     * "host:port" sets the port as well.
     */
    private static void setServer(Object server) {
        if (server == null) {
            return;
        }
        String address = server instanceof ServerNameAndAddress ? ((ServerNameAndAddress) server).getAddress() : server.toString().trim();
        int index = address.lastIndexOf(':');
        if (index > 0) {
            ClientContext.setPort(address.substring(index + 1).trim());
            address = address.substring(0, index).trim();
        }
        ClientContext.setServer(address);
    }

    /**
     * Signs in with the session of ClientContext and opens the main window; false when the server
     * refuses, after the refusal has been shown.
     */
    private boolean signIn() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            if (!FacadeWrapper.getInstance().login()) {
                ClientUtil.showMessage(this, BB2Translator.getString("LoginUI.LoginFailed"));
                return false;
            }
            ClientInitializer.initBB2(false);
            openMainUI();
            txtPassword.setText("");
            setVisible(false);
            return true;
        } catch (Exception ex) {
            ClientUtil.showException(this, ex);
            return false;
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * The start-up checks (company address, current fiscal year), run once a sign-in when the main
     * window opens, so that none of them comes over the setup wizard, which opens it at its end.
     */
    private static final ComponentListener startUpChecks = new ComponentAdapter() {
        public void componentShown(ComponentEvent e) {
            e.getComponent().removeComponentListener(this);
            CompanyInitializeChecker.check();
            FiscalYearSettingsChecker.check();
        }
    };

    /**
     * Shows the main window of the class given by name; the window of an earlier sign-in is made
     * again for the new session. While the company's setup is not finished, its setup wizard is
     * shown instead, which shows the main window at its end.
     */
    private static void openMainUI() throws Exception {
        AbstractMainUI mainUI;
        if (AbstractMainUI.isInstanced() && AbstractMainUI.getInstance().getClass().getName().equals(mainClassName)) {
            mainUI = AbstractMainUI.getInstance();
            if (mainUI instanceof MainUI) {
                ((MainUI) mainUI).initContent();
            }
        } else {
            mainUI = (AbstractMainUI) Class.forName(mainClassName).newInstance();
        }
        mainUI.removeComponentListener(startUpChecks);
        mainUI.addComponentListener(startUpChecks);
        if (InitCompanySettingUI.Finished.equalsIgnoreCase(CompanySettingServerActionManager.getInstance().getCompanySettings().getInitStep())) {
            mainUI.setVisible(true);
        } else {
            new InitCompanySettingUI().setVisible(true);
        }
        MainTaskManager.getInstance().start();
    }

    private void exit() {
        if (AbstractMainUI.isInstanced()) {
            MainUIActionManager.exitClient();
        }
        System.exit(0);
    }
}

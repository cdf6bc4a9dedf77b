package bb.gui.main;

import bb.common.BB2TimeFactory;
import bb.common.BIZReason;
import bb.common.VersionInformation;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.ExceptionWorker;

import free.FreePreferencesNoteDisconnectionPane;
import free.LoginUI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * <p>
 * サーパと通讯する
 * </p>
 */
public class PingTask extends MainTimerTask {

    private static final SimpleDateFormat DATE_FORMAT_DATE_AND_TIME_NOSS = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    private JLabel display = null;

    private boolean reminded = false;

    private JOptionPane notContServer = new JOptionPane();

    private JDialog notContServerDialog = null;

    private String warningMessage = "<html><b><font color=red>"
            + GeneralUtil.getString("PingTask.Warning");

    /**
     * Constructor.
     */
    public PingTask() {
        this(null);
    }

    /**
     * Constructor.
     * 
     * @param display バーに表示するためのラベル
     */
    public PingTask(JLabel display) {
        this.display = display;

        notContServer.setMessage(warningMessage + ":"
                + GeneralUtil.getString("PingTask.NotConnectServer"));
        notContServer.setMessageType(JOptionPane.WARNING_MESSAGE);
        notContServerDialog = notContServer.createDialog(null,
                ClientUtil.htmlToText(warningMessage));

        if (display != null) {
            try {
                updateTime();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * サーパの現在時刻を更新する
     * 
     * @throws Exception
     */
    private void updateTime() throws Exception {
        final Date time = new Date(FacadeWrapper.getInstance().getServerTime());
        BB2TimeFactory.initServerTime(time.getTime());

        if (display != null) {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    display.setText(ClientUtil.getTimeLocalString(time));
                }
            });
        }
    }

    /**
     * @param display the display to set
     */
    public void setDisplay(JLabel display) {
        this.display = display;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void runTask() {
        try {

            pingServer();

            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    if (!AbstractMainUI.isInstanced()
                            || AbstractMainUI.getInstance() == null)
                        return;
                    AbstractMainUI.getInstance()
                            .getStatusBar().showMessage(
                                    GeneralUtil.getString("PingTask.Serverisconnected"));
                }
            });
        } catch (Exception e) {

            final ExceptionWorker worker = new ExceptionWorker(e);
            final String message = worker.getMessage();

            if (worker != null
                    && worker.getBB2Reason() != null
                    && worker.getBB2Reason().equals(
                            BIZReason.DUPLICATE_LOGIN)) {

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        // warn the duplicate login
                        MainUIActionManager.logout();
                        CommonUI.showWarning(LoginUI.getInstance(),
                                GeneralUtil.getString("PingTask.SameAccountLoginOtherSystem"));
                    }
                });
            } else {

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        if (AbstractMainUI.isInstanced()
                                && AbstractMainUI.getInstance() != null) {
                            AbstractMainUI.getInstance().getStatusBar()
                                    .showTooltipMessage(message);
                            AbstractMainUI.getInstance().getStatusBar()
                                    .showMessage(warningMessage);
                        }

                        // show the disconnection dialog only when the
                        // user wants to be notified

                        if (FreePreferencesNoteDisconnectionPane
                                .isNoteForDisconnection()
                                && !notContServerDialog.isVisible())
                            notContServerDialog.setVisible(true);

                    }
                });
            }
        }
    }

    private void pingServer() throws Exception {

        updateTime();
        checkVersion();
    }

    /**
     * バージョンをチェックする
     * 
     * @throws ServerActionException
     */
    private void checkVersion() throws ServerActionException {

        String serverInfo = FacadeWrapper.getInstance().getVersionInfo();
        StringTokenizer token = new StringTokenizer(serverInfo, "@");
        String sVersion = token.nextToken();
        if (sVersion != null && AbstractMainUI.isInstanced()
                && AbstractMainUI.getInstance()!=null) {
            AbstractMainUI.getInstance().getStatusBar().getVersionLabel()
                    .setText(GeneralUtil.getString("PingTask.v") + SystemVersion.getVersion());
        }
        boolean sMandatory = Boolean.valueOf(token.nextToken());
        String sWhatsnew = "";
        if (token.hasMoreTokens()) {
            sWhatsnew = token.nextToken();
        }

        serverInfo = VersionInformation.getVersionInfo();
        token = new StringTokenizer(serverInfo, "@");
        String cVersion = token.nextToken();
        if (!sVersion.equalsIgnoreCase(cVersion) && AbstractMainUI.getInstance()!=null) {

            String[] args = { ClientContext.getServer(), sVersion, cVersion };
            String message = GeneralUtil
                    .getString("PingTask.VersionUpdated", args);
            if (sMandatory) {
                message = message + GeneralUtil.getString("PingTask.Message1");
            } else {
                message = message + GeneralUtil.getString("PingTask.Message2");
            }
            message = message + GeneralUtil.getString("PingTask.Message3");

            if (!isReminded()) {
                setReminded(true);
                if (SwingUtilities.isEventDispatchThread()) {
                    JOptionPane.showMessageDialog(
                            ClientUtil
                                    .getWindowForComponent(AbstractMainUI.getInstance()),
                            message,
                            GeneralUtil.getString("PingTask.Anewversionavailable"),
                            JOptionPane.INFORMATION_MESSAGE);
                } else {
                    final String messageEx = message;
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {

                            JOptionPane
                                    .showMessageDialog(
                                            ClientUtil
                                                    .getWindowForComponent(AbstractMainUI.getInstance()),
                                            messageEx,
                                            GeneralUtil.getString("PingTask.Anewversionavailable"),
                                            JOptionPane.INFORMATION_MESSAGE);
                        }
                    });
                }
            }
        }
    }

    private synchronized void setReminded(boolean value) {
        this.reminded = value;
    }

    private synchronized boolean isReminded() {
        return this.reminded;
    }

    /*
     * 現在時刻文字列を取得する。
     * 
     * @param date 日時
     * 
     * @return 現在時刻文字列
     */
    private static String getNoSsTimeLocalString(Date date) {
        boolean showTimeZone = CompanySettingsUtil.isShowTimeZone(null);
        return getNoSsTimeLocalString(date, showTimeZone);
    }

    /*
     * 現在時刻文字列を取得する。
     * 
     * @param date 日時 @param timezone 時間帯 @return 現在時刻文字列
     */
    private static String getNoSsTimeLocalString(Date date, boolean timezone) {
        if (date == null) {
            return "";
        }

        String result = DATE_FORMAT_DATE_AND_TIME_NOSS.format(date);
        if (timezone) {
            result += " "
                    + ClientUtil.getTimeZoneString(
                            ClientUtil.getCompanyTimeZone(), true);
        }
        return result;
    }

}

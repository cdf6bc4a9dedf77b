package bb.gui.main;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Runs the tasks of the main window while it is open: the ping of the server, the licence check,
 * the check for new notices and the memory bar. The status bar hands in the labels and the chart
 * that the tasks write into.
 */
public class MainTaskManager {

    private static final long PING_PERIOD = 60 * 1000L;

    private static final long LICENSE_CHECK_PERIOD = 30 * 60 * 1000L;

    private static final long NOTICE_CHECK_PERIOD = 60 * 1000L;

    private static final long MEMORY_PERIOD = 5 * 1000L;

    private static MainTaskManager instance = null;

    private Timer timer = null;

    private PingTask pingTask = null;

    private LicenseCheckTask licenseCheckTask = null;

    private NoticeCheckTask noticeCheckTask = null;

    private JLabel pingTaskDisplay = null;

    private JLabel noticeCheckTaskDisplay = null;

    private MemoryBarChart memoryTaskDisplay = null;

    private MainTaskManager() {
    }

    public static synchronized MainTaskManager getInstance() {
        if (instance == null) {
            instance = new MainTaskManager();
        }
        return instance;
    }

    public void setPingTaskDisplay(JLabel display) {
        this.pingTaskDisplay = display;
        if (pingTask != null) {
            pingTask.setDisplay(display);
        }
    }

    public void setNoticeCheckTaskDisplay(JLabel display) {
        this.noticeCheckTaskDisplay = display;
        if (noticeCheckTask != null) {
            noticeCheckTask.setDisplay(display);
        }
    }

    public void setMemoryTaskDisplay(MemoryBarChart chart) {
        this.memoryTaskDisplay = chart;
    }

    public NoticeCheckTask getNoticeCheckTask() {
        if (noticeCheckTask == null) {
            noticeCheckTask = new NoticeCheckTask(noticeCheckTaskDisplay);
        }
        return noticeCheckTask;
    }

    /**
     * Starts every task, each at once and then at its own period; a second start first stops the
     * tasks of the first.
     */
    public synchronized void start() {
        stop();
        timer = new Timer("MainTaskManager", true);
        pingTask = new PingTask();
        pingTask.setDisplay(pingTaskDisplay);
        licenseCheckTask = new LicenseCheckTask();
        noticeCheckTask = new NoticeCheckTask(noticeCheckTaskDisplay);
        timer.schedule(pingTask, 0, PING_PERIOD);
        timer.schedule(licenseCheckTask, 0, LICENSE_CHECK_PERIOD);
        timer.schedule(noticeCheckTask, 0, NOTICE_CHECK_PERIOD);
        timer.schedule(new TimerTask() {
            public void run() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (memoryTaskDisplay != null) {
                            memoryTaskDisplay.updateMemory();
                        }
                    }
                });
            }
        }, 0, MEMORY_PERIOD);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        pingTask = null;
        licenseCheckTask = null;
        noticeCheckTask = null;
    }
}

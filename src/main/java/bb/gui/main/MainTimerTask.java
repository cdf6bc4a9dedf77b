package bb.gui.main;

import java.util.TimerTask;

/**
 * A task that MainTaskManager runs again and again while the main window is open. A failure of one
 * run is printed and does not stop the later runs.
 */
public abstract class MainTimerTask extends TimerTask {

    public void run() {
        try {
            runTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void runTask();
}

/*
 * Runs a server query on a SwingWorker background thread while a WaitingGlassPane covers the
 * caller's window. The result is then passed to actionPerformed on the event thread. The shorter
 * constructors chain to the full one, defaulting cancel, glass pane and close-on-error to true. On
 * failure, the exception is shown and optionally the caller's tab is closed. The exception is
 * returned as the result, so done skips actionPerformed. Cancelling through the glass pane leads
 * to cancelPerformed. Afterwards the window gets a fresh invisible glass pane.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 *
 * <p>Description: ui调用server时不得直接调用ServerActionManager.java中的相应方法，而需要AbstractDetailThread实现的对象来调用，并实现两个抽象方法，
 * 在queryFromServer中调用  ServerActionManager.java中的相应方法，actionPerformed中对查询来的数据返回并进行相关操作</p>
 */

public abstract class AbstractDetailThread {

	 /**
	  * Built in the constructor and started by execute. A SwingWorker is designed to run only
	  * once, so each instance runs one query.
	  */
	 protected SwingWorker worker;

	 protected Component parent;
	 /**
	  * Windows without a resolvable window fall back to the main UI frame.
	  */
	 protected Window win;

	 public AbstractDetailThread(Component parent) {
		 this(parent, true);
	 }

         public AbstractDetailThread(Component parent, boolean needCancel) {
             this(parent, needCancel, true);
         }

         public AbstractDetailThread(Component parent, boolean needCancel,
                                     boolean needWaitingGlass) {
             this(parent, needCancel, needWaitingGlass, true);
         }

         /**
          *
          * @param parent Component
          */
         public AbstractDetailThread(final Component parent, boolean needCancel,
                                     final boolean needWaitingGlass,
                                     final boolean needClose) {
             CancelCallBack callback = null;
             if (needCancel) {
                 callback = new CancelCallBack() {
                     public void cancel() {
                         // cancel(true) may interrupt the background thread. done then sees
                         // isCancelled and calls cancelPerformed instead of get.
                         worker.cancel(true);
                     }
                 };
             }
             final WaitingGlassPane glassPane = new WaitingGlassPane(callback);

             //父组件
             this.parent = parent;

             win = ClientUtil.getWindowForComponent(parent);
             if (win == null)
                 win = AbstractMainUI.getInstance();

             worker = new SwingWorker<Object, Object>() {

                 protected void process(List<Object> chunks) {
                     AbstractDetailThread.this.process(chunks);
                 }

                 protected Object doInBackground() throws Exception {

                     // doInBackground runs off the event thread, so installing the glass pane is
                     // posted to it. It may run after queryFromServer has already started.
                     SwingUtilities.invokeLater(new Runnable() {
                         public void run() {
                             if (win instanceof JFrame) {
                                 if (needWaitingGlass)
                                	 ((JFrame)win).setGlassPane(glassPane);
                             } else if (win instanceof JDialog) {
                                 if (needWaitingGlass)
                                	 ((JDialog)win).setGlassPane(glassPane);
                             }
                             glassPane.start();

                         }
                     });

                     try {
                         return queryFromServer();
                    } catch (final Exception ex) {
                        // invokeAndWait holds the worker thread until the error has been shown, so
                        // any tab removal happens afterwards.
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                if(parent!=null && parent.isShowing())
                                	ClientUtil.showException(parent, ex);
                                else
                                	ClientUtil.showException(ex);
                            }
                        });
                        // 失败后，关闭调用此线程的窗口
                        if (needClose) {
                            ClientUI parentClientUI = ClientUtil.getClientUIForComponent(
                                    parent);
                            // A ClientUI that is the BaseHomePage is never removed from the tabs.
                            if (parentClientUI != null
                                && !(parentClientUI instanceof BaseHomePage)) {
                                AbstractMainUI.getInstance().
                                        removeTab(parentClientUI);
                            }

                        }
                    // Returned rather than thrown so that get in done does not raise it again.
                    // Since the error has already been shown, done skips actionPerformed.
                    return ex;
                }

             }

            // Runs on the event thread once the background work ends, whether by result, returned
            // exception or cancel.
            protected void done() {
                glassPane.stop();
                try {
                    if (this.isCancelled()) {
                        cancelPerformed();
                    } else {
                        Object object = get();
                        if (!(object instanceof Exception)) {
                            actionPerformed(object);
                        }

                    }
                } catch (Exception e) {
                    // Catches exceptions thrown by actionPerformed as well as failures from get.
                    ClientUtil.showException(parent, e);
                } finally {
                    // The waiting pane is replaced by a transparent, hidden panel so the window
                    // accepts input again.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            if (win instanceof JFrame) {
                                if (needWaitingGlass)
                                	((JFrame)win).setGlassPane(
                                            createGlassPane());
                            } else if (win instanceof JDialog) {
                                if (needWaitingGlass)
                                	((JDialog)win).setGlassPane(
                                            createGlassPane());
                            }
                        }
                    });
                }
            }

          };

        }

        private JPanel createGlassPane() {
            JPanel glassPane = new JPanel();
            glassPane.setVisible(false);
            glassPane.setOpaque(false);
            return glassPane;
        }

	 public void execute() {
		 worker.execute();
	 }

        /**
         * Runs on the worker thread, not the event thread.
         */
        public abstract Object queryFromServer() throws ServerActionException;

	 /**
	  * Called on the event thread only with a result that is not an Exception.
	  */
	 public abstract  void actionPerformed(Object result) throws Exception;

	 protected void cancelPerformed() {}

	 /**
	  * Called on the event thread with chunks the worker publishes. The default ignores them.
	  */
	 protected void process(List<Object> chunks) {}

}

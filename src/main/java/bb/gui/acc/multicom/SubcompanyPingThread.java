/*
 * Background loop that, every ten seconds while the structure window is showing, checks each
 * subcompany's server and marks the node's first link as reachable or not. ping copies the graph's
 * elements on the event thread and then calls getServerTime on each subcompany's server, using the
 * address and credentials from its VO. Meanwhile PingMarker draws a banner naming the node being
 * checked. The loop ends once setStop(true) is called; StructureManagementUI.clearCache does this
 * and also interrupts the sleep.
 */
package bb.gui.acc.multicom;

import bb.common.BizBoxServer;
import bb.common.ServerAction;
import bb.common.SubcompanyVO;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.ServerActionUtil;
import bb.gui.swing.ExceptionWorker;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import twaver.network.CanvasMarker;

/**
 * A thread that test all sub-company machine, indicating whether it is still accessible.
 */
public class SubcompanyPingThread extends Thread {

    /**
     * Milliseconds slept before each round of checks.
     */
    private final static int CIRCLE_DELAY = 10000; //10 seconds.
    private StructureManagementUI ui = null;

    /**
     * Draw the title, noticing the highlighted company.
     */
    private class PingMarker implements CanvasMarker {

        /**
         * The node currently being checked; while it is null, mark draws nothing.
         */
        private CompanyNode pingNode = null;

        public void mark(Graphics2D g2d) {
            if (pingNode != null) {
                g2d.setFont(FontStyle.getInstance().getCurrentHighlightFont());
                String text = AccountingUtil.getString("SubcompanyPingThread.Checking", pingNode.getVO().getCompanyName());
                Rectangle2D bounds = g2d.getFontMetrics().getStringBounds(text, g2d);

                // The box starts two gaps left of and one gap above the text origin, with two gaps
                // of padding on each side horizontally and one gap vertically. With gap 3 and text
                // 100 by 15 pixels, the box sits at 14,17 and measures 112 by 21; the text
                // baseline is one font size below y.
                int x = 20;
                int y = 20;
                int gap = 3;
                g2d.setColor(Color.green.darker());
                g2d.fill3DRect(x - gap * 2, y - gap, (int) bounds.getWidth() + gap * 4, (int) bounds.getHeight() + gap * 2, true);

                g2d.setColor(Color.white);
                g2d.drawString(text, x, y + g2d.getFont().getSize());
            }
        }

        public void checkNode(CompanyNode node) {
            this.pingNode = node;
            // The repaint is queued on the event thread because checkNode is called from the ping
            // thread.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    ui.getNetwork().getCanvas().repaint();
                }
            });
        }
    }
    private PingMarker marker = new PingMarker();

    /**
     * Constructor.
     * @param ui
     */
    public SubcompanyPingThread(StructureManagementUI ui) {
        this.ui = ui;
    }
    private boolean stop = false;

    public void run() {
        while (!isStop()) {
            try {
                Thread.sleep(CIRCLE_DELAY);

                // Rounds are skipped while the window is hidden, but the loop still wakes every
                // ten seconds to check the stop flag.
                if (ui.isShowing()) {
                    ping();
                }
            } catch (InterruptedException ex) {
            }
        }
    }

    private void ping() {
        final Collection allElements = new ArrayList();
        try {
            // The element list is copied on the event thread, so the loop below walks a private
            // snapshot instead of the live data box.
            SwingUtilities.invokeAndWait(new Runnable() {

                public void run() {
                    allElements.addAll(ui.getNetwork().getDataBox().getAllElements());
                }
            });
        } catch (InterruptedException ex) {
            // Restoring the interrupt flag makes the next sleep in run throw at once, so the loop
            // re-checks the stop flag without waiting.
            Thread.currentThread().interrupt();
            return;
        } catch (InvocationTargetException ex) {
            return;
        }
        ui.getNetwork().addCanvasMarker(marker);
        for(Iterator it = allElements.iterator(); it.hasNext();) {
            Object o = it.next();
            if(o instanceof CompanyNode) {
                CompanyNode node = (CompanyNode)o;
                if(node.isSubCompany()) {
                    SubcompanyVO vo = node.getVO();
                    marker.checkNode(node);
                    // The accessibility mark goes on the first link in getToLinks; nodes without
                    // links are skipped after the marker has already named them.
                    List list = node.getToLinks();
                    if (list == null || list.isEmpty()) {
                        continue;
                    }
                    CompanyLink link = (CompanyLink) list.get(0);
                    BizBoxServer info = new BizBoxServer(vo.getIpAddress(), vo.getSystem(), vo.getAccessUserName(), vo.getAccessPassword());
                    // A getServerTime call with no arguments is the reachability test: a normal
                    // return marks the link accessible, and a ServerActionException marks it
                    // inaccessible with the message taken from ExceptionWorker.
                    ServerAction action = new ServerAction(null, "getServerTime", new Object[0], new Class[0]);
                    try {
                        ServerActionUtil.invokeImpl(info, action);
                        link.showAccessible(true, null);
                    } catch (ServerActionException ex) {
                        ExceptionWorker worker = new ExceptionWorker(ex);
                        String message = worker.getMessage();
                        link.showAccessible(false, message);
                    }
                }
            }
        }
        // The banner is removed once every node has been visited.
        ui.getNetwork().removeCanvasMarker(marker);
    }

    /**
     * Both accessors are synchronized, so a flag set from another thread is seen by this loop.
     */
    public synchronized boolean isStop() {
        return stop;
    }

    public synchronized void setStop(boolean stop) {
        this.stop = stop;
    }
}

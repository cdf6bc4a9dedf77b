/*
 * Closes every proforma invoice the server reports as not yet closed, one at a time on a
 * background thread, and lists the invoices that could not be closed. When the window is first
 * shown, a SwingWorker fetches the open invoice numbers and sets the progress bar's range. The OK
 * button then starts, pauses or resumes the run, sharing the stop flag and a lock with the worker
 * thread. Cancelling or closing the tab sets the flag and interrupts the thread.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.main.MainTabCloseListener;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;
import bb.gui.swing.WaitingUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class ClosePFPane extends ClientUI {

	private static final String ICON_CHECKING = "/bb/gui/images/next.gif";

	private static final String ICON_STOP = "/bb/gui/images/stop.png";

	NeedClosedPFTable table = new NeedClosedPFTable();

	/**
	 * Makes the fetch happen only on the first time the window is shown.
	 */
	private boolean inited = false;

	/**
	 * Holds the fetched list as its single element at index 0. If Start is pressed before the
	 * fetch finishes, get(0) fails and the run's exception handler reports it.
	 */
	private Vector pendingPFs = new Vector();

	private JProgressBar bar = new JProgressBar();

	private JPanel mainPane = new JPanel();

	/**
	 * Read and written only through the synchronized accessors. While it is true, the worker
	 * thread waits on lock.
	 */
	private boolean stop = false;

	private final Object lock = new Object();

	/**
	 * Non-null while a run exists, running or paused; set back to null on the event thread when
	 * the run ends.
	 */
	private Thread thread = null;

	private JLabel note = new JLabel(WareHouseUtil.getString("ClosePFPane.note"));

	private JPanel bottomPane = new JPanel();

	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");

	public ClosePFPane() {
		super();
		init();

		setTitle(WareHouseUtil.getString("InvoiceHomeBatchClosePFPane.CloseProformaShippers"));
		ClientUtil.setupWindow(this);

		this.addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent e) {
				ClosePFPane.this.initRootData();
			}
		});
	}

	private void initRootData() {
		if (inited == false) {
			final WaitingUI waitingUI = WaitingUI.getInstance();
			final SwingWorker worker = new SwingWorker() {
				protected Object doInBackground() throws Exception {
					// start waiting
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							waitingUI.setVisible(true);
						}
					});

					Collection<String> result = WarehouseServerActionManager.getInstance().getAllNotClosedPFNumbers();

					return result;
				}

				protected void done() {

					try {
						// done() runs on the event thread, so the progress bar is updated safely
						// here.
						pendingPFs.add(get());
						// Asks the server again, so this count comes from a second call and not
						// from the list just stored.
						int count = getPendingCount();
						// Appends to the bar's current text, which is the "Ready" string set in
						// init.
						bar.setString(bar.getString() + " " + WareHouseUtil.getString("ClosePFPane.Totalcountneedtoaudit")
								+ count + ")");
						bar.setMinimum(0);
						bar.setMaximum(count);
						waitingUI.setVisible(false);
					} catch (Exception e) {
						waitingUI.setVisible(false);
						ClientUtil.showException(e);
					}
				}

			};

			worker.execute();

			inited = true;
		}
	}

	private int getPendingCount() throws ServerActionException {

		return WarehouseServerActionManager.getInstance().getAllNotClosedPFNumbers().size();

	}

	/**
	 * Server errors from one invoice are shown on the event thread while the run goes on with the
	 * next invoice.
	 */
	private void showExceptionLater(final ServerActionException e) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ClientUtil.showException(e);
			}
		});
	}

	private void init() {
		setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		setLayout(new BorderLayout());
		mainPane.setLayout(new BorderLayout());
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		mainPane.add(bar, BorderLayout.SOUTH);

		bar.setStringPainted(true);

		bar.setString(EngineeringUtil.getString("AuditRecursiveBillUI.Ready"));

		bottomPane.setLayout(new BorderLayout());
		bottomPane.add(note, BorderLayout.WEST);
		bottomPane.add(buttonPane, BorderLayout.EAST);

		add(mainPane, BorderLayout.CENTER);
		add(bottomPane, BorderLayout.SOUTH);

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startCheck();
			}

		});

		((CancelButton) buttonPane.getCancelButton()).setNeedDefaultAction(false);

		buttonPane.getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeWindow();
			}
		});

		// set icon and text for the OK button

		buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));

		buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Start"));

		addTabCloseListener(new MainTabCloseListener() {

			public void tabClosed() {
				// empty
			}

			// The tab closes only when the user confirms; the run is then stopped.
			public boolean tabClosing() {
				int answer = CommonUI.showWarningConfirm(buttonPane, EngineeringUtil
						.getString("AuditRecursiveBillUI.Cancelcurrentaudit"), JOptionPane.YES_NO_OPTION);
				boolean needToClose = (answer == JOptionPane.YES_OPTION);

				if (needToClose) {
					stopRun();
				}
				return needToClose;
			}

		});
	}

	private void closeWindow() {
		int answer = CommonUI.showWarningConfirm(buttonPane, WareHouseUtil
				.getString("ClosePFPane.DiscontinueClosingPF"), JOptionPane.YES_NO_OPTION);

		if (answer == JOptionPane.YES_OPTION) {
			stopRun();
			dispose();
		}
	}

	/**
	 * Stops the run: the flag is set and a worker waiting on a pause is woken.
	 */
	private void stopRun() {
		setStop(true);
		// Interrupting ends a paused wait through InterruptedException. A running worker fails at
		// its next invokeAndWait instead. Either way the thread ends.
		if (thread != null) {
			thread.interrupt();
		}
	}

	/**
	 * @param stop
	 *          The stop to set.
	 */
	public synchronized void setStop(boolean stop) {
		this.stop = stop;
	}

	/**
	 * @return Returns the stop.
	 */
	public synchronized boolean isStop() {
		return this.stop;
	}

	private void startCheck() {

		// Three states: with no thread, start a run; when running, pause it; when paused, resume
		// it.
		if (thread == null) {
			// close proforma invoices one by one

			thread = new Thread() {

				public void run() {
					try {
						// The list is consumed in place, with its head removed after each invoice,
						// so a paused run resumes at the next unprocessed number.
						final ArrayList pfNumberAll = (ArrayList) pendingPFs.get(0);
						final ArrayList pfNumberCannotbeClosed = new ArrayList();

						while (!pfNumberAll.isEmpty()) {

							// update UI
							final String pfNumber = (String) pfNumberAll.get(0);

							// invokeAndWait updates the bar before the invoice is handled. The
							// value rises first, so the 3rd of 10 invoices shows 3/10 and 30%.
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									bar.setValue(bar.getValue() + 1);
									Object[] arg = new Object[] { pfNumber, bar.getValue(), bar.getMaximum() };
									String text = EngineeringUtil.getString("AuditRecursiveBillUI.Checking", arg);
									bar.setString(text + ", " + (int) (bar.getPercentComplete() * 100) + "%");
								}
							});

							// The pause is checked only here, between invoices, so a pause takes
							// effect after the current invoice's server calls finish.
							if (isStop()) {
								synchronized (lock) {
									try {

										SwingUtilities.invokeLater(new Runnable() {
											public void run() {
												bar.setString(bar.getString() + " "
														+ EngineeringUtil.getString("AuditRecursiveBillUI.Paused"));
											}
										});

										// The loop guards against wakeups while the flag is still
										// set. Resume clears the flag before notifying.
										while (isStop()) {
											lock.wait();
										}

									} catch (InterruptedException e) {
										return;
									}
								}
							}

							if (pfNumber != null) {
								// The server check and close run on this worker thread, so the UI
								// stays responsive, and the next invoice waits for this one to
								// finish.
								ProformaInvoiceListResult result = null;
								try {
									result = WarehouseServerActionManager.getInstance().checkCloseProformaInvoice(
											pfNumber);
								} catch (ServerActionException e1) {
									showExceptionLater(e1);
								}
								// A null check result, including one left null because the check
								// threw, puts the invoice on the cannot-be-closed list. Any other
								// result closes that single invoice.
								if (result != null) {
									ArrayList<String> pfNumbersCanBeClosed = new ArrayList<String>();
									pfNumbersCanBeClosed.add(pfNumber);
									try {
										WarehouseServerActionManager.getInstance().closeProformaInvoices(
												pfNumbersCanBeClosed);
									} catch (ServerActionException e) {
										showExceptionLater(e);
									}
								} else {
									pfNumberCannotbeClosed.add(pfNumber);
								}
							}

							pfNumberAll.remove(0);
						}
						// Shows the invoices that could not be closed, using rows fetched from the
						// server for those numbers.
						table.installTableData(WarehouseServerActionManager.getInstance().getProformaInvoiceListResults(pfNumberCannotbeClosed));
						setStop(true);
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								CommonUI.showMessage(ClosePFPane.this, EngineeringUtil
										.getString("AuditRecursiveBillUI.Auditfinish"));
								buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));
								buttonPane.getOkButton().setText(
										EngineeringUtil.getString("AuditRecursiveBillUI.Start"));
								// Clearing thread makes the next OK press take the start branch.
								thread = null;
								bar.setValue(0);
								bar.setString(EngineeringUtil.getString("AuditRecursiveBillUI.Ready"));
							}
						});

					} catch (InterruptedException e) {
						// the pane was closed while the run was going on
					} catch (final Exception ex) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								ClientUtil.showException(table, ex);
								setStop(true);
								thread = null;
								buttonPane.getOkButton().setText(
										EngineeringUtil.getString("AuditRecursiveBillUI.Start"));
								buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));
							}
						});
					}
				}
			};

			// Cleared before the thread starts, so the worker does not pause on its first invoice.
			setStop(false);

			thread.start();

			buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Stop"));

			buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_STOP));
		} else if (!isStop()) {
			// Only sets the flag; the worker pauses at the next invoice boundary.
			setStop(true);
			buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Start"));
			buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));
		} else {
			setStop(false);
			synchronized (lock) {
				// notify must be called while holding lock's monitor; without it Object.notify
				// throws IllegalMonitorStateException.
				lock.notify();
			}
			buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Stop"));
			buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_STOP));
		}

	}

}

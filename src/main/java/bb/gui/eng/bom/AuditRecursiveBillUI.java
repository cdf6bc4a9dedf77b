/*
 * A window checks parts for recursive bills, where a part is reached again through its own
 * children. It draws each cycle the server reports as a chain of tree nodes. When the window is
 * first shown, initRootData loads the starting part keys into pendingPKs on a SwingWorker and
 * sizes the progress bar from the server's count. Start launches a worker thread that reads the
 * head of pendingPKs, fetches its recursion paths, and builds nodes on the event thread. When the
 * queue drains, the worker reloads root BOM parts and goes on until none come back. The same
 * button then pauses and resumes the run through the stop flag and lock, and cancelAudit sets
 * closed and wakes the thread so it exits.
 */
package bb.gui.eng.bom;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.RecursiveBillPath;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.main.MainTabCloseListener;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import twaver.AlarmSeverity;
import twaver.ElementAttribute;
import twaver.Node;

public class AuditRecursiveBillUI extends ClientUI
{
	private static final String ICON_CHECKING = "/bb/gui/images/next.gif";

	private static final String ICON_STOP = "/bb/gui/images/stop.png";

	private static final String ICON_PART = "/bb/gui/images/module.gif";

	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");

	/**
	 * Makes initRootData load only on the first componentShown, not each time the window is shown
	 * again.
	 */
	private boolean inited = false;

	private JProgressBar bar = new JProgressBar();

	private HyperTTreeTable tree = new HyperTTreeTable();

	/**
	 * Pause flag, read and written only through the synchronized accessors; the end of a run and a
	 * failure also set it true.
	 */
	private boolean stop = false;

	/**
	 * Monitor the worker waits on while paused; setting closed or clearing stop, followed by
	 * notify on it, wakes the worker.
	 */
	private final Object lock = new Object();
	/**
	 * Non-null while a run exists; startCheck uses it to choose between starting a thread and
	 * toggling pause. It is reset to null on the event thread after a finish or a failure.
	 */
	private Thread thread = null;

	/**
	 * Volatile so the worker sees cancellation at once; when true, a paused worker returns instead
	 * of resuming.
	 */
	private volatile boolean closed = false;

	/**
	 * Queue of parts still to check; the head is read, processed, and only then removed, so a
	 * paused part is checked after resuming, not skipped.
	 */
	private Vector<PartPK> pendingPKs = new Vector<PartPK>();
	
	/**
	 * Bill number passed to every server query in this window.
	 */
	private String billNumberInput = "";

	public AuditRecursiveBillUI(String billNumberInput)
	{
		super();
		this.billNumberInput = billNumberInput;
		init();
		setTitle(EngineeringUtil.getString("AuditRecursiveBillUI.Title"));
		ClientUtil.setupWindow(this);
		addComponentListener(new ComponentAdapter()
		{
			public void componentShown(ComponentEvent e)
			{
				initRootData();
			}
		});
	}

	private void initRootData()
	{
		if (!inited)
		{
			final WaitingUI waitingUI = WaitingUI.getInstance();

			SwingWorker worker = new SwingWorker()
			{
				protected Object doInBackground() throws Exception
				{
					// doInBackground runs off the event thread, so the waiting UI is shown through
					// invokeLater.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							waitingUI.setVisible(true);
						}
					});
					// If no recursive part keys come back, the root BOM part keys are used
					// instead.
					Collection result = EngServerActionManager.getInstance().getRecursivePartPKs(billNumberInput);
					if(result == null || result.isEmpty()){
						result = EngServerActionManager.getInstance().getRootBOMPartPKs(billNumberInput);						
					}
					return result;
				}

				protected void done()
				{
					try
					{
						// get() rethrows any failure from the background work, which is caught
						// below; finally hides the waiting UI in both cases.
						Collection rootParts = (Collection) get();
						pendingPKs.addAll(rootParts);
						// The bar's range comes from the server's count, not from
						// rootParts.size(); for example, a count of 40 sets the range to 0..40
						// whatever the number of keys loaded.
						int count = getPendingCount();
						bar.setString(bar.getString() + EngineeringUtil.getString("AuditRecursiveBillUI.Totalcountneedtoaudit", count + ""));
						bar.setMinimum(0);
						bar.setMaximum(count);
					}
					catch (Exception ex)
					{
						ClientUtil.showException(ex);
					}
					finally
					{
						waitingUI.setVisible(false);
					}
				}
			};
			worker.execute();
			inited = true;
		}
	}
	
	private int getPendingCount() throws ServerActionException
	{
		// A server round trip; it is called from done() on the event thread and from the worker
		// thread.
		return EngServerActionManager.getInstance().getPartPKsCountForRecursiveBill(this.billNumberInput);
	}

	private void init()
	{
		JPanel mainPane = new JPanel(new BorderLayout(10, 10));
		mainPane.add(new JScrollPane(tree), BorderLayout.CENTER);
		tree.getDataBox().setName(EngineeringUtil.getString("AuditRecursiveBillUI.AllRecursiveBOMs"));
		tree.getDataBox().setAlarmPropagator(null);
		mainPane.add(bar, BorderLayout.SOUTH);
		bar.setStringPainted(true);
		bar.setString(EngineeringUtil.getString("AuditRecursiveBillUI.Ready"));
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		buttonPane.getOkButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				startCheck();
			}
		});

		((CancelButton) buttonPane.getCancelButton()).setNeedDefaultAction(false);
		buttonPane.getCancelButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				closeWindow();
			}
		});

		buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));
		buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Start"));
		buttonPane.getOkButton().setHorizontalTextPosition(SwingConstants.RIGHT);

		tree.registerElementClassAttributes(Node.class, getTreeTableColumnProperties());

		tree.setElementClass(Node.class);
		tree.initExtendColumn();
		tree.getColumnByName("table.column.tree").setDisplayName(EngineeringUtil.getString("AuditRecursiveBillUI.BOMRecursiveRing"));

		addTabCloseListener(new MainTabCloseListener()
		{
			public boolean tabClosing()
			{
				// A yes answer cancels the audit and lets the tab close; no keeps the tab and the
				// run going.
				int answer = CommonUI.showWarningConfirm(buttonPane, EngineeringUtil.getString("AuditRecursiveBillUI.Cancelcurrentaudit"), JOptionPane.YES_NO_OPTION);
				boolean needToClose = answer == JOptionPane.YES_OPTION;
				if (needToClose)
				{
					AuditRecursiveBillUI.this.cancelAudit();
				}
				return needToClose;
			}

			public void tabClosed()
			{
			}
		});
	}

	private void closeWindow()
	{
		// Only a yes answer cancels the run and disposes the window.
		int answer = CommonUI.showWarningConfirm(buttonPane, EngineeringUtil.getString("AuditRecursiveBillUI.Cancelcurrentaudit"), JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION)
		{
			cancelAudit();
			dispose();
		}
	}

	private void cancelAudit()
	{
		// closed is set before the notify, so a woken worker leaves its wait loop and returns. A
		// worker that is still running sees stop at its next check and also returns.
		closed = true;
		setStop(true);
		synchronized (lock)
		{
			// notify must run while holding lock's monitor; it wakes a worker blocked in
			// lock.wait().
			lock.notify();
		}
	}

	/**
	 * Guarded by this window's monitor, separate from lock, so the worker can read the flag while
	 * it holds lock.
	 */
	private synchronized void setStop(boolean stop)
	{
		this.stop = stop;
	}

	private synchronized boolean isStop()
	{
		return stop;
	}

	private void startCheck()
	{
		// With no thread, a new run starts; otherwise the button toggles between pause and resume.
		if (thread == null)
		{
			thread = new Thread()
			{
				public void run()
				{
					try
					{
						while (!pendingPKs.isEmpty())
						{
							// The head is read but not removed, so a cancel or a failure leaves
							// this part at the front of the queue.
							final PartPK pk = pendingPKs.get(0);
							SwingUtilities.invokeAndWait(new Runnable()
							{
								public void run()
								{
									// The bar is advanced before the pause check. For example, a
									// value of 3 out of 40 becomes 4, with text ending "4, 40" and
									// "10%".
									bar.setValue(bar.getValue() + 1);
									Object[] arg =
										{ pk.getPartNumber() + ", " + pk.getPartType(), bar.getValue(), bar.getMaximum() };
									String text = EngineeringUtil.getString("AuditRecursiveBillUI.Checking", arg);
									bar.setString(text + ", " + (int) (bar.getPercentComplete() * 100) + "%");
								}
							});
							// Pausing only takes effect between parts; a server call already in
							// progress is not interrupted.
							if (isStop())
							{
								synchronized (lock)
								{
									try
									{
										SwingUtilities.invokeLater(new Runnable()
										{
											public void run()
											{
												bar.setString(bar.getString() + " " + EngineeringUtil.getString("AuditRecursiveBillUI.Paused"));
											}
										});

										// The loop re-checks after each wake-up and ends only when
										// stop is cleared or the window is closed.
										while (isStop() && !closed)
										{
											lock.wait();
										}
									}
									catch (InterruptedException ex)
									{
									}
								}
								// A cancelled run returns here without the finish message or the
								// button reset.
								if (closed)
								{
									return;
								}
							}
							// Runs on the worker thread, keeping the server call off the event
							// thread.
							final Collection paths = EngServerActionManager.getInstance().getRecursiveBill(pk);
							if (paths != null && paths.size() > 0)
							{

								SwingUtilities.invokeAndWait(new Runnable()
								{
									public void run()
									{
										Node parentNode = null;
										for (Iterator it = paths.iterator(); it.hasNext();)
										{
											RecursiveBillPath path = (RecursiveBillPath) it.next();
											for (Iterator arrayIterator = path.getPaths(); arrayIterator.hasNext();)
											{
												ArrayList pathItems = (ArrayList) arrayIterator.next();
												// one extra step repeats the first part to close the ring
												for (int i = 0; i <= pathItems.size(); i++)
												{
													PartBasicInfo info = null;
													if (i == pathItems.size())
													{
														info = (PartBasicInfo) pathItems.get(0);
													}
													else
													{
														info = (PartBasicInfo) pathItems.get(i);
													}
													// Each path gives one node per part plus a closing
													// copy of the first, chained parent to child. For
													// example, [A,B,C] becomes A(critical) > B > C >
													// A(critical), with B and C as warnings.
													Node node = new Node();
													node.setName(info.getPartPk().getPartNumber());
													node.setBusinessObject(info);
													if (parentNode != null)
													{
														node.setParent(parentNode);
													}

													tree.getDataBox().addElement(node);
													node.setIcon(ICON_PART);
													if (i == pathItems.size() || i == 0)
													{
														node.getAlarmState().addNewAlarm(AlarmSeverity.CRITICAL);
													}
													else
													{
														node.getAlarmState().addNewAlarm(AlarmSeverity.WARNING);
													}
													if (i == pathItems.size())
													{
														// After the closing node the parent is cleared, so
														// the next path starts as a new root.
														parentNode = null;
													}
													else
													{
														parentNode = node;
													}
												}
											}
										}
										tree.getTree().expandAll();

										if (parentNode != null)
										{
											tree.ensureVisible(parentNode);
											tree.getDataBox().getSelectionModel().clearSelection();
											parentNode.setSelected(true);
										}
									}
								});

							}
							// The part is removed only after its paths are drawn.
							pendingPKs.remove(0);
							// When the queue drains, the total is re-queried and the root BOM
							// parts are reloaded. New parts restart the bar at 0 with the new
							// maximum, and a null or empty reload ends the loop.
							if (pendingPKs.isEmpty())
							{
								final int newTotalCount = getPendingCount();
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										bar.setMaximum(newTotalCount);
										bar.setValue(0);
									}
								});

								Collection nextPendingPKs = EngServerActionManager.getInstance().getRootBOMPartPKs(billNumberInput);
								if (nextPendingPKs != null)
								{
									pendingPKs.addAll(nextPendingPKs);
								}
							}
						}

						// The run ended normally; the UI is reset on the event thread, and thread
						// is set to null so the next click starts a fresh run.
						setStop(true);
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								CommonUI.showMessage(AuditRecursiveBillUI.this, EngineeringUtil.getString("AuditRecursiveBillUI.Auditfinish"));
								buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));
								buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Start"));
								thread = null;
								bar.setValue(0);
								bar.setString(EngineeringUtil.getString("AuditRecursiveBillUI.Ready"));
							}
						});
					}
					catch (Exception ex)
					{
						// Any exception ends the run, including ones from server calls or
						// invokeAndWait. Unprocessed parts stay in pendingPKs, and clearing thread
						// lets the next click start a new thread over them.
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								ClientUtil.showException(tree, ex);
								setStop(true);
								thread = null;
								buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Start"));
								buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));

							}
						});
					}
				}
			};
			// stop is cleared before start, so the worker does not pause at its first part.
			setStop(false);
			thread.start();
			buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Stop"));
			buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_STOP));

		}
		else
		{
			if (!isStop())
			{
				// A running worker is asked to pause; it stops at its next check between parts.
				setStop(true);
				buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Start"));
				buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_CHECKING));
			}
			else
			{
				// stop is cleared first, then lock is notified, so the waiting worker sees stop is
				// false and resumes.
				setStop(false);
				synchronized (lock)
				{
					lock.notify();
				}
				buttonPane.getOkButton().setText(EngineeringUtil.getString("AuditRecursiveBillUI.Stop"));
				buttonPane.getOkButton().setIcon(ClientUtil.getIcon(ICON_STOP));
			}

		}
	}

	/**
	 * Builds five read-only business-property columns with their renderers; the description column
	 * has no renderer and takes any spare width.
	 */
	private static List getTreeTableColumnProperties()
	{
		List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute attr = new ElementAttribute();
		// This is part_type, not variant part number
		attr.setBusinessProperty(true);
		attr.setEditable(false);
		attr.setName("partPk");
		attr.setRendererClass(PartOnlyWithPARenderer.class.getName());
		// Rows in the part column are ordered by PartTypeComparator when sorted.
		attr.setSortComparator(new PartTypeComparator());
		attr.setDisplayName(EngineeringUtil.getString("BomTreeTableModel.Column.PartType"));
		attributes.add(attr);

		attr = new ElementAttribute();
		attr.setBusinessProperty(true);
		attr.setEditable(false);
		attr.setName("revision");
		attr.setRendererClass(RevRenderer.class.getName());
		attr.setDisplayName(EngineeringUtil.getString("BomTreeTableModel.Column.Revision"));
		attributes.add(attr);

		attr = new ElementAttribute();
		attr.setBusinessProperty(true);
		attr.setEditable(false);
		attr.setName("drawing");
		attr.setRendererClass(DwgRenderer.class.getName());
		attr.setDisplayName(EngineeringUtil.getString("BomTreeTableModel.Column.DWG"));
		attributes.add(attr);
		attr = new ElementAttribute();
		attr.setBusinessProperty(true);
		attr.setEditable(false);
		attr.setName("bill");
		attr.setRendererClass(BOMRenderer.class.getName());
		attr.setDisplayName(EngineeringUtil.getString("BomTreeTableModel.Column.BOM"));
		attributes.add(attr);

		attr = new ElementAttribute();
		attr.setBusinessProperty(true);
		attr.setEditable(false);
		attr.setName("description");
		attr.setExtraWidthAssignable(true);
		// no renderer class
		attr.setDisplayName(EngineeringUtil.getString("BomTreeTableModel.Column.Description"));
		attributes.add(attr);

		return attributes;
	}
}

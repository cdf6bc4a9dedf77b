package bb.gui.server;

public class WorkOrderServerActionManager extends AbstractServerActionManager {

	static class WorkOrderServerActionManagerHolder {
		static WorkOrderServerActionManager instance = new WorkOrderServerActionManager();
	}

	public static WorkOrderServerActionManager getInstance() {
		return WorkOrderServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "WorkOrderAccess";
	}
}

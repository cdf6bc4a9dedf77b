/*
 * Turns a reference to a request-for-RMA record into a filled-in detail screen, or reports that no
 * data was found. The reference can be a number string, a list row or a value object.
 * getRRMADetailUI reads the number from the reference, fetches the record from the server and
 * loads it into a new RRMADetailUI. showDetailUI opens that screen as a tab, shows a no-data
 * message, or shows the server error.
 */
package bb.gui.sales.rrma;

import bb.common.RRMAListResult;
import bb.common.RequestForRMAVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;

import java.awt.Component;

public class RRMAActionManager extends AbstractActionManager {

    public RRMAActionManager(RRMAListUI ui) {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI() {
        // This manager offers no add screen, so the base class receives null here.
        return null;
    }

    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        return getRRMADetailUI(vo);
    }

    public static RRMADetailUI getRRMADetailUI(Object vo) throws ServerActionException {
        if (vo == null) {
            return null;
        }

        // If vo is of any other type, the number stays the empty string and is still sent to the
        // server.
        String rrmaNumber = "";
        if (vo instanceof String) {
            rrmaNumber = vo.toString();
        } else if (vo instanceof RRMAListResult) {
            final RRMAListResult rrmaResult = (RRMAListResult) vo;
            rrmaNumber = rrmaResult.getRrmaNumber();
        } else if (vo instanceof RequestForRMAVO) {
            final RequestForRMAVO rrmaVo = (RequestForRMAVO) vo;
            rrmaNumber = rrmaVo.getRrmaNumber();
        }

        RequestForRMAVO rrma = null;
        // A server miss returns null, which makes this method return null instead of an empty
        // screen.
        rrma = SalesServerActionManager.getInstance().getRRMAById(rrmaNumber);

        if (rrma == null) {
            return null;
        }
        RRMADetailUI detailUI = new RRMADetailUI();
        detailUI.setVO(rrma);

        return detailUI;
    }

    /**
     * Despite its name, rrmaNumber accepts any reference that getRRMADetailUI understands: a
     * String, a list row or a value object.
     */
    public static void showDetailUI(Component parent, Object rrmaNumber) {
        try {
            final RRMADetailUI detailUi = getRRMADetailUI(rrmaNumber);
            if (detailUi != null) {
                AbstractMainUI.getInstance().showTab(detailUi);
            } else {
                CommonUI.showNoData(parent);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
}

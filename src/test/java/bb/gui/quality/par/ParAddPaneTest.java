package bb.gui.quality.par;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartTypeVO;
import bb.common.PreventiveActionRequestVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;
import java.util.Date;

import org.junit.Test;

public class ParAddPaneTest {

	@Test
	public void eachParAddedIsEnteredToday() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartTypeVO type = new PartTypeVO();
			type.setPartType("MFG");
			CompanySettingServerActionManager.getInstance().addPartType(type);
			// the part types are read again as after signing in
			CacheManager.clear();

			// two PARs, as Quality > PAR > Add adds them without a part
			assertTrue(new ParAddPane().add());
			assertTrue(new ParAddPane().add());

			// the entered date that the PAR list and the PAR screen show
			Collection<PreventiveActionRequestVO> pars = QualityServerActionManager.getInstance().findAllPars(0, 30);
			assertEquals(2, pars.size());
			for (PreventiveActionRequestVO par : pars) {
				assertEquals(ClientUtil.getDateLocalString(new Date()), ClientUtil.getDateLocalString(par.getDateEntered()));
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}

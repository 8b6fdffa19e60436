package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.WelcomActivity;

import org.junit.Test;

/** A1 launch and A2 the tab bar. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAsksConsentThenLaterRunsCountDownToTheTabs() {
        host.startLauncher();
        assertNotNull("privacy dialog", host.find("okclick"));
        host.tap("okclick");
        awaitTop(MainActivity.class);
        awaitShown("titlename");

        host.close();
        host = new launcher.Host();
        host.startLauncher();
        assertTrue(host.top() instanceof WelcomActivity);
        assertEquals(null, host.find("okclick"));
        host.advance(3500);
        awaitTop(MainActivity.class);
    }
}

/*
 * Covers launch and the tab bar by starting the app through the launcher: the first-run privacy
 * dialog, declining it, the welcome countdown on later runs, tab switching, the unread-message dot
 * and leaving with two quick back presses. A later run is made by building a new Host, so what the
 * app keeps between runs decides what the second launch shows.
 */
package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.WelcomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        // 3500 ms of simulated time carries the welcome screen through its countdown to the tabs.
        host.advance(3500);
        awaitTop(MainActivity.class);
    }

    @Test
    public void decliningTheTermsClosesTheAppAndAsksAgainNextRun() {
        host.startLauncher();
        host.tap("cancelClick");
        // Declining leaves no activity, and the next run shows the dialog again, so a decline is
        // not kept.
        assertNull(host.top());

        host = new launcher.Host();
        host.startLauncher();
        assertNotNull("privacy dialog again", host.find("okclick"));
        host.back();
        assertNull("back declines too", host.top());
    }

    @Test
    public void tabsSwitchTheMeTabClearsTheUnreadDotAndBackTwiceLeaves() {
        host.startLauncher();
        host.tap("okclick");
        awaitTop(MainActivity.class);
        host.tap("购书");
        awaitShown("booktitle");
        host.tap("我的");
        awaitShown("loginandname2");
        host.tap("视频");
        assertNull(host.find("loginandname2"));

        // two push messages arrive (the push service's part) while the Video tab shows
        host.push("新课上线");
        host.push("新书上架");
        // The unread dot is the second child of the view holding the "我的" tab; two pushes must
        // show it with the count 2.
        TextView dot = (TextView) ((ViewGroup) host.find("我的").getParent()).getChildAt(1);
        await(() -> dot.isShown() && "2".contentEquals(dot.getText()));
        host.tap("我的");
        assertEquals(View.GONE, dot.getVisibility());

        host.back();
        host.run(1200);   // the app times back presses by the real clock
        // With 1200 ms between them, the second press counts as a first press again and the app
        // stays.
        host.back();
        assertTrue("one back a second later stays", host.top() instanceof MainActivity);
        host.back(2);
        assertNull("two in a row leave", host.top());
        // After leaving, no receiver for MESSAGE_RECEIVED_MainACTION may still be registered with
        // the application.
        assertTrue("no receiver of the screen left behind", shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.intentFilter.hasAction(MainActivity.MESSAGE_RECEIVED_MainACTION)));
    }
}

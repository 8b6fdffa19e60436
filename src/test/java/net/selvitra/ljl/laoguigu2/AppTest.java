package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.selvitra.ljl.laoguigu2.UI.activity.PWDLoginActivity;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import launcher.Host;

/**
 * Base of the job tests: the app under Robolectric in the launcher's host, against the backend
 * stand-in on 127.0.0.1 (one server for the run, its state seeded afresh for each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded users: an ordinary user, an admin (rank 3) and a teacher (video type 0, member). */
    protected static final String USER = "13800000001", USER_PWD = "123456";
    protected static final String ADMIN = "13800000002", ADMIN_PWD = "admin888";
    protected static final String TEACHER = "13800000003", TEACHER_PWD = "teach123";

    protected static Backend backend;
    protected Host host;

    @Before
    public void startHost() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("app.server.url", backend.url());
        }
        backend.reset();
        // Each test is a fresh install: the app's preference holder is static, so it is pointed at
        // this run's preferences rather than those of an earlier test.
        Field prefs = SharedPreferencesUtil.LoginUtil.class.getDeclaredField("mSp");
        prefs.setAccessible(true);
        prefs.set(null, RuntimeEnvironment.getApplication().getSharedPreferences("user_state", Context.MODE_PRIVATE));
        host = new Host();
    }

    @After
    public void closeHost() {
        host.close();
    }

    protected Activity open(Class<? extends Activity> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected Activity open(Intent intent) {
        return host.start(intent);
    }

    /** Logs in through the password screen, as the user does. */
    protected void login(String phone, String password) {
        open(PWDLoginActivity.class);
        host.type("phonestr", phone);
        host.type("pwdstr", password);
        host.tap("login");
        await(() -> !(host.top() instanceof PWDLoginActivity));
    }

    protected void await(BooleanSupplier condition) {
        assertTrue("timed out", host.waitFor(condition, 10000));
    }

    protected void awaitTop(Class<? extends Activity> screen) {
        await(() -> screen.isInstance(host.top()));
    }

    protected void awaitShown(String idOrText) {
        await(() -> host.find(idOrText) != null);
    }

    protected String text(String id) {
        View view = host.find(id);
        assertNotNull("no view " + id, view);
        return ((TextView) view).getText().toString();
    }
}

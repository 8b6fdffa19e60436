package net.selvitra.ljl.laoguigu2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.selvitra.ljl.laoguigu2.UI.activity.PWDLoginActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.SQLHelper.SQLSelectLocalVideoManager;
import net.selvitra.ljl.laoguigu2.Util.SQLHelper.SQLVideoPageManager;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import launcher.Host;

/**
 * Base of the job tests: the app under Robolectric in the launcher's host, against the backend
 * stand-in on 127.0.0.1 (one server for the run, its state seeded afresh for each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded users: an ordinary user, an admin (rank 3) and a teacher (video type 1, member). */
    protected static final String USER = "13800000001", USER_PWD = "123456";
    protected static final String ADMIN = "13800000002", ADMIN_PWD = "admin888";
    protected static final String TEACHER = "13800000003", TEACHER_PWD = "teach123";

    protected static Backend backend;
    protected Host host;

    /** ConstantUtil's static fields as the process started with them. */
    private static Map<Field, Object> processStart;

    @Before
    public void startHost() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("app.server.url", backend.url());
        }
        backend.reset();
        newProcess();
        host = new Host();
    }

    /** Each test is a new start of the app's process: its static state as at the first start. */
    private static void newProcess() throws ReflectiveOperationException {
        if (processStart == null) {
            processStart = new HashMap<>();
            for (Field field : ConstantUtil.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    processStart.put(field, field.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> field : processStart.entrySet()) field.getKey().set(null, field.getValue());
        Field preferences = SharedPreferencesUtil.LoginUtil.class.getDeclaredField("mSp");
        preferences.setAccessible(true);
        preferences.set(null, RuntimeEnvironment.getApplication().getSharedPreferences(ConstantUtil.USER_STATE, Context.MODE_PRIVATE));
        // the app's local broadcasts start without the receivers that earlier tests registered, and
        // its database managers without helpers built on an earlier test's files
        for (Class<?> singleton : new Class<?>[] {LocalBroadcastManager.class, SQLVideoPageManager.class, SQLSelectLocalVideoManager.class}) {
            Field instance = singleton.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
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

package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import net.selvitra.ljl.laoguigu2.UI.activity.MainActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Plays the part of Android's system for the app under Robolectric: starts the activities and
 * services the app asks for, keeps the back stack, delivers results, lets the main looper run
 * (its clock following real time), and finds, taps and types into views on the windows shown.
 */
public class Host {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry requester;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    /** The app's requests under way (see below): while any is, the app is not settled. */
    private static final AtomicInteger requests = new AtomicInteger();

    static {
        // Under Android's runtime Retrofit hands a call's callback to the main thread. It tells the
        // runtime by the VM's name, so it is shown Android's while its Platform class loads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // The app's requests run as Rx tasks on worker threads. One the main thread starts counts from
        // then, one a worker starts from its run, until it has handed its answer to the main thread.
        RxJavaPlugins.setScheduleHandler(task -> {
            boolean fromMain = Looper.myLooper() == Looper.getMainLooper();
            if (fromMain) requests.incrementAndGet();
            return () -> {
                boolean onWorker = !fromMain && Looper.myLooper() != Looper.getMainLooper();
                if (onWorker) requests.incrementAndGet();
                try {
                    task.run();
                } finally {
                    if (fromMain || onWorker) requests.decrementAndGet();
                }
            };
        });
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    /** Intents for apps outside this one (dialer, browser, system picker), newest last. */
    public final List<Intent> outside = new ArrayList<>();
    private Entry outsideRequester;
    private int outsideRequestCode = -1;
    private int toastsSeen;
    /** Runtime permission requests answered (the user allows each), newest last. */
    public final List<String> permissionsAsked = new ArrayList<>();
    private ShadowActivity.PermissionsRequest lastAsked;

    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the phone's storage
    }

    /** Starts the launcher activity that the manifest names, as Android does. */
    public Activity startLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(app.getPackageName(), info.activityInfo.name));
        return start(main);
    }

    public Activity start(Intent intent) {
        push(intent, null, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, Entry requester, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.controller.get().isFinishing()) below.controller.pause();
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent), requester, requestCode);
        stack.add(entry);
        entry.controller.setup();
        if (below != null && !below.controller.get().isFinishing()) below.controller.stop();
    }

    /** Handles what the app asked of the system since the last step; true when anything changed. */
    private boolean step() {
        boolean changed = false;
        ShadowApplication shadowApp = shadowOf(app);
        ShadowActivity.IntentForResult started;
        while ((started = shadowApp.getNextStartedActivityForResult()) != null) {
            changed = true;
            Intent intent = started.intent;
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) continue;   // answered below
            Entry requester = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (intent.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                    intent.setComponent(new ComponentName(app.getPackageName(), info.activityInfo.name));
                }
            }
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                outside.add(intent);
                outsideRequester = requester;
                outsideRequestCode = started.requestCode;
            } else {
                push(intent, requester, started.requestCode);
            }
        }
        Activity asking = top();
        ShadowActivity.PermissionsRequest asked = asking == null ? null : shadowOf(asking).getLastRequestedPermission();
        if (asked != null && asked != lastAsked) {
            // The system's permission dialog, where the user allows what the app asks for.
            changed = true;
            lastAsked = asked;
            shadowApp.grantPermissions(asked.requestedPermissions);
            permissionsAsked.add(String.join(", ", asked.requestedPermissions));
            asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        Intent serviceIntent;
        while ((serviceIntent = shadowApp.getNextStartedService()) != null) {
            changed = true;
            startService(serviceIntent);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) continue;
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!activity.isDestroyed()) entry.controller.pause().stop().destroy();
            if (entry.requester != null && entry.requestCode >= 0 && stack.contains(entry.requester)) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(entry.requester.controller.get())
                        .callOnActivityResult(entry.requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            for (Service s : services) {
                if (s.getClass().getName().equals(name)) {
                    s.onStartCommand(intent, 0, 1);
                    return;
                }
            }
            services.add(Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent)
                    .create().startCommand(0, 1).get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the top screen anew from its saved state, as Android does when the phone is turned. */
    public void recreate() {
        stack.get(stack.size() - 1).controller.recreate();
        settle();
    }

    /** Closes every screen and service, as when the app's process ends. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i).controller;
            if (controller.get().isDestroyed()) continue;
            if (i == stack.size() - 1) controller.pause().stop();
            controller.destroy();
        }
        stack.clear();
        for (Service service : services) service.onDestroy();
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A push message as the push service hands it on to the app: the local broadcast it sends. */
    public void push(String message) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra(MainActivity.KEY_MESSAGE, message));
        settle();
    }

    /**
     * WeChat's app answers the app, as it does: it starts the app's entry activity with its answer,
     * a pay answer in wxapi.WXPayEntryActivity and the others in wxapi.WXEntryActivity.
     */
    public Activity weChat(BaseResp answer) {
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String entry = answer.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        String content = "weixin://sendresp?appid=" + ConstantUtil.WXid, weChat = "com.tencent.mm";
        return start(new Intent().setClassName(app, app.getPackageName() + entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", weChat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, weChat)));
    }

    /** Answers the newest request made to an outside app (e.g. the system picture picker). */
    public void answerOutside(int resultCode, Intent data) {
        if (outsideRequester != null && outsideRequestCode >= 0) {
            shadowOf(outsideRequester.controller.get()).callOnActivityResult(outsideRequestCode, resultCode, data);
            outsideRequester = null;
            outsideRequestCode = -1;
        }
        settle();
    }

    /** Lets the app run for the given real time: the main looper's clock follows it. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            tick();
        } while (System.currentTimeMillis() < end);
    }

    private long lastTick = System.currentTimeMillis();

    private boolean tick() {
        long now = System.currentTimeMillis();
        long elapsed = Math.max(0, Math.min(now - lastTick, 200));
        lastTick = now;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(elapsed));
        boolean changed = step();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return changed;
    }

    /** Lets the app run until nothing has happened for a short while and no request is under way (at most a few seconds). */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 5000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requests.get() > 0;
            if (tick() || busy) quietSince = System.currentTimeMillis();
        }
    }

    /** Lets the app run until the condition holds; false when it did not within the time. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            tick();
        }
        return condition.getAsBoolean();
    }

    /** Moves the app's clock on at once, running what falls due (timers, countdowns). */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** The root views of the windows shown: the top activity's, then dialogs and pop-ups above it. */
    public List<View> windows() {
        List<View> result = new ArrayList<>();
        List<View> activityWindows = new ArrayList<>();
        for (Entry entry : stack) {
            Activity activity = entry.controller.get();
            if (activity.getWindow() != null) activityWindows.add(activity.getWindow().peekDecorView());
        }
        if (!activityWindows.isEmpty() && activityWindows.get(activityWindows.size() - 1) != null) {
            result.add(activityWindows.get(activityWindows.size() - 1));
        }
        for (View root : allRootViews()) {
            if (!activityWindows.contains(root) && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()
                    && !belowTop(root.getContext())) {
                result.add(root);
            }
        }
        return result;
    }

    /** True for a dialog or pop-up of an activity that another one covers: Android hides it. */
    private boolean belowTop(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && context != top();
    }

    @SuppressWarnings("unchecked")
    private static List<View> allRootViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view whose id name or text is the given one, top-most window first. */
    public View find(String idOrText) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), idOrText);
            if (found != null) return found;
        }
        return null;
    }

    private View find(View view, String idOrText) {
        if (!view.isShown()) return null;
        if (idOrText.equals(idName(view))
                || view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View need(String idOrText) {
        View view = find(idOrText);
        if (view == null) throw new IllegalArgumentException("no view shown with id or text \"" + idOrText + "\"");
        return view;
    }

    /** Taps the view as a finger would: the view, or the nearest parent that takes the tap. */
    public void tap(String idOrText) {
        View view = need(idOrText);
        while (true) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
            if (view.isClickable() || !(view.getParent() instanceof View)) {   // a view made unclickable takes no tap
                view.performClick();
                break;
            }
            view = (View) view.getParent();
        }
        settle();
    }

    /** Presses and holds the view (a long click), or the nearest parent that takes it. */
    public void hold(String idOrText) {
        View view = need(idOrText);
        while (true) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
                if (listener != null) listener.onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
                break;
            }
            if (view.isLongClickable() || !(view.getParent() instanceof View)) {
                view.performLongClick();
                break;
            }
            view = (View) view.getParent();
        }
        settle();
    }

    /** Swipes up the list or scroll view that is or holds the view by its height, as a finger does. */
    public void scroll(String idOrText) {
        View view = need(idOrText);
        while (!view.canScrollVertically(1) && view.getParent() instanceof View) view = (View) view.getParent();
        if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(view.getHeight());
        else view.scrollBy(0, view.getHeight());
        settle();
    }

    /** Drags a finger down over the view (pull to refresh). */
    public void pull(String idOrText) {
        View view = need(idOrText);
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        for (int i = 0; i <= 21; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 16, action, x, 10 + Math.min(i, 20) * 20, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // No frames are drawn here, so a view animation (the refresh spinner's) never ends by
        // itself: end those the gesture started, as the next frames would.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getAnimation() == null) continue;
                advance(child.getAnimation().getDuration());
                try {
                    java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        settle();
    }

    public void type(String idOrText, String text) {
        View view = need(idOrText);
        if (!(view instanceof TextView)) throw new IllegalArgumentException(idOrText + " takes no text");
        view.requestFocus();
        ((TextView) view).setText(text);
        settle();
    }

    /** The back key, to the top-most window. */
    public void back() {
        back(1);
    }

    /** The back key pressed the given times in a row, quicker than anything the app times. */
    public void back(int presses) {
        List<View> roots = windows();
        if (roots.isEmpty()) return;
        View root = roots.get(roots.size() - 1);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < presses; i++) {
            root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        }
        settle();
    }

    /** Text of the newest toast, or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) text = firstText(toast.getView());
        return text;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    public String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The screen as text: each window's view tree (class, id, text, hidden), then new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        for (View root : windows()) {
            out.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
            print(root, 1, out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(lastToast()).append('\n');
        }
        for (Intent intent : outside) out.append("outside app asked: ").append(intent).append('\n');
        for (String asked : permissionsAsked) out.append("permission asked (allowed): ").append(asked).append('\n');
        permissionsAsked.clear();
        outside.clear();
        return out.toString();
    }

    private void print(View view, int depth, StringBuilder out) {
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof WebView ? ((WebView) view).getUrl() : null;
        boolean printed = id != null || (text != null && text.length() > 0);
        if (printed) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(view.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (text != null && text.length() > 0) out.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (view.getVisibility() != View.VISIBLE) out.append(view.getVisibility() == View.GONE ? " (gone)" : " (hidden)");
            out.append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), printed ? depth + 1 : depth, out);
        }
    }
}

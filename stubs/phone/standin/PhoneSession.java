// Stand-in for the phone that runs the app (Robolectric plays Android): it opens the launcher
// activity named by the manifest as a tap on the app's icon, then follows commands read from
// standard input and prints the screen after each. It allows every permission the manifest asks
// for, plays every sound and video (default tones set), answers picks from its gallery (Gallery),
// and keeps the back stack as a phone does. Nothing of any one app is written here.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {
    /** An activity on the phone's back stack. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Screen requester;
        int requestCode = -1;
        Intent pick;
        int pickCode;
        PermissionsRequest answered;
        boolean resumed, stopped;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private final Map<ScheduledAlarm, Long> dueTimes = new IdentityHashMap<>();
    private int toastsSeen;
    /** The host's real clock when the phone's clock last stood still for the app to act. */
    private long realClockAtStep = System.currentTimeMillis();
    /** The screen goes here; whatever else prints to standard output goes to standard error. */
    private final PrintStream out = System.out;

    @Test
    public void session() throws Exception {
        System.setOut(System.err);
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Every permission the manifest requests is granted at start, with no question shown,
        // whereas Android asks the user at run time for dangerous permissions and the user may
        // deny them.
        if (permissions != null) shadowOf(app).grantPermissions(permissions);
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        // Every sound and video plays (for half a minute); the default tones are set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        for (int type : new int[] {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM}) {
            RingtoneManager.setActualDefaultRingtoneUri(app, type, Uri.parse("content://media/internal/audio/media/" + type));
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        guarded(() -> push(launch, -1));
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            realClockAtStep = System.currentTimeMillis();
            String command = line;
            guarded(() -> command(command.split("\\s+"), command));
            settle();
            print();
        }
        out.flush();
    }

    private interface Action {
        void run() throws Exception;
    }

    /** Runs an action; what it throws is shown as `error:` and the phone goes on. */
    private void guarded(Action action) {
        try {
            action.run();
        } catch (Throwable t) {
            if (t instanceof java.lang.reflect.InvocationTargetException) t = t.getCause();
            String where = "";
            for (Throwable c = t; c != null && where.isEmpty(); c = c.getCause()) {
                for (StackTraceElement e : c.getStackTrace()) {
                    if (!e.getClassName().matches("(java|javax|jdk|sun|android|com\\.android|org\\.robolectric|standin|org\\.junit)\\..*")) {
                        where = " at " + e;
                        break;
                    }
                }
            }
            // An exception that would end the app's process on a phone is only printed here, and
            // the session goes on with the app in whatever state the throw left it.
            out.println("error: " + t + where);
            t.printStackTrace();
        }
    }

    private void command(String[] words, String line) throws Exception {
        Dialog dialog = dialog();
        switch (words[0]) {
            case "wait":
                // Unlike a phone's clock, which runs by itself, the main looper's clock moves only
                // here, in steps of at most 100 ms; settle() between commands runs due work
                // without moving it.
                for (long left = Long.parseLong(words[1]); left > 0; left -= 100) {
                    realClockAtStep = System.currentTimeMillis();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                    Thread.sleep(20);
                    settle();
                }
                break;
            case "tap": {
                View v = view(words[1]);
                if (!v.isShown() || !v.isEnabled()) throw new IllegalStateException(words[1] + " is not shown or not enabled");
                v.performClick();
                break;
            }
            case "type":
                String[] text = line.split("\\s+", 3);
                ((EditText) view(words[1])).setText(text.length > 2 ? text[2] : "");
                break;
            case "item": {
                AdapterView<?> list = (AdapterView<?>) view(words[1]);
                int n = Integer.parseInt(words[2]);
                View row = list.getChildAt(n - list.getFirstVisiblePosition());
                if (row == null) row = list.getAdapter().getView(n, null, list);
                list.performItemClick(row, n, list.getAdapter().getItemId(n));
                break;
            }
            case "swipe": {
                View v = view(words[1]);
                float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                int[][] steps = {{MotionEvent.ACTION_DOWN, 0, 0}, {MotionEvent.ACTION_MOVE, Integer.parseInt(words[2]), Integer.parseInt(words[3])},
                        {MotionEvent.ACTION_UP, Integer.parseInt(words[2]), Integer.parseInt(words[3])}};
                for (int[] s : steps) {
                    MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), s[0], x + s[1], y + s[2], 0);
                    v.dispatchTouchEvent(e);
                    e.recycle();
                }
                break;
            }
            case "pick": {
                Screen top = top();
                if (top == null || top.pick == null) throw new IllegalStateException("no pick is pending");
                File file = new File(line.substring(words[0].length()).trim());
                if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
                Uri base = top.pick.getData();
                Intent result = new Intent().setData(Gallery.add(file.getAbsoluteFile(), base))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                top.pick = null;
                shadowOf(top.activity).callOnActivityResult(top.pickCode, Activity.RESULT_OK, result);
                break;
            }
            case "time": {
                if (!(dialog instanceof TimePickerDialog)) throw new IllegalStateException("no time picker shows");
                ((TimePickerDialog) dialog).updateTime(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            }
            case "back":
                if (dialog != null) {
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else if (top() != null) {
                    top().activity.onBackPressed();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The dialog showing over the top screen, if any. */
    private Dialog dialog() {
        Screen top = top();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && top != null; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top.activity) return d;
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        if (top() == null) throw new IllegalStateException("no app screen shows");
        return top().activity.getWindow().getDecorView();
    }

    private View view(String name) {
        Resources res = app.getResources();
        int id = res.getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = res.getIdentifier(name, "id", "android");
        View v = id == 0 ? null : root().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + name + " here");
        return v;
    }

    /** Lets the app run until it rests: the main looper's due work, started activities, finishes. */
    private void settle() {
        // The app gets at most 50 rounds to come to rest; an app that keeps changing after that is
        // left as it stands, a limit a phone does not have.
        for (int round = 0; round < 50; round++) {
            guarded(() -> shadowOf(Looper.getMainLooper()).idle());
            guarded(this::fireAlarms);
            boolean changed = false;
            for (IntentForResult started; (started = nextStarted()) != null; changed = true) {
                IntentForResult s = started;
                guarded(() -> route(s.intent, s.requestCode));
            }
            for (Screen s : new ArrayList<>(stack)) {
                PermissionsRequest asked = shadowOf(s.activity).getLastRequestedPermission();
                if (asked != null && asked != s.answered) {
                    // the phone's answer: what it allows (all the manifest asks for), no questions
                    s.answered = asked;
                    int[] results = new int[asked.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
                    guarded(() -> s.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results));
                    changed = true;
                }
                if (s.activity.isFinishing() || s.activity.isDestroyed()) {
                    guarded(() -> pop(s));
                    changed = true;
                }
            }
            if (!changed && shadowOf(Looper.getMainLooper()).isIdle()) break;
        }
        guarded(this::layout);
    }

    /** The next activity start the app asked for, with its request code (-1 for none). */
    private static IntentForResult nextStarted() {
        try {
            Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
            next.setAccessible(true);
            return (IntentForResult) next.invoke(shadowOf(ShadowInstrumentation.getInstrumentation()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An intent the app started: this app's activity opens on top; anything else goes outside. */
    private void route(Intent intent, int requestCode) throws Exception {
        // the phone's permission question: answered in settle() from the activity's request
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return;
        ComponentName component = intent.getComponent();
        if (component == null && intent.getPackage() == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r != null) component = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            intent.setComponent(component);
            push(intent, requestCode);
            return;
        }
        // No chooser is shown: the intent inside it is taken as if the user had already chosen,
        // and an intent for another app is only printed as an `opened:` line instead of opening
        // that app.
        Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        // The gallery shows no screen here; the pick stays pending on the top screen until a
        // `pick` command answers it, and a later pick replaces an earlier one.
        if (Intent.ACTION_PICK.equals(shown.getAction()) || Intent.ACTION_GET_CONTENT.equals(shown.getAction())) {
            if (top() != null) {
                top().pick = shown;
                top().pickCode = requestCode;
            }
        }
        StringBuilder line = new StringBuilder("opened: " + shown.getAction());
        if (shown.getData() != null) line.append(' ').append(shown.getData());
        if (shown.getType() != null) line.append(" (").append(shown.getType()).append(')');
        for (String extra : new String[] {Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT}) {
            if (shown.hasExtra(extra)) {
                line.append(" ").append(extra.substring(extra.lastIndexOf('.') + 1).toLowerCase())
                        .append("=\"").append(String.valueOf(shown.getCharSequenceExtra(extra)).replace("\n", "\\n")).append('"');
            }
        }
        out.println(line);
    }

    private void push(Intent intent, int requestCode) throws Exception {
        Screen under = top();
        // Only NEW_TASK together with CLEAR_TASK changes the stack beyond a push; other flags such
        // as CLEAR_TOP or SINGLE_TOP, and the manifest's launch modes, are ignored, so each start
        // adds a new instance, which Android does not always do.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if (under != null && under.resumed) {
            under.controller.pause();
            under.resumed = false;
        }
        Screen s = new Screen();
        s.requester = requestCode >= 0 ? under : null;
        s.requestCode = requestCode;
        s.controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        s.activity = s.controller.get();
        stack.add(s);
        try {
            s.controller.setup();
            s.resumed = true;
        } finally {
            if ((intent.getFlags() & clear) == clear) {
                for (Screen old : new ArrayList<>(stack)) if (old != s) end(old);
            } else if (under != null && stack.contains(under) && !under.stopped) {
                under.controller.stop();
                under.stopped = true;
            }
        }
    }

    /** Takes a finishing screen away; the one under it comes back. */
    private void pop(Screen s) {
        boolean wasTop = s == top();
        if (s.resumed) {
            s.controller.pause();
            s.resumed = false;
        }
        stack.remove(s);
        Screen under = top();
        if (wasTop && under != null) {
            if (under.stopped) {
                under.controller.restart();
                under.stopped = false;
            }
            if (s.requester == under) {
                shadowOf(under.activity).callOnActivityResult(s.requestCode,
                        shadowOf(s.activity).getResultCode(), shadowOf(s.activity).getResultIntent());
            }
            under.controller.resume();
            under.resumed = true;
        }
        end(s);
    }

    private void end(Screen s) {
        stack.remove(s);
        if (s.resumed) s.controller.pause();
        if (!s.stopped) s.controller.stop();
        if (!s.activity.isDestroyed()) s.controller.destroy();
        s.resumed = false;
        s.stopped = true;
    }

    /** Sends the alarms that are due by the phone's clock, and takes them away. */
    private void fireAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (due(alarm) <= SystemClock.elapsedRealtime()) alarms.fireAlarm(alarm);
        }
    }

    /**
     * When an alarm is due on the phone's (Robolectric's) clock. The app set a wall-clock (RTC)
     * alarm from System.currentTimeMillis(), which outside the framework is the host's real clock:
     * the time left is taken from the real clock at the start of the step the app set it in, and
     * counted on the phone's clock.
     */
    private long due(ScheduledAlarm alarm) {
        return dueTimes.computeIfAbsent(alarm, a -> a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP
                ? SystemClock.elapsedRealtime() + a.getTriggerAtMs() - realClockAtStep : a.getTriggerAtMs());
    }

    /** Lays the top window out to the screen's size when it still needs it. */
    private void layout() {
        if (top() == null) return;
        View root = root();
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            android.util.DisplayMetrics m = app.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, m.widthPixels, m.heightPixels);
        }
    }

    private void print() {
        Screen top = top();
        out.println("== " + (top == null ? "(home screen)" : top.activity.getClass().getSimpleName()));
        if (top != null) printViews(top.activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.println("toast: " + field(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            CharSequence title = shadowOf(dialog).getTitle();
            out.println("dialog: " + name(dialog.getClass()) + (title == null || title.length() == 0 ? "" : " \"" + title + "\""));
            printViews(dialog.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        }
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        for (ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            out.println("alarm: in " + (due(a) - SystemClock.elapsedRealtime()) + " ms");
        }
    }

    private void printViews(View v, String indent) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getId() > 0 && v.getId() != android.R.id.content && v.isShown()) {
            String name = null;
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                // an id made at run time has no name to show
            }
            if (name != null) {
                String text = v instanceof TextView ? " \"" + String.valueOf(((TextView) v).getText()).replace("\n", "\\n") + "\"" : "";
                out.println(indent + name + " " + name(v.getClass()) + text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printViews(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    private static String name(Class<?> c) {
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
        return c.getSimpleName();
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            return "?";
        }
    }
}

/*
 * Exercises the fake-call setup flow. It covers the call home screen, adding a contact with a
 * picked image and video, the instant and scheduled contact lists, and the seconds and
 * set-schedule screens that arm an alarm. setUp registers Picks as the gallery under the authority
 * picks.test, and pick answers each picker with a content URI into it, so the add screen resolves
 * real files written to the cache folder. The tests write and read contacts through a
 * ContactDatabase on the application context. tap carries a list row into the screen it opens, and
 * assertCallSet checks the alarm, toast and finish that both call screens share.
 */
package com.dorsavio.girlfriends.livecallmodul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavio.girlfriends.prankchat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;

import unnamed.AdConfig;
import unnamed.Contact;
import unnamed.ContactDatabase;
import unnamed.InterstitialAds;

/** Call home, the add screen, both lists, the seconds and set-schedule screens. */
@RunWith(RobolectricTestRunner.class)
public class CallSetupTest {

    /** A gallery: content://picks.test/<file path> has that path in `_data` (no row for no file) and opens that file. */
    public static class Picks extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The URI's path is read as a file path. The cursor has its single _data column, plus a
         * row only if the file exists, so a missing file gives an empty cursor, as a gallery with
         * no match would.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            if (new File(uri.getPath()).exists()) c.addRow(new Object[]{uri.getPath()});
            return c;
        }
        /**
         * Opens the file read-only, and a missing file throws FileNotFoundException.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The remaining operations are not used by the picks, so they return null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Puts the static ad state back to not requested, not loading and all counts zero, so each
     * test starts from the same ad state. IncomingCallTest calls it too.
     */
    static void resetAds() {
        InterstitialAds.facebookRequested = InterstitialAds.adMobRequested = false;
        InterstitialAds.facebookLoading = InterstitialAds.adMobLoading = false;
        AdConfig.showCount = AdConfig.facebookStep = AdConfig.adMobStep = 0;
    }

    /**
     * The real files the gallery hands out: a small PNG and an empty clip.
     */
    private File image;
    private File video;
    private ContactDatabase db;

    @Before
    public void setUp() throws IOException {
        resetAds();
        // Registers Picks for picks.test so the content URIs built in pick resolve to it.
        Robolectric.setupContentProvider(Picks.class, "picks.test");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        image = new File(dir, "face.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 6x4 PNG. Its width of 6 is what the tests later read from a drawable to confirm
            // this file was loaded.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        video = new File(dir, "clip.mp4");
        // An empty file: it exists and has a gallery row, but contains nothing to decode.
        new FileOutputStream(video).close();
        // Opened on the same application context as the screens, so the tests can seed contacts
        // and read back what was saved.
        db = new ContactDatabase(RuntimeEnvironment.getApplication());
    }

    /** Clicks a picker, checks its request code and answers with the file as a gallery would. */
    private static void pick(Activity a, int id, int requestCode, File file) {
        a.findViewById(id).performClick();
        // A picker started for result also lands in the plain started-activity queue. It is
        // drained here so later getNextStartedActivity checks see only what comes afterwards.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        assertEquals(requestCode, asked.requestCode);
        Uri uri = Uri.parse("content://picks.test" + file.getAbsolutePath());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps a list row and builds the screen it opens from the list's intent. */
    private static <T extends Activity> T tap(Activity listScreen, int position, Class<T> next) {
        ListView list = listScreen.findViewById(R.id.listView1);
        // getView builds the row view the click reports, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Builds the target from the exact intent the list sent, so its extras reach the new
        // screen.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Glide decodes off the main thread: runs the main looper until its result has come back. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 s, and stops as
        // soon as done holds. On timeout it returns quietly, so callers assert the outcome
        // afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(Activity listScreen, int position, int textId) {
        ListView list = listScreen.findViewById(R.id.listView1);
        // Each call builds a fresh row view from the adapter and reads the text view with textId
        // from it.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks videoCall; checks the alarm time, the toast and that the screen leaves; returns the alarm. */
    private static ShadowAlarmManager.ScheduledAlarm assertCallSet(Activity screen, int seconds) {
        // The alarm must fall within the click's start and end times plus the delay. For example,
        // 27 seconds clicked between t and t' gives triggerAtTime in [t+27000, t'+27000].
        long before = System.currentTimeMillis();
        screen.findViewById(R.id.videoCall).performClick();
        long after = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) screen.getSystemService(Activity.ALARM_SERVICE)).getNextScheduledAlarm();
        // RTC_WAKEUP means the alarm is set in wall-clock time and wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(before + seconds * 1000L <= alarm.triggerAtTime && alarm.triggerAtTime <= after + seconds * 1000L);
        assertEquals("Call set in " + seconds + " seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        return alarm;
    }

    @Test
    public void callHomeOpensInstantListScheduledListAndAddScreenAndBackCloses() {
        ActivityMain2 home = Robolectric.buildActivity(ActivityMain2.class).setup().get();
        // Parallel arrays: the button at each index must open the screen at the same index.
        int[] ids = {R.id.call_list, R.id.schedulecall, R.id.add_contact};
        Class<?>[] opens = {ActivityInstantCall.class, ActivityScheduleCall.class, ActivityAdd_Person.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.back).performClick();
        assertTrue(home.isFinishing());
    }

    /** Regression: the storage request's own code reaches the denial branch. */
    @Test
    public void denyingTheStorageRequestSaysNoPermissionsGrantingSaysNothing() {
        ActivityMain2 home = Robolectric.buildActivity(ActivityMain2.class).setup().get();
        // The permission request the home screen makes when created. Its own request code is fed
        // back below.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();

        // A granted answer shows no toast.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No Permissions ", ShadowToast.getTextOfLatestToast());

        // Once every requested permission is granted, a freshly built home screen requests
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        assertNull(shadowOf(Robolectric.buildActivity(ActivityMain2.class).setup().get()).getLastRequestedPermission());
    }

    @Test
    public void contactWithPickedImageAndVideoIsSavedAndShownInTheInstantList() throws InterruptedException {
        ActivityAdd_Person add = Robolectric.buildActivity(ActivityAdd_Person.class).setup().get();
        type(add, R.id.nameEdit, "Mia");
        type(add, R.id.phoneEdit, "555 0101");

        // The image picker uses request code 77, and a drawable width of 6 shows the picked PNG is
        // on screen.
        pick(add, R.id.txtImage, 77, image);
        ImageView userPic = add.findViewById(R.id.userPic);
        assertEquals(6, userPic.getDrawable().getIntrinsicWidth());
        assertEquals("Change Image", text(add, R.id.txtImage));
        // The video picker uses request code 7, reached here through the video image view rather
        // than its text.
        pick(add, R.id.videoImageView, 7, video);
        ImageView videoView = add.findViewById(R.id.videoImageView);
        // The frame loads asynchronously, so this waits until the drawable is no longer the
        // placeholder resource.
        idleUntil(() -> shadowOf(videoView.getDrawable()).getCreatedFromResId() != R.drawable.add_person_video_ic);
        assertTrue(videoView.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(R.drawable.add_person_video_ic, shadowOf(videoView.getDrawable()).getCreatedFromResId()); // what Glide read from the file
        assertEquals(10, videoView.getPaddingTop()); // the failure callback did not run
        assertEquals("Change Video", text(add, R.id.txtVideo));

        // Done saves the contact and opens the instant list.
        add.findViewById(R.id.done).performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(ActivityInstantCall.class.getName(), next.getComponent().getClassName());
        Contact saved = db.getAllContacts().get(0);
        // Joining both paths checks the saved image and video in one assertion.
        assertEquals(image.getAbsolutePath() + video.getAbsolutePath(), saved.getImagePath() + saved.getVideoPath());
        Activity list = Robolectric.buildActivity(ActivityInstantCall.class, next).setup().get();
        // Each row shows the name as text1 and the number as text2.
        assertEquals("Mia", row(list, 0, android.R.id.text1));
        assertEquals("555 0101", row(list, 0, android.R.id.text2));
    }

    @Test
    public void doneAsksForNameNumberVideoThenImageInThatOrderAndSavesNothing() {
        ActivityAdd_Person add = Robolectric.buildActivity(ActivityAdd_Person.class).setup().get();
        View done = add.findViewById(R.id.done);

        // Each click stops at the first missing field, so filling them one by one walks the toasts
        // in order.
        done.performClick();
        assertEquals("Please Add Name!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.nameEdit, "Mia");
        done.performClick();
        assertEquals("Please Add Number!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phoneEdit, "555 0101");
        done.performClick();
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        // A file with no gallery row is rejected with a toast and leaves the video unset, so done
        // asks for a video again.
        pick(add, R.id.txtVideo, 7, new File(video.getParent(), "gone.mp4")); // the gallery has no row for it
        assertEquals("Please Choose Video", ShadowToast.getTextOfLatestToast());
        done.performClick();
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.txtVideo, 7, video);
        done.performClick();
        assertEquals("Please Add Image!", ShadowToast.getTextOfLatestToast());

        // No check passed, so no screen was opened and no contact was written.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertTrue(db.getAllContacts().isEmpty());
    }

    @Test
    public void videoWithNoReadableFrameShowsThePlaceholder() throws InterruptedException {
        ActivityAdd_Person add = Robolectric.buildActivity(ActivityAdd_Person.class).setup().get();
        ImageView videoView = add.findViewById(R.id.videoImageView);
        videoView.setImageDrawable(null); // the layout's art is the placeholder: the pick must put it back

        pick(add, R.id.txtVideo, 7, video.getParentFile()); // a folder: nothing can be read from it
        // 30 is the top padding the failure path sets, against 10 when a frame loads.
        idleUntil(() -> videoView.getPaddingTop() == 30);

        assertEquals(30, videoView.getPaddingTop());
        assertNotNull(videoView.getDrawable());
        assertEquals(R.drawable.add_person_video_ic, shadowOf(videoView.getDrawable()).getCreatedFromResId());
        assertEquals("Change Video", text(add, R.id.txtVideo));
    }

    @Test
    public void instantListShowsContactsInOrderOpensTheTappedOneAndReloadsOnReturn() {
        // Ann's files do not exist; only Bea's are real, and Bea is the row tapped below.
        db.addPerson(new Contact("Ann", "111", "/a.png", "/a.mp4"));
        db.addPerson(new Contact("Bea", "222", image.getAbsolutePath(), video.getAbsolutePath()));
        ActivityController<ActivityInstantCall> c = Robolectric.buildActivity(ActivityInstantCall.class).setup();

        assertEquals(View.GONE, c.get().findViewById(R.id.txtNoFound).getVisibility());
        assertEquals("Ann", row(c.get(), 0, android.R.id.text1));
        assertEquals("222", row(c.get(), 1, android.R.id.text2));
        // Row 1 is Bea, the second contact added.
        ActivitySeconds seconds = tap(c.get(), 1, ActivitySeconds.class);
        assertEquals("Bea", text(seconds, R.id.sname));
        assertEquals("222", text(seconds, R.id.snumber));
        // A width of 6 shows the seconds screen loaded Bea's saved PNG.
        assertEquals(6, ((ImageView) seconds.findViewById(R.id.user)).getDrawable().getIntrinsicWidth());
        assertEquals(video.getAbsolutePath(), seconds.getIntent().getStringExtra("videoPath"));

        // The list is stopped, a contact is added, and the list is restarted. Cat then shows as
        // the third row, proving the list reloads on return.
        c.pause().stop();
        db.addPerson(new Contact("Cat", "333", "/c.png", "/c.mp4"));
        c.restart().start().resume();
        assertEquals("Cat", row(c.get(), 2, android.R.id.text1));
    }

    @Test
    public void secondsBarSetsTheDelayAndTheAlarmThenRingsTheContactThroughTheReceiver() throws Exception {
        db.addPerson(new Contact("Bea", "222", image.getAbsolutePath(), "/b.mp4"));
        ActivitySeconds seconds = tap(Robolectric.buildActivity(ActivityInstantCall.class).setup().get(), 0, ActivitySeconds.class);
        View bar = seconds.findViewById(R.id.seekBar1);
        int progress = 25; // a touch at 3 o'clock is a quarter turn of the bar's 0..100
        // Down and up at the right edge, mid-height, the 3 o'clock point of the round bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
        // The seconds shown are progress plus 2, so 25 gives 27.
        assertEquals(String.valueOf(progress + 2), text(seconds, R.id.sec));

        ShadowAlarmManager.ScheduledAlarm alarm = assertCallSet(seconds, progress + 2);
        // Nothing rings until the alarm fires.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Sending the alarm's PendingIntent delivers it. After the looper idles, the ringing
        // screen has been started from the application.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityFakeRinger.class.getName(), ringing.getComponent().getClassName());
        assertEquals("Bea", ringing.getStringExtra(ContactDatabase.KEY_NAME));
        assertEquals("222", ringing.getStringExtra(ContactDatabase.KEY_NUMBER));
        assertEquals("/b.mp4", ringing.getStringExtra("videoPath"));
    }

    @Test
    public void setScheduleShowsPhotoAndThePicked24HourTimeThenSetsTheUntouchedDelay() throws Exception {
        db.addPerson(new Contact("Bea", "222", image.getAbsolutePath(), "/b.mp4"));
        ActivitySet_Schedule schedule = tap(Robolectric.buildActivity(ActivityScheduleCall.class).setup().get(), 0, ActivitySet_Schedule.class);
        assertEquals("Bea", text(schedule, R.id.sname));
        assertEquals(6, ((ImageView) schedule.findViewById(R.id.userrpo)).getDrawable().getIntrinsicWidth());

        // The time button opens a 24-hour time picker dialog.
        schedule.findViewById(R.id.timeBtn).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(((ShadowTimePickerDialog) shadowOf(picker)).getIs24HourView());
        picker.updateTime(17, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Calendar shown = Calendar.getInstance();
        // The button text is parsed back in the default date-time format to check the date and
        // time it shows.
        shown.setTime(DateFormat.getDateTimeInstance().parse(text(schedule, R.id.timeBtn)));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), shown.get(Calendar.DAY_OF_YEAR));
        // Compares minutes of the day: 17*60 + 45 = 1065.
        assertEquals(17 * 60 + 45, shown.get(Calendar.HOUR_OF_DAY) * 60 + shown.get(Calendar.MINUTE));

        // The delay is whatever the untouched seconds label shows, read back rather than fixed.
        ShadowAlarmManager.ScheduledAlarm alarm = assertCallSet(schedule, Integer.parseInt(text(schedule, R.id.sec)));
        // The alarm's saved intent carries the tapped contact's name.
        assertEquals("Bea", shadowOf(alarm.operation).getSavedIntent().getStringExtra(ContactDatabase.KEY_NAME));
    }

    @Test
    public void aCallSetOnEitherScreenReplacesThePendingOneWithItsOwnContact() throws Exception {
        db.addPerson(new Contact("Ann", "111", image.getAbsolutePath(), "/a.mp4"));
        db.addPerson(new Contact("Bea", "222", image.getAbsolutePath(), "/b.mp4"));
        String[] caller = {"Ann", "Bea", "Ann"}; // seconds screen, set-schedule screen, seconds screen
        for (int i = 0; i < caller.length; i++) {
            // Round 1 taps row 1 (Bea) of the scheduled list; rounds 0 and 2 tap row 0 (Ann) of
            // the instant list.
            Activity screen = i == 1
                    ? tap(Robolectric.buildActivity(ActivityScheduleCall.class).setup().get(), 1, ActivitySet_Schedule.class)
                    : tap(Robolectric.buildActivity(ActivityInstantCall.class).setup().get(), 0, ActivitySeconds.class);
            ShadowAlarmManager.ScheduledAlarm alarm = assertCallSet(screen, Integer.parseInt(text(screen, R.id.sec)));
            // Each round's alarm must name that round's contact.
            assertEquals(caller[i], shadowOf(alarm.operation).getSavedIntent().getStringExtra(ContactDatabase.KEY_NAME));
        }
    }

    /** Deletes the tapped contact on the screen each list opens; returns the list, resumed. */
    private Activity deleteFrom(Class<? extends Activity> listClass, int position) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(listClass).setup();
        // The instant list opens the seconds screen, and the scheduled list opens the set-schedule
        // screen.
        Class<? extends Activity> opens = listClass == ActivityInstantCall.class ? ActivitySeconds.class : ActivitySet_Schedule.class;
        Activity screen = tap(c.get(), position, opens);
        // The list is paused and stopped as it would be behind the opened screen. It is brought
        // back after the delete so its reload shows the result.
        c.pause().stop();
        screen.findViewById(R.id.delete).performClick();
        assertTrue(screen.isFinishing());
        return c.restart().start().resume().get();
    }

    @Test
    public void deleteOnEitherScreenRemovesThatContactFromItsList() {
        // Ann stays for both rounds, while each round adds Cat as row 1 and deletes it.
        db.addPerson(new Contact("Ann", "111", "/a.png", "/a.mp4"));
        for (Class<? extends Activity> listClass : new Class[]{ActivityInstantCall.class, ActivityScheduleCall.class}) {
            db.addPerson(new Contact("Cat", "333", image.getAbsolutePath(), "/c.mp4"));
            Activity list = deleteFrom(listClass, 1);
            // The message names the list class, so a failure shows which round broke.
            assertEquals(listClass.getSimpleName(), 1, ((ListView) list.findViewById(R.id.listView1)).getAdapter().getCount());
            assertEquals("Ann", row(list, 0, android.R.id.text1));
        }
    }

    @Test
    public void bothListsShowNoFoundInsteadOfTheListWhenThereIsNoContact() {
        for (Class<? extends Activity> listClass : new Class[]{ActivityInstantCall.class, ActivityScheduleCall.class}) {
            // With no contacts stored, the no-found text is visible and the list view is gone.
            Activity empty = Robolectric.buildActivity(listClass).setup().get();
            assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoFound).getVisibility());
            assertEquals(View.GONE, empty.findViewById(R.id.listView1).getVisibility());
        }
    }
}

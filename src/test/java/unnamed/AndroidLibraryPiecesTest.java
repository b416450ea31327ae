/*
 * Checks small platform helpers against Robolectric services: touch-exploration listeners on
 * AccessibilityManager, start and end margins, and two binder proxies. The proxies are pointed at
 * a local Binder, Loader. It records each transaction's code and reads the parcel back by a format
 * string, so each test can compare what a proxy wrote, in order, against what it expected. A test
 * sets Loader's format and answerModule before a call, since they decide how the next parcel is
 * read and what the reply carries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidLibraryPiecesTest {
    /**
     * The interface tokens each proxy must write first; enforceInterface in Loader rejects a
     * parcel that carries any other.
     */
    private static final String V1 = "com.google.android.gms.dynamite.IDynamiteLoader";
    private static final String V2 = "com.google.android.gms.dynamite.IDynamiteLoaderV2";

    /**
     * The loader service: checks the interface token, reads the arguments as the format says
     * (b binder, s string, i int), and answers 42 or, when asked to, the module binder.
     */
    private static final class Loader extends Binder {
        final String descriptor;
        /**
         * Read anew on every transaction, so a test may change it between calls; any letter other
         * than b or s is read as an int.
         */
        String format;
        final IBinder module = new Binder();
        boolean answerModule;
        int code;
        /**
         * What the last transaction read, in order, followed by the count of bytes left unread.
         */
        List<Object> args;

        Loader(String descriptor, String format) {
            this.descriptor = descriptor;
            this.format = format;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            data.enforceInterface(descriptor);
            args = new ArrayList<>();
            for (char c : format.toCharArray()) {
                args.add(c == 'b' ? data.readStrongBinder() : c == 's' ? data.readString() : (Object) data.readInt());
            }
            // Appending the unread byte count lets expect demand 0, which fails if a proxy wrote
            // more than the format reads.
            args.add(data.dataAvail());
            // The reply starts with the no-exception header, followed by either 42 or the module
            // binder.
            reply.writeNoException();
            if (answerModule) reply.writeStrongBinder(module);
            else reply.writeInt(42);
            return true;
        }

        /**
         * Passes only when the last transaction used this code and read exactly these arguments,
         * with nothing left unread; a boolean argument is expected as the int 1 or 0.
         */
        void expect(int code, Object... args) {
            assertEquals(code, this.code);
            List<Object> expected = new ArrayList<>(Arrays.asList(args));
            expected.add(0);
            assertEquals(expected, this.args);
        }
    }

    @Test
    public void touchStateListenersAreMatchedByTheListenerTheyWrap() {
        AccessibilityManager manager = (AccessibilityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<Boolean> heard = new ArrayList<>();
        AccessibilityCompat.TouchStateListener listener = heard::add;
        // A null listener is refused with false.
        assertFalse(AccessibilityCompat.addTouchStateListener(manager, null));
        assertTrue(AccessibilityCompat.addTouchStateListener(manager, listener));
        // Turning touch exploration on while the listener is registered must reach it once, with
        // true.
        shadowOf(manager).setTouchExplorationEnabled(true);
        assertTrue(AccessibilityCompat.removeTouchStateListener(manager, listener));
        // A second removal finds nothing and answers false, and the later switch to false is not
        // heard, so heard ends as [true].
        assertFalse(AccessibilityCompat.removeTouchStateListener(manager, listener));
        shadowOf(manager).setTouchExplorationEnabled(false);
        assertEquals(Arrays.asList(true), heard);
    }

    @Test
    public void marginCompatReadsStartAndEndNotLeftAndRight() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(1, 1);
        // Left and right hold other values, so getting 7 and 8 back shows that the helpers read
        // the start and end margins.
        params.leftMargin = 1;
        params.rightMargin = 2;
        params.setMarginStart(7);
        params.setMarginEnd(8);
        assertEquals(7, LayoutParamsCompat.getMarginStartCompat(params));
        assertEquals(8, LayoutParamsCompat.getMarginEndCompat(params));
    }

    @Test
    public void dynamiteLoaderProxyWritesItsArgumentsInOrderUnderEachCallsCode() throws Exception {
        IBinder context = new Binder();
        // The lambda hands back the context binder, which the proxy writes as its first argument.
        ObjectWrapper wrapper = () -> context;
        // An empty format means getVersion must send no arguments at all; it goes out under code
        // 6.
        Loader loader = new Loader(V1, "");
        DynamiteLoaderProxy proxy = new DynamiteLoaderProxy(loader);
        assertEquals(42, proxy.getVersion());
        loader.expect(6);
        loader.format = "bsi";
        assertEquals(42, proxy.queryRemoteVersion(wrapper, "m", true));
        // true arrives as the int 1; the false in the next call arrives as 0.
        loader.expect(3, context, "m", 1);
        assertEquals(42, proxy.queryLocalVersion(wrapper, "m", false));
        loader.expect(5, context, "m", 0);
        // From here on the reply holds the module binder, and the result's asBinder must be that
        // very object.
        loader.answerModule = true;
        assertSame(loader.module, proxy.loadModule(wrapper, "m", 9).asBinder());
        loader.expect(2, context, "m", 9);
        assertSame(loader.module, proxy.createModule(wrapper, "m", 8).asBinder());
        loader.expect(4, context, "m", 8);
    }

    @Test
    public void dynamiteLoaderProxy2WritesItsArgumentsInOrderUnderEachCallsCode() throws Exception {
        IBinder context = new Binder(), extra = new Binder();
        // Format bsib: the wrapped context, the name, an int, then the second wrapper's binder.
        Loader loader = new Loader(V2, "bsib");
        loader.answerModule = true;
        DynamiteLoaderProxy2 proxy = new DynamiteLoaderProxy2(loader);
        // loadModuleContext goes out under code 3 and loadModule under code 2, each with the extra
        // binder written last.
        assertSame(loader.module, proxy.loadModuleContext(() -> context, "m", 3, () -> extra).asBinder());
        loader.expect(3, context, "m", 3, extra);
        assertSame(loader.module, proxy.loadModule(() -> context, "m", 4, () -> extra).asBinder());
        loader.expect(2, context, "m", 4, extra);
    }
}

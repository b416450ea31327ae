/*
 * Checks what native ad containers hold on screens where no ad loads, under Robolectric with every
 * request ending in no fill. Two end states are compared: the AdMob template layout with both
 * templates hidden, or a lone loading view. The last two tests call NativeAdLoader directly on a
 * container that already holds a view. They show that old content is replaced, and when the
 * placeholder image is hidden or shown as the Facebook and then the AdMob failures arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dorsavio.girlfriends.advice.MenuActivity;
import com.dorsavio.girlfriends.basic.StartActivity;
import com.dorsavio.girlfriends.livecallmodul.ActivityInstantCall;
import com.dorsavio.girlfriends.prankchat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every ad request of the stand-in SDKs ends in "no fill", so these are the screens with no ad. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    /** The container holds just the AdMob template layout, with both templates hidden. */
    private static void assertHiddenTemplates(ViewGroup container) {
        // Exactly one child: the template layout alone, with nothing left beside it.
        assertEquals(1, container.getChildCount());
        View layout = container.getChildAt(0);
        assertEquals(View.GONE, layout.findViewById(R.id.my_template_large).getVisibility());
        assertEquals(View.GONE, layout.findViewById(R.id.my_template_small).getVisibility());
    }

    private static void assertOnlyLoadingView(ViewGroup container) {
        assertEquals(1, container.getChildCount());
        // A fresh LoadingViewBuilder view is built only to learn its class, which the container's
        // sole child must match exactly.
        assertSame(new LoadingViewBuilder().build(container.getContext()).getClass(), container.getChildAt(0).getClass());
    }

    private static FrameLayout containerWithOldView(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        // The extra child lets a test see that loading replaces old content.
        container.addView(new View(activity));
        return container;
    }

    @Test
    public void startScreenShowsHiddenTemplatesAndItsImageWhenNoAdLoads() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertHiddenTemplates(start.findViewById(R.id.MainContainer));
        // With no ad, the start screen shows its image.
        assertEquals(View.VISIBLE, start.findViewById(R.id.image_sqaure).getVisibility());
    }

    @Test
    public void menuLeavesHiddenTemplatesInBothContainers() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertHiddenTemplates(menu.findViewById(R.id.MainContainer));
        // The menu has two containers, and both end the same way.
        assertHiddenTemplates(menu.findViewById(R.id.MainContainer1));
    }

    @Test
    public void listScreenKeepsTheLoadingViewAndHidesItsImageWhenNoAdLoads() {
        ActivityInstantCall list = Robolectric.buildActivity(ActivityInstantCall.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // This list screen keeps its loading view and hides its image instead.
        assertOnlyLoadingView(list.findViewById(R.id.MainContainer));
        assertEquals(View.GONE, list.findViewById(R.id.img_square).getVisibility());
    }

    @Test
    public void fallbackImageComesBackOnlyOnceAdMobHasFailedToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = containerWithOldView(activity);
        ImageView placeholder = new ImageView(activity);
        // Starts hidden so the test can see the moment it becomes visible.
        placeholder.setVisibility(View.GONE);

        NativeAdLoader.loadNativeAdWithFallback(activity, container, placeholder);
        shadowOf(Looper.getMainLooper()).runOneTask(); // Facebook's "no fill"
        // After only Facebook's failure the templates are already in place, but the image stays
        // hidden.
        assertHiddenTemplates(container);
        assertEquals(View.GONE, placeholder.getVisibility());

        shadowOf(Looper.getMainLooper()).idle(); // AdMob's "no fill"
        assertHiddenTemplates(container);
        // Once AdMob fails too, the image is shown.
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void bannerShowsTheLoadingViewAtOnceInPlaceOfOldContentAndImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = containerWithOldView(activity);
        ImageView placeholder = new ImageView(activity);

        // No looper run: the loading view and the hidden image are there as soon as the call
        // returns.
        NativeAdLoader.loadNativeBannerAd(activity, container, placeholder);

        assertOnlyLoadingView(container);
        assertEquals(View.GONE, placeholder.getVisibility());
    }
}

/*
 * Robolectric tests of the support helpers. They cover nested scroll dispatch split by scroll type
 * between a platform-only parent and a typed parent, tag properties that report changes, the
 * identity insets listener, and image content committed from an input method reaching a view's
 * receive-content listener.
 */
package app.support;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;

import app.response.ContentInfoHolder;
import app.response.FragmentResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class SupportViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Takes only the platform calls: accepts every scroll, consumes 30 of each pre-scroll. */
    static final class PlatformParent extends ViewGroup {
        /**
         * The child through which the scroll reached this parent; the test checks that it is
         * inner.
         */
        View startedBy;
        PlatformParent(Context context) { super(context); }
        @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
        @Override public boolean onStartNestedScroll(View child, View target, int axes) {
            startedBy = child;
            return true;
        }
        /**
         * Takes 30 of the vertical distance whatever was asked, so a pre-scroll of 50 reports
         * consumed {0, 30}.
         */
        @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) { consumed[1] = 30; }
    }

    /** Takes a type and accepts only type 1. */
    static final class TypedParent extends ViewGroup implements ScrollParentWithType {
        /**
         * Last vertical unconsumed distance passed to the typed onNestedScroll.
         */
        int dyUnconsumed;
        TypedParent(Context context) { super(context); }
        @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
        /**
         * Refusing type 0 makes a touch scroll pass this parent and go on up to outer.
         */
        @Override public boolean onStartNestedScroll(View child, View target, int axes, int type) { return type == 1; }
        @Override public void onNestedScrollAccepted(View child, View target, int axes, int type) {}
        @Override public void onStopNestedScroll(View target, int type) {}
        @Override public void onNestedScroll(View target, int dxC, int dyC, int dxU, int dyU, int type) { dyUnconsumed = dyU; }
        @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {}
    }

    @Test
    public void nestedScrollLinksDispatchesAndStops() {
        PlatformParent outer = new PlatformParent(context);
        TypedParent inner = new TypedParent(context);
        View view = new View(context);
        outer.addView(inner);
        inner.addView(view);
        // The helper dispatches for view, looking up through inner and then outer; it must be
        // enabled before anything dispatches.
        NestedScrollHelper helper = new NestedScrollHelper(view);
        helper.setNestedScrollingEnabled(true);

        // Axis 2 is vertical. Inner refuses type 0, and outer accepts it through the platform
        // call; inner accepts type 1, so each type keeps its own parent.
        assertTrue(helper.startNestedScroll(2, 0));
        assertTrue(helper.startNestedScroll(2, 1));
        assertSame(outer, helper.getParentForType(0));
        assertSame(inner, outer.startedBy);
        assertSame(inner, helper.getParentForType(1));

        int[] consumed = new int[2];
        // Type 0 goes to outer, which takes 30 of the 50, so the call returns true.
        assertTrue(helper.dispatchNestedPreScroll(0, 50, consumed, null, 0));
        assertArrayEquals(new int[] {0, 30}, consumed);
        consumed = new int[2];
        // Type 1 goes to inner with 30 unconsumed. Inner is not a ScrollParentWithConsumed, so the
        // helper itself adds the unconsumed 0 and 30 into consumed.
        assertTrue(helper.dispatchNestedScroll(0, 20, 0, 30, null, 1, consumed));
        assertEquals(30, inner.dyUnconsumed);
        assertArrayEquals(new int[] {0, 30}, consumed);

        // Stopping each type clears that type's parent, so both are gone afterwards.
        helper.stopNestedScroll(1);
        helper.stopNestedScroll(0);
        assertFalse(helper.hasNestedScrollingParent(0) || helper.hasNestedScrollingParent(1));

        helper.startNestedScroll(2, 0);
        // Disabling after a start makes dispatch return false and leave consumed untouched.
        helper.setNestedScrollingEnabled(false);
        consumed = new int[2];
        assertFalse(helper.dispatchNestedPreScroll(0, 50, consumed, null, 0));
        assertArrayEquals(new int[2], consumed);
    }

    @Test
    public void tagsSetAndReadTheViewValueAndTellAChange() {
        View view = new View(context);
        PaneTitleTag title = new PaneTitleTag(CharSequence.class);
        // The first set changes the value, so it returns true and the platform pane title reads it
        // back.
        assertTrue(title.set(view, "Pane"));
        assertEquals("Pane", view.getAccessibilityPaneTitle().toString());
        // A different CharSequence with the same text counts as unchanged.
        assertFalse(title.set(view, new StringBuilder("Pane")));

        ScreenReaderFocusableTag focusable = new ScreenReaderFocusableTag();
        // The boolean tag behaves the same way: true is stored, read back as Boolean.TRUE, and a
        // second true is no change.
        assertTrue(focusable.set(view, true));
        assertTrue(view.isScreenReaderFocusable());
        assertEquals(Boolean.TRUE, focusable.get(view));
        assertFalse(focusable.set(view, true));
    }

    @Test
    public void identityInsetsListenerHandsBackWhatItGets() {
        // Even a Payload wrapping null comes back as the same instance.
        Payload insets = new Payload(null);
        assertSame(insets, IdentityInsetsListener.INSTANCE.applyWindowInsets(insets));
    }

    @Test
    public void commitImageContentHandsTheClipToTheView() {
        View view = new View(context);
        ContentInfo[] got = new ContentInfo[1];
        // Records the payload and returns null, meaning all of it was consumed.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            got[0] = payload;
            return null;
        });
        Uri content = Uri.parse("content://app/image");
        Uri link = Uri.parse("https://app/image");
        // Content URI, MIME description and link URI that the handler must carry into the view's
        // payload.
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("image", new String[] {"image/png"}), link);

        // The handler returns true. The view's listener then gets a clip whose first item is the
        // content URI, plus the link URI, and the InputContentInfo itself in the extras under the
        // key checked below.
        assertTrue(new FragmentResponseHandler(view).commitImageContent(new ContentInfoHolder(info), 1, null));
        assertEquals(content, got[0].getClip().getItemAt(0).getUri());
        assertEquals(link, got[0].getLinkUri());
        assertSame(info, got[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}

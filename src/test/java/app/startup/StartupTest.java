/*
 * Checks AppInitializer, which runs the Initializer classes named in a metadata Bundle. Each
 * class's dependencies are created before it, each class is created at most once, non-initializer
 * classes are left out of discovery, and a cycle is refused with a StartupException. The three
 * small initializers record every create call in the shared created list, so a test can read back
 * the order. A last test drives ProtocolActivity through its lifecycle and checks the visible flag
 * and closing on back.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.yizhen.filtermaster.ProtocolActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.editor.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Static, so it outlives a single test; the test that reads it clears it first.
     */
    static final List<Class<?>> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add(First.class);
            return "first";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Depends on First, so First must be created before Second even when the Bundle lists Second
     * first.
     */
    public static class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add(Second.class);
            return "second";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    /**
     * Names itself as its only dependency, the smallest possible cycle.
     */
    public static class Loop implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "loop";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    /**
     * Builds metadata as a manifest entry gives it: each class name maps to the marker value
     * "androidx.startup".
     */
    private static Bundle components(Class<?>... classes) {
        Bundle metadata = new Bundle();
        for (Class<?> type : classes) {
            metadata.putString(type.getName(), "androidx.startup");
        }
        // Its key names no class, so discovery must select entries by their marker value; reading
        // this one as a class would fail.
        metadata.putString(First.class.getName() + "Unlisted", "not a component");
        return metadata;
    }

    @Test
    public void theAppsStartRunsItsRegisteredInitializer() {
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        // The stored result must be the very PrefsHolder.PREFS object, kept in initialized under
        // its initializer's class.
        assertSame(PrefsHolder.PREFS, initializer.initialized.get(PrefsInitializer.class));
    }

    @Test
    public void dependenciesRunFirstAndEachOnceAndOtherClassesAreSkipped() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        // String.class carries the marker but is no Initializer, so it must be skipped rather than
        // created.
        initializer.discoverComponents(components(Second.class, First.class, String.class));
        // First appears once although it is reached both as Second's dependency and as its own
        // entry.
        assertEquals(List.of(First.class, Second.class), created);
        assertFalse(initializer.discovered.contains(String.class));
        assertEquals("second", initializer.initialized.get(Second.class));
    }

    @Test
    public void aCycleIsRefused() {
        try {
            new AppInitializer(RuntimeEnvironment.getApplication()).discoverComponents(components(Loop.class));
            // Reached only when no exception was thrown, which fails the test.
            fail();
        } catch (StartupException e) {
            assertTrue(e.getMessage().contains("Cycle detected"));
        }
    }

    @Test
    public void visibleFollowsStartAndStopAndBackCloses() {
        ActivityController<ProtocolActivity> controller = Robolectric.buildActivity(ProtocolActivity.class).create();
        ProtocolActivity screen = controller.get();
        // Only created so far, not started, so the flag is still false.
        assertFalse(screen.getStateHost().visible);
        controller.start();
        assertTrue(screen.getStateHost().visible);
        controller.resume().pause().stop();
        assertFalse(screen.getStateHost().visible);
        // Driven up to visible so the window is attached and key events reach the activity.
        controller.start().resume().visible();
        // Back takes effect on a full down and up pair, after which the screen must be finishing.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
